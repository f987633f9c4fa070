/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves:
 * written for this project from the calls its code makes; only those members. Pages are rendered
 * by the platform's android.graphics.pdf.PdfRenderer.
 */
package com.github.barteksc.pdfviewer.listener;

/**
 * Told when a document can't be opened or rendered.
 */
public interface OnErrorListener {

    void onError(Throwable t);
}
