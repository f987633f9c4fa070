/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves:
 * written for this project from the calls its code makes; only those members. Pages are rendered
 * by the platform's android.graphics.pdf.PdfRenderer.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small label at the right edge of a PDFView that shows the page in view while the document
 * scrolls, and hides a moment after the scrolling stops.
 */
public class DefaultScrollHandle extends TextView {

    private static final long HIDE_DELAY = 1000;

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public DefaultScrollHandle(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setTextColor(Color.BLACK);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        int padding = Math.round(8 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(220, 238, 238, 238));
        background.setCornerRadius(12 * density);
        setBackground(background);
        setVisibility(INVISIBLE);
    }

    /**
     * Adds the handle to the document view, at its right edge.
     */
    public void setupLayout(FrameLayout pdfView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        pdfView.addView(this, params);
    }

    /**
     * Shows the page in view (from 1) at the given share of the scrolling (0 at the top, 1 at
     * the bottom) and hides again after a moment.
     */
    public void setPageNum(int pageNum, int pageCount, float scrollShare) {
        setText(pageNum + " / " + pageCount);
        setVisibility(VISIBLE);
        android.view.ViewGroup parent = (android.view.ViewGroup) getParent();
        if (parent != null && parent.getHeight() > getHeight())
            setTranslationY(scrollShare * (parent.getHeight() - getHeight()));
        removeCallbacks(mHide);
        postDelayed(mHide, HIDE_DELAY);
    }
}
