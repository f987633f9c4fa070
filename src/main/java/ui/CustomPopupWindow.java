package ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base for popups anchored to a view. It owns the PopupWindow; subclasses set the content, call
 * preShow and then place the window themselves. A touch outside the popup dismisses it.
 */
public class CustomPopupWindow {

    /**
     * The view the popup is anchored to and shown over.
     */
    protected final View parentView;
    protected final PopupWindow window;
    protected final WindowManager windowManager;

    private View root;

    public CustomPopupWindow(View parentView) {
        this.parentView = parentView;
        Context context = parentView.getContext();
        this.window = new PopupWindow(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Outside touches arrive here as ACTION_OUTSIDE because the window is outside-touchable.
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    window.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The view shown inside the popup. It is handed to the window in preShow.
     */
    public void setContentView(View root) {
        this.root = root;
        window.setContentView(root);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    /**
     * Prepares the window for showing: content, wrap-content size, focus and outside touches.
     * Throws IllegalStateException when no content view has been set.
     */
    protected void preShow() {
        if (root == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        // Without a background the window would not receive outside touches on older platforms,
        // so it gets a transparent one.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setContentView(root);

        // Measured here so that the first placement already knows the content's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public void dismiss() {
        window.dismiss();
    }
}
