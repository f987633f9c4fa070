/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves:
 * written for this project from the calls its code makes; only those members. Pages are rendered
 * by the platform's android.graphics.pdf.PdfRenderer.
 */
package com.github.barteksc.pdfviewer.listener;

/**
 * Told when a document has been opened, with its number of pages.
 */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
