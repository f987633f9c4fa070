/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves:
 * written for this project from the calls its code makes; only those members. Pages are rendered
 * by the platform's android.graphics.pdf.PdfRenderer.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows a PDF document as its pages one under the other, as wide as the view, in a vertical
 * scroll. A document is given with {@link #fromStream(InputStream)} or {@link #fromBytes(byte[])}
 * and opened with the returned Configurator's load(). It is copied into a file of the app's cache
 * (PdfRenderer reads files only), and its pages are rendered off the main thread.
 */
public class PDFView extends FrameLayout {

    private final ScrollView mScrollView;
    private final LinearLayout mPages;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private DefaultScrollHandle mScrollHandle;
    private int mPageCount;
    /**
     * Counts the loads, so that the pages of an older document that arrive late are dropped.
     */
    private int mLoadId;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new ScrollView(context);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mPages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new android.view.ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                showPageInView();
            }
        });
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(new ByteArrayInputStream(bytes));
    }

    /**
     * Settings of one document to show, given before load().
     */
    public class Configurator {

        private final InputStream mStream;
        private OnErrorListener mOnErrorListener;
        private OnLoadCompleteListener mOnLoadCompleteListener;
        private int mSpacing = 0;
        private DefaultScrollHandle mHandle;

        private Configurator(InputStream stream) {
            mStream = stream;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            mOnErrorListener = onErrorListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            mOnLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /**
         * @param spacing space between two pages in dp
         */
        public Configurator spacing(int spacing) {
            mSpacing = spacing;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            mHandle = scrollHandle;
            return this;
        }

        /**
         * Pages are always rendered for display, without annotations, as the app asks.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            // The argument is ignored in this stub, and pages never get annotations; the library's
            // PDFView draws annotations such as comments and form fields when it is given true.
            return this;
        }

        /**
         * Pages are always rendered smoothly, as the app asks.
         */
        public Configurator enableAntialiasing(boolean antialiasing) {
            // The argument is ignored in this stub; the library's PDFView turns antialiasing on or
            // off as it is told.
            return this;
        }

        /**
         * Shows the document instead of the one shown before.
         */
        public void load() {
            // Pages only scroll vertically here, with no double-tap or pinch zoom; the library's
            // PDFView zooms by default.
            startLoad(this);
        }
    }

    private void startLoad(final Configurator configurator) {
        final int loadId = ++mLoadId;
        mPages.removeAllViews();
        mPageCount = 0;
        if (mScrollHandle != null)
            removeView(mScrollHandle);
        mScrollHandle = configurator.mHandle;
        if (mScrollHandle != null)
            mScrollHandle.setupLayout(this);
        if (getWidth() == 0) {
            // Not laid out yet: the page width is known after layout.
            post(new Runnable() {
                @Override
                public void run() {
                    if (loadId == mLoadId)
                        render(configurator, loadId, Math.max(getWidth(), 1));
                }
            });
        } else {
            render(configurator, loadId, getWidth());
        }
    }

    private void render(final Configurator configurator, final int loadId, final int width) {
        final File file = new File(getContext().getCacheDir(), "pdfview-" + System.identityHashCode(this) + ".pdf");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ParcelFileDescriptor descriptor = null;
                PdfRenderer renderer = null;
                try {
                    copy(configurator.mStream, file);
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    renderer = new PdfRenderer(descriptor);
                    final int pageCount = renderer.getPageCount();
                    for (int i = 0; i < pageCount && loadId == mLoadId; i++) {
                        PdfRenderer.Page page = renderer.openPage(i);
                        int height = Math.max(1, Math.round(width * (float) page.getHeight() / page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        page.close();
                        postPage(loadId, bitmap, i == 0 ? 0 : configurator.mSpacing);
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadId != mLoadId)
                                return;
                            mPageCount = pageCount;
                            if (configurator.mOnLoadCompleteListener != null)
                                configurator.mOnLoadCompleteListener.loadComplete(pageCount);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadId == mLoadId && configurator.mOnErrorListener != null)
                                configurator.mOnErrorListener.onError(e);
                        }
                    });
                } finally {
                    if (renderer != null)
                        renderer.close();
                    try {
                        if (descriptor != null)
                            descriptor.close();
                    } catch (IOException ignored) {
                        // the file is read already
                    }
                    file.delete();
                }
            }
        }).start();
    }

    private void postPage(final int loadId, final Bitmap bitmap, final int spacingDp) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadId != mLoadId)
                    return;
                ImageView pageView = new ImageView(getContext());
                pageView.setAdjustViewBounds(true);
                pageView.setScaleType(ImageView.ScaleType.FIT_XY);
                pageView.setImageBitmap(bitmap);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                params.topMargin = Math.round(spacingDp * getResources().getDisplayMetrics().density);
                mPages.addView(pageView, params);
            }
        });
    }

    private static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } finally {
            out.close();
            in.close();
        }
    }

    /**
     * Tells the scroll handle which page is at the top of the view.
     */
    private void showPageInView() {
        if (mScrollHandle == null || mPages.getChildCount() == 0)
            return;
        int scrollY = mScrollView.getScrollY();
        int page = 0;
        for (int i = 0; i < mPages.getChildCount(); i++) {
            if (mPages.getChildAt(i).getBottom() > scrollY) {
                page = i;
                break;
            }
        }
        int range = Math.max(1, mPages.getHeight() - mScrollView.getHeight());
        mScrollHandle.setPageNum(page + 1, Math.max(mPageCount, mPages.getChildCount()),
                Math.min(1f, scrollY / (float) range));
    }
}
