package ui;

/**
 * Told by a popup's layout when its size really changes, so the popup can place itself again.
 */
public interface IMSFPopupWindowListener {

    void onSizeChanged(int w, int h, int oldw, int oldh);
}
