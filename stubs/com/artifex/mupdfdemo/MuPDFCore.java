/*
 * Stand-in for MuPDFCore, the Java side of MuPDF's native library (not served by any registry and
 * native code that does not load here). It hands the same calls on to Apache PDFBox: open a file,
 * page count and size, draw a page region into a Bitmap, page text for search, outline.
 */
package com.artifex.mupdfdemo;

import android.graphics.Bitmap;
import android.graphics.PointF;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;

/**
 * One open PDF file. It travels in intents as its path: a copy read back opens the file again on
 * first use. Calls are serialised, since the thumbnails, the pages and the search use it from
 * several threads.
 */
public class MuPDFCore implements Serializable {

    private final String path;
    private transient PDDocument document;
    private transient PDFRenderer renderer;

    /**
     * Handle of one drawing, as MuPDF takes it to abort a drawing in progress; a PDFBox drawing
     * runs to its end, so it carries nothing.
     */
    public class Cookie {
    }

    public MuPDFCore(String path) throws IOException {
        this.path = path;
        document();
    }

    private PDDocument document() throws IOException {
        if (document == null) {
            document = PDDocument.load(new File(path));
            renderer = new PDFRenderer(document);
        }
        return document;
    }

    public synchronized int countPages() {
        try {
            return document().getNumberOfPages();
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Size of the page as shown (its crop box, turned by its rotation), in points.
     */
    public synchronized PointF getPageSize(int page) {
        try {
            PDPage pdPage = document().getPage(page);
            PDRectangle box = pdPage.getCropBox();
            int rotation = pdPage.getRotation();
            if (rotation == 90 || rotation == 270) {
                return new PointF(box.getHeight(), box.getWidth());
            }
            return new PointF(box.getWidth(), box.getHeight());
        } catch (IOException e) {
            return new PointF(0, 0);
        }
    }

    /**
     * Draws the page scaled to pageW x pageH pixels, the part of it from (patchX, patchY) of
     * patchW x patchH pixels, into the bitmap from its top left corner, on white.
     */
    public synchronized void drawPage(Bitmap bm, int page, int pageW, int pageH,
                                      int patchX, int patchY, int patchW, int patchH, Cookie cookie) {
        PointF size = getPageSize(page);
        BufferedImage image = new BufferedImage(patchW, patchH, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setBackground(java.awt.Color.WHITE);
            graphics.clearRect(0, 0, patchW, patchH);
            graphics.translate(-patchX, -patchY);
            document();
            renderer.renderPageToGraphics(page, graphics, pageW / size.x, pageH / size.y);
        } catch (IOException e) {
            return;
        } finally {
            graphics.dispose();
        }
        int width = Math.min(patchW, bm.getWidth());
        int height = Math.min(patchH, bm.getHeight());
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bm.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * The text of the page, one line of the page a line, each in reading order and with the
     * characters the file holds (Arabic in the presentation forms it was written in).
     */
    public synchronized String getPageText(int page) {
        try {
            PageTextStripper stripper = new PageTextStripper();
            stripper.setStartPage(page + 1);
            stripper.setEndPage(page + 1);
            return stripper.getText(document());
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The outline in reading order, each entry with its depth (0 for the top) and its page (from
     * 0, -1 when it leads nowhere in the file); empty when the file has none.
     */
    public synchronized OutlineItem[] getOutline() {
        List<OutlineItem> items = new ArrayList<>();
        try {
            PDDocumentOutline outline = document().getDocumentCatalog().getDocumentOutline();
            if (outline != null) {
                addOutlineItems(outline, 0, items);
            }
        } catch (IOException e) {
            items.clear();
        }
        return items.toArray(new OutlineItem[0]);
    }

    /**
     * Closes the file; a later call opens it again.
     */
    public synchronized void onDestroy() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
            }
            document = null;
            renderer = null;
        }
    }

    private void addOutlineItems(PDOutlineNode node, int level, List<OutlineItem> items) throws IOException {
        for (PDOutlineItem child : node.children()) {
            PDPage page = child.findDestinationPage(document);
            items.add(new OutlineItem(level, child.getTitle(), page == null ? -1 : document.getPages().indexOf(page)));
            addOutlineItems(child, level + 1, items);
        }
    }

    /**
     * Keeps the characters as the file holds them (PDFTextStripper would turn presentation forms
     * into plain letters) and turns each line from the order it is drawn in into reading order.
     */
    private static class PageTextStripper extends PDFTextStripper {

        private final StringBuilder line = new StringBuilder();

        PageTextStripper() throws IOException {
            setLineSeparator("\n");
        }

        @Override
        protected void writeString(String text, List<TextPosition> textPositions) {
            for (TextPosition position : textPositions) {
                line.append(position.getUnicode());
            }
        }

        @Override
        protected void writeWordSeparator() {
            line.append(getWordSeparator());
        }

        @Override
        protected void writeLineSeparator() throws IOException {
            writeLine();
            super.writeLineSeparator();
        }

        @Override
        protected void writeParagraphEnd() throws IOException {
            writeLine();
            super.writeParagraphEnd();
        }

        private void writeLine() throws IOException {
            output.write(readingOrder(line.toString()));
            line.setLength(0);
        }

        private static String readingOrder(String drawn) {
            Bidi bidi = new Bidi(drawn, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            if (bidi.isLeftToRight()) {
                return drawn;
            }
            int runCount = bidi.getRunCount();
            byte[] levels = new byte[runCount];
            Integer[] runs = new Integer[runCount];
            for (int i = 0; i < runCount; i++) {
                levels[i] = (byte) bidi.getRunLevel(i);
                runs[i] = i;
            }
            Bidi.reorderVisually(levels, 0, runs, 0, runCount);
            StringBuilder result = new StringBuilder();
            for (Integer run : runs) {
                String part = drawn.substring(bidi.getRunStart(run), bidi.getRunLimit(run));
                result.append((bidi.getRunLevel(run) & 1) == 0 ? part : new StringBuilder(part).reverse());
            }
            return result.toString();
        }
    }
}
