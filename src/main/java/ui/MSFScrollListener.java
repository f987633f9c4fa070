/*
 * Callbacks that a scroll view of type T sends about size, scrolling, scroll end and touch.
 */
package ui;

public interface MSFScrollListener<T> {
    void onSizeChanged(int w, int h, int oldw, int oldh);

    void onScrollChanged(T scrollView, int xChanged, int yChanged,
                         int oldxChanged, int oldyChanged);

    void onScrollFinished(T t);

    boolean onTouch();
}
