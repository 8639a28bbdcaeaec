/*
 * Replaces PdfDocument under Robolectric so that code writing PDFs produces a real file. startPage
 * gives each page a Canvas over a new white ARGB bitmap of the page's size, and finishPage records
 * the page's info and that bitmap. writeTo turns each recorded bitmap into one lossless image that
 * fills a PDFBox page of the same size. Calls must alternate: finishPage stores whichever bitmap
 * the last startPage made.
 */
package com.mireren.cablesearch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's PDF writer: Robolectric has no native PDF document (startPage throws "document is
 * closed!"), so each page's Canvas draws into a white Bitmap (real pixels in NATIVE graphics mode)
 * and writeTo puts every page into a real PDF (PDFBox) as one image of the page's size.
 * Registered in src/test/resources/robolectric.properties.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * infos and pages grow together in finishPage, so index i of each list describes the same
     * page.
     */
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * The page being drawn; it is null between finishPage and the next startPage.
     */
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        // Page has no public constructor, so it is built by reflection with the canvas and the
        // info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        infos.add(page.getInfo());
        pages.add(current);
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // Only finished pages are listed, and the list returned is this shadow's own.
        return infos;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (Bitmap b : pages) {
                int w = b.getWidth(), h = b.getHeight();
                // getPixels reads rows with stride w, so a 200 x 100 page fills 20,000 ints.
                int[] argb = new int[w * h];
                b.getPixels(argb, 0, w, 0, 0, w, h);
                // TYPE_INT_RGB drops the alpha byte; pages start as opaque white.
                BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, w, h, argb, 0, w);
                // The page size in PDF units equals the bitmap's size in pixels, so 1 pixel
                // becomes 1 point.
                PDPage page = new PDPage(new PDRectangle(w, h));
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.drawImage(LosslessFactory.createFromImage(doc, image), 0, 0, w, h);
                }
            }
            doc.save(out);
        }
    }

    @Implementation
    protected void close() {
        // Only the bitmaps are dropped, so getPages still lists the finished pages after close.
        pages.clear();
    }
}
