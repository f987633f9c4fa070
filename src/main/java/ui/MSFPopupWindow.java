/*
 * Shows a popup with an arrow beside an anchor view, either to its left or right or above or below
 * it, depending on the chosen direction. The constructor wraps the content in an
 * MSFPopupWindowLayout, which puts arrow views around it and reports size changes back through
 * onSizeChanged. show runs the base class's preShow, then calculateXY with the wrapper's measured
 * size. calculateXY picks a side and tells the wrapper which arrow to show and at what offset. It
 * then opens the window and stores the position for showPopupInExisitngPosition. It uses the
 * window, windowManager and parentView held by the base class. setArrowImage must be called before
 * show for any arrow to appear.
 */
package ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.brivibex.core.R;

public class MSFPopupWindow extends CustomPopupWindow implements IMSFPopupWindowListener {

    public enum POPUP_DIRECTION {LEFT_OR_RIGHT, TOP_OR_BOTTOM};

    private Drawable leftTopArrow = null;
    private Drawable rightBottomArrow = null;
    /**
     * -1 means no position has been computed yet, so showPopupInExisitngPosition falls back to
     * show.
     */
    private int oldXPos = -1;
    private int oldYPos = -1;
    /**
     * -1 is passed unchanged to window.update, which then keeps the current width or height.
     */
    private int popupWidth = -1;
    private int popupHeight = -1;

    private MSFPopupWindowLayout popupWindowLayout;
    private POPUP_DIRECTION direction;

    public MSFPopupWindow(Context context, View parentView, View contentView, POPUP_DIRECTION direction) {
        super(parentView);
        this.direction = direction;

        popupWindowLayout = new MSFPopupWindowLayout(context, this);
        popupWindowLayout.setContentView(contentView, direction);
        setContentView(popupWindowLayout);
    }

    public void setArrowImage(Drawable leftTopArrow, Drawable rightBottomArrow) {
        this.leftTopArrow = leftTopArrow;
        this.rightBottomArrow = rightBottomArrow;

    }

    public int getPopupWidth() {
        return popupWidth;
    }
    public void setPopupWidth(int popupWidth) {
        this.popupWidth = popupWidth;
    }
    public int getPopupHeight() {
        return popupHeight;
    }
    public void setPopupHeight(int popupHeight) {
        this.popupHeight = popupHeight;
    }
    /**
     * Returns false when the window has not been created.
     */
    public boolean isPopupShowing() {
        boolean isPopupWindowShowing = false;

        if (window != null) {
            isPopupWindowShowing = window.isShowing();

        }

        return isPopupWindowShowing;
    }

    public void showPopupAnimation() {

        window.setAnimationStyle(R.style.PopupWindowAnimation);
    }

    public PopupWindow getPopupWindow() {
        return window;
    }

    /**
     * Places the popup using the wrapper layout's measured width and height as they stand after
     * preShow.
     */
    public void show() {

        preShow();
        calculateXY(popupWindowLayout.getMeasuredWidth(), popupWindowLayout.getMeasuredHeight());

    }

    /**
     * anchorRect is the anchor's bounds in screen coordinates. The screen size comes from the
     * default display, and the result is a top-left corner in screen pixels.
     */
    private void calculateXY(int contentWidth, int contentHeight) {
        int[] location = new int[2];
        int xPos = 0;
        int yPos = 0;
        parentView.getLocationOnScreen(location);

        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + parentView.getWidth(), location[1] + parentView.getHeight());
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        // The popup is centred vertically on the anchor when it fits, and pinned to the bottom
        // otherwise. For example, with a screen 1920 high, content 400 high and anchor centre
        // 1000, yPos is 800. With anchor centre 1800, only 120 px remain below, so yPos is 1520.
        // If the anchor centre is within half the content height of the top, yPos stays 0.
        if (direction == POPUP_DIRECTION.LEFT_OR_RIGHT) {

            if (anchorRect.centerY() > (contentHeight / 2)) {
                if (screenHeight - anchorRect.centerY() > (contentHeight / 2)) {
                    yPos = anchorRect.centerY() - (contentHeight / 2);
                } else {
                    yPos = screenHeight - contentHeight;
                }
            }

            // Arrow diplay
            int imageOffset = yPos - anchorRect.centerY();

            // The arrow offset ends up as the distance between the anchor centre and the popup's
            // top. With centre 1000 and yPos 800 it is 200, which puts the arrow 200 px down the
            // popup.
            if (anchorRect.centerY() > yPos) {
                imageOffset =  anchorRect.centerY() - yPos;
            }

            // The popup goes right of the anchor, with its left arrow showing, when the space past
            // the anchor's right edge exceeds the content width. Otherwise it goes left of the
            // anchor, with its right arrow showing.
            if (screenWidth - anchorRect.right > contentWidth) {

                xPos = anchorRect.right;
                popupWindowLayout.setLeftArrow(leftTopArrow, imageOffset);

            } else {

                xPos = anchorRect.left - contentWidth;
                popupWindowLayout.setRightArrow(rightBottomArrow, imageOffset);
            }

            // A top of 0 is moved 10 px down. This happens whenever the anchor centre is too close
            // to the top to allow centring.
            if (yPos == 0) {
                yPos = 10;
            }

        } else if (direction == POPUP_DIRECTION.TOP_OR_BOTTOM) {



            // Same centring as above, but horizontal. The popup is centred on the anchor's x,
            // pinned to the right edge when it would overflow, and left at 0 when the anchor is
            // near the left edge.
            if (anchorRect.centerX() > (contentWidth / 2)) {
                if (screenWidth - anchorRect.centerX() > (contentWidth / 2)) {
                    xPos = anchorRect.centerX() - (contentWidth / 2);
                } else {
                    xPos = screenWidth - contentWidth;
                }
            }

            // Arrow diplay
            int imageOffset = xPos - anchorRect.centerX();

            if (anchorRect.centerX() > xPos) {
                imageOffset =  anchorRect.centerX() - xPos;
            }

            // The popup goes below the anchor when there is room, otherwise above it with the
            // bottom arrow.
            if (screenHeight - anchorRect.bottom > contentHeight) {

                yPos = anchorRect.bottom;
                popupWindowLayout.setTopArrow(leftTopArrow, imageOffset);

            } else {

                yPos = anchorRect.top - contentHeight;
                popupWindowLayout.setBottomArrow(rightBottomArrow, imageOffset);
            }

            // If placing the popup above would start off screen, it goes back below the anchor,
            // even though there was not enough room there.
            if (yPos < 0) {
                yPos = anchorRect.bottom;
                popupWindowLayout.setTopArrow(leftTopArrow, imageOffset);
            }

            // These nudges keep the popup 10 px from the left edge, or from the right edge when it
            // was pinned there.
            if (xPos == 0) {
                xPos = 10;
            }
            if (xPos + contentWidth == screenWidth) {
                xPos = xPos - 10;
            }

        }

        // The window opens first, and update then applies popupWidth and popupHeight at the same
        // position.
        window.showAtLocation(parentView, Gravity.NO_GRAVITY, xPos, yPos);
        window.update(xPos, yPos, getPopupWidth(), getPopupHeight());

        oldXPos = xPos;
        oldYPos = yPos;
    }

    /**
     * Reopens the popup at the last computed spot without recomputing it. Before any placement it
     * runs the full show.
     */
    public void showPopupInExisitngPosition() {
        if (oldXPos == -1 || oldYPos == -1) {
            show();
        } else {
            window.showAtLocation(parentView, Gravity.NO_GRAVITY, oldXPos, oldYPos);
        }
    }

    /**
     * Called by the wrapper layout when its size really changes. While the popup is showing, it is
     * placed again using the new size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (window != null && window.isShowing()) {
            calculateXY(w, h);
        }
    }
}
