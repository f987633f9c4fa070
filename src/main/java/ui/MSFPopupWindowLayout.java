/*
 * Wraps popup content between two arrow image views, in a row or a column, and tells a listener
 * when its size changes. MSFPopupWindow calls setContentView once with its direction, then one
 * arrow setter after each placement. Each setter shows one arrow, clears the other and pads the
 * shown arrow so its middle lines up with the given offset.
 */
package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MSFPopupWindowLayout extends LinearLayout {

    private ImageView leftTopArrowView;
    private ImageView rightBottomArrowView;

    private IMSFPopupWindowListener popupWindowListener;

    public MSFPopupWindowLayout(Context context, IMSFPopupWindowListener listener) {
        super(context);

        popupWindowListener = listener;

        // FIT_START keeps the image at the view's start, so the padding set by the arrow setters
        // decides where the arrow sits.
        leftTopArrowView  = new ImageView(context);
        leftTopArrowView.setScaleType(ImageView.ScaleType.FIT_START);

        rightBottomArrowView  = new ImageView(context);
        rightBottomArrowView.setScaleType(ImageView.ScaleType.FIT_START);
    }

    /**
     * removeAllViews lets this be called again without duplicating children. The arrows wrap along
     * the layout axis and fill across it, so padding can move them along the content's full side.
     */
    public void setContentView(View contentView, MSFPopupWindow.POPUP_DIRECTION direction) {

        removeAllViews();
        LinearLayout.LayoutParams layoutParams = null;

        if (direction == MSFPopupWindow.POPUP_DIRECTION.LEFT_OR_RIGHT) {
            setOrientation(HORIZONTAL);
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        } else if (direction == MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM) {
            setOrientation(VERTICAL);
            layoutParams =  new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        // Order matters: the left or top arrow comes first and the right or bottom arrow last.
        addView(leftTopArrowView, layoutParams);
        addView(contentView);
        addView(rightBottomArrowView, layoutParams);
    }

    /**
     * The top padding is the offset minus half the arrow's minimum height. For example, an offset
     * of 200 with a 40 px arrow gives 180, which centres the arrow at 200 px.
     */
    public void setLeftArrow(Drawable arrow, int yOffset) {

        // With a null arrow nothing changes, and whatever arrow was shown before stays.
        if (leftTopArrowView == null || arrow == null) return;

        leftTopArrowView.setImageDrawable(arrow);
        rightBottomArrowView.setImageDrawable(null);

        leftTopArrowView.setPadding(0, yOffset - arrow.getMinimumHeight()/2, 0, 0);
    }

    public void setRightArrow(Drawable arrow, int yOffset) {

        if (rightBottomArrowView == null || arrow == null) return;

        rightBottomArrowView.setImageDrawable(arrow);
        leftTopArrowView.setImageDrawable(null);

        rightBottomArrowView.setPadding(0, yOffset - arrow.getMinimumHeight() / 2,  0, 0);
    }

    /**
     * Same as setLeftArrow, but along x: the left padding is the offset minus half the arrow's
     * minimum width.
     */
    public void setTopArrow(Drawable arrow, int xOffset) {

        if (leftTopArrowView == null || arrow == null) return;

        leftTopArrowView.setImageDrawable(arrow);
        rightBottomArrowView.setImageDrawable(null);

        leftTopArrowView.setPadding(xOffset - arrow.getMinimumWidth()/2, 0, 0, 0);
    }

    public void setBottomArrow(Drawable arrow, int xOffset) {

        if (rightBottomArrowView == null || arrow == null) return;

        rightBottomArrowView.setImageDrawable(arrow);
        leftTopArrowView.setImageDrawable(null);

        rightBottomArrowView.setPadding(xOffset - arrow.getMinimumWidth()/2, 0, 0, 0);
    }

    /**
     * Only a real change in size is forwarded, so equal old and new sizes never trigger a new
     * placement.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        if (oldw == w && oldh == h) return;

        if (popupWindowListener != null) {
            popupWindowListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

}
