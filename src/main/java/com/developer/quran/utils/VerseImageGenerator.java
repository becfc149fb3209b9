/*
 * Renders verse images from scanned mushaf pages. getBitmapOfVerseRange gathers the requested
 * verses and the pages they appear on into instance fields. It then takes each page in page order:
 * it draws the page over a background colour, stamps verse markers and numbers, blurs the lines of
 * verses outside the range, crops to the range's vertical extent and stacks the crops, and finally
 * adds a header with the surah title. getPageVersesBitmaps instead returns one crop per verse of a
 * single page, with that verse sharp and the rest blurred. The verse and page collections are only
 * added to, while the scratch rects and the paint are reused and reset between drawings.
 */
package com.developer.quran.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.developer.quran.R;
import com.developer.quran.utils.ui.ThemeHelper;
import com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import my.gardatra.pageview.data.model.LineFragment;
import my.gardatra.pageview.data.model.MarkerRectangle;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.utils.ui.BitmapHelper;
import my.gardatra.pageview.utils.ui.CustomFont;

public class VerseImageGenerator {

    /**
     * The header sits MARGIN/2 in from the top and sides, and the merged image is a full MARGIN
     * taller, leaving 40 px at the top and 40 px at the bottom.
     */
    private static final int MARGIN = 80;
    /**
     * This is the gap between the header and the verses; it also moves the title baseline below
     * the header's centre.
     */
    private static final int HEADER_BOTTOM_MARGIN = 20;

    /**
     * A scale of 1 means blurImage blurs at full size, so the blurred and the sharp shaders line
     * up pixel for pixel.
     */
    private final float BITMAP_SCALE = 1f;
    /**
     * ScriptIntrinsicBlur accepts radii above 0 and up to 25.
     */
    private final float BLUR_RADIUS = 14f;

    private final String TAG = VerseImageGenerator.class.getSimpleName();

    /**
     * Holds the range's verses in order. They decide which verses stay sharp, and the first and
     * last ones set the crop bounds.
     */
    private List<Verse> includedVerses = new ArrayList<>();
    /**
     * A set, so a page returned for several verses is rendered once whenever the Page objects
     * compare equal.
     */
    private Set<Page> includedPages = new HashSet<>();

    /**
     * numberRect, dstNumberRect, shareCropRect, verseLineRect and paint are shared scratch
     * objects; paint is reset before each use because several methods configure it.
     */
    private RectF numberRect = new RectF();
    private RectF dstNumberRect = new RectF();
    private Rect shareCropRect = new Rect();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF verseLineRect = new RectF();

    /**
     * firstVerse and lastVerse are numbers within surah surahIndex. The method returns null when
     * no page was collected or the first page image could not be loaded.
     */
    Bitmap getBitmapOfVerseRange(Context context, int moshafId, int rewayaId, int firstVerse, int lastVerse, int surahIndex, boolean withHighlight, @ColorInt int backgroundColor, @ColorInt int highlightColor) {
        Bitmap result = null;

        Log.d(TAG, "getBitmapOfVerseRange: firstVerse:" + firstVerse + ", lastVerse: " + lastVerse);
        // The loop stops at the first verse that is missing or has no pages, so asking past the
        // end of the surah keeps the verses found up to that point.
        for (int verseNumberInSura = firstVerse; verseNumberInSura <= lastVerse; verseNumberInSura++) {
            Log.d(TAG, "getBitmapOfVerseRange: verseNumberInSura:" + verseNumberInSura);
            Verse verse = VersePersister.getVerse(rewayaId, verseNumberInSura, surahIndex);
            if (verse == null)
                break;

            includedVerses.add(verse);
            Log.d(TAG, "getBitmapOfVerseRange: includedVerses count:" + includedVerses.size());

            List<Page> pages = PagePersister.getListOfPageOfVerse(verse, moshafId);
            if (pages == null)
                break;

            includedPages.addAll(pages);
            Log.d(TAG, "getBitmapOfVerseRange: includedPages count: " + includedPages.size());
        }

        // The screen size is only the target for sampled decoding of asset pages.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // get bitmap covers all pages
        for(Page page : FluentIterable.from(includedPages).toSortedSet(new Comparator<Page>() {
            @Override
            public int compare(Page page1, Page page2) {
                // Pages are sorted by their number in the mushaf so the crops stack top to bottom
                // in reading order.
                return (int)(page1.getPagenumberinmoshaf() - page2.getPagenumberinmoshaf());
            }
        })) {
            Log.d(TAG, "getBitmapOfVerseRange: pageNumber: " + page.getPagenumberinmoshaf());
            // A page image that cannot be loaded stops the loop, and the pages already stacked are
            // kept.
            Bitmap pageBitmap = PageHelper.getPageBitmap(context, (int) page.getPagenumberinmoshaf(), screenWidth, screenHeight);
            if (pageBitmap == null)
                break;

            if (withHighlight) {
                pageBitmap = BitmapHelper.invertBitmap(pageBitmap);
            }

            int imageWidth = pageBitmap.getWidth();
            int imageHeight = pageBitmap.getHeight();

            // A fresh ARGB bitmap is needed so the background can go under the page and the
            // markers and blur can be drawn onto it.
            Bitmap pageBitmapResult = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

            // draw page bitmap
            Canvas pageBitmapResultCanvas = new Canvas(pageBitmapResult);
            // The background goes in first, so transparent parts of the page image show
            // backgroundColor.
            pageBitmapResultCanvas.drawColor(backgroundColor);
            pageBitmapResultCanvas.drawBitmap(pageBitmap, 0, 0, null);
            pageBitmap.recycle();

            // get all verses of page
            List<Verse> pageVerseList = PagePersister.getVerseList(moshafId, (int) page.getPagenumberinmoshaf());
            // Every verse on the page gets its marker and number, including those that will be
            // blurred.
            for (Verse verse : pageVerseList) {
                // draw verse number, and blur out other verses
                List<LineFragment> lineFragments = VersePersister.getLineFragments(verse, moshafId, (int) page.getPagenumberinmoshaf());
                MarkerRectangle markerRectangle = VersePersister.getVerseMarker(verse, moshafId, (int) page.getPagenumberinmoshaf());

                if (markerRectangle != null) {
                    Bitmap markerBitmap = BitmapFactory.decodeResource(context.getResources(), ThemeHelper.getDrawableResourceId(context, R.attr.ic_marker, R.drawable.ic_marker));

                    numberRect.set(markerRectangle.getX1(), markerRectangle.getY1(), markerRectangle.getX2(), markerRectangle.getY2());
                    // With centered false the marker keeps its aspect ratio, fills the rect's
                    // width and is moved up by the correction from resources.
                    calculateMarkImageRect(numberRect, dstNumberRect, markerBitmap, context.getResources().getInteger(R.integer.preference_verse_mark_vertical_correction), false);

                    if (markerBitmap != null)
                        pageBitmapResultCanvas.drawBitmap(markerBitmap, null, dstNumberRect, null);

                    Bitmap verseNumberBitmap = BitmapHelper.loadBitmapFromAssets(context, "ayanum/" + "aya_" + verse.getNumberinsurah() + ".png");
                    if (verseNumberBitmap != null) {
                        // Numbers are inverted when highlighting or when the resource flag asks
                        // for inverted number colours.
                        if (withHighlight || context.getResources().getBoolean(R.bool.has_inverted_verse_number_color)) {
                            verseNumberBitmap = BitmapHelper.invertBitmap(verseNumberBitmap);
                        }

                        pageBitmapResultCanvas.drawBitmap(verseNumberBitmap, null, dstNumberRect, null);
                    }
                }

                // Only verses outside the range are blurred, one line fragment at a time.
                if (!includedVerses.contains(verse)) {
                    for (LineFragment lineFragment : lineFragments) {
                        verseLineRect.set(lineFragment.getX1(), lineFragment.getY1(), lineFragment.getX2(), lineFragment.getY2());
                        blurRect(context, pageBitmapResultCanvas, pageBitmapResult, verseLineRect);
                    }
                }
            }

            // get vertical boundary of verse on this page
            float firstVerseTop = 0;
            // By default the whole page height is kept, so a middle page of a range that spans
            // three pages is included in full.
            float verseImageHeight = imageHeight;

            Verse firstIncludedVerse = includedVerses.get(0);
            // On the page that holds the first verse, the crop starts at the top of that verse's
            // first line fragment.
            if (pageVerseList.contains(firstIncludedVerse)) {
                firstVerseTop = VersePersister.getLineFragments(firstIncludedVerse, moshafId, (int) page.getPagenumberinmoshaf()).get(0).getY1();
            }

            Verse lastIncludedVerse = includedVerses.get(includedVerses.size() - 1);
            // On the page that holds the last verse, the crop ends at the bottom of its last
            // fragment. A range running from y=300 to y=900 on one page gives a 600 px crop.
            if (pageVerseList.contains(lastIncludedVerse)) {
                List<LineFragment> lineFragments = VersePersister.getLineFragments(lastIncludedVerse, moshafId, (int) page.getPagenumberinmoshaf());
                verseImageHeight = lineFragments.get(lineFragments.size() - 1).getY2();

                Log.d(TAG, "getBitmapOfVerseRange: lastVerseBottom: " + verseImageHeight + ", imageHeight: " + imageHeight + ", -" + lineFragments.get(lineFragments.size() - 1).getY2());
            }

            Bitmap pageVerseImage = cropImageOfVerse(pageBitmapResult, (int) firstVerseTop, (int) verseImageHeight, imageWidth);

            // Later pages are appended below the earlier ones. The new bitmap keeps the result's
            // width and centres the crop: a 1000 px crop under a 1080 px result is drawn at x=40.
            if (result != null) {
                Bitmap tempBitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight() + pageVerseImage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tempBitmap);
                canvas.drawBitmap(result, 0, 0, null);
                canvas.drawBitmap(pageVerseImage, (result.getWidth() - pageVerseImage.getWidth())/2, result.getHeight(), null);

                result = Bitmap.createBitmap(tempBitmap);
                tempBitmap.recycle();

            } else {
                // The first page's crop becomes the start of the result.
                result = Bitmap.createBitmap(pageVerseImage);
                pageBitmapResult.recycle();
            }

            pageVerseImage.recycle();
        }

        // The header is added only when at least one page was rendered.
        if(result != null) {

            Bitmap headerBitmap = BitmapFactory.decodeResource(context.getResources(), ThemeHelper.getDrawableResourceId(context, R.attr.ic_header, R.drawable.ic_header_normal));

            // The header's height is scaled by the ratio of the result's width to the header's
            // width: a 500x100 header over a 1080 px result gives a height of 216.
            float scale = (float)result.getWidth()/headerBitmap.getWidth();
            float headerBitmapRescaledHeight = headerBitmap.getHeight() * scale;

            RectF headerRect = new RectF(MARGIN/2f,
                                         MARGIN/2f,
                                         result.getWidth() - MARGIN/2f,
                                         MARGIN/2f + headerBitmapRescaledHeight);

            // The height is the verses plus the header plus MARGIN plus HEADER_BOTTOM_MARGIN. With
            // a 216 px header and 2000 px of verses that is 2316 px: 40 on top, 216 of header, a
            // 20 px gap, 2000 of verses and 40 at the bottom.
            Bitmap mergedImages = Bitmap.createBitmap(result.getWidth(), result.getHeight() + (int)headerRect.height() + MARGIN + HEADER_BOTTOM_MARGIN, Bitmap.Config.ARGB_8888);
            Canvas mergedImagesCanvas = new Canvas(mergedImages);

            mergedImagesCanvas.drawColor(backgroundColor);
            mergedImagesCanvas.drawBitmap(headerBitmap, null, headerRect, null);
            headerBitmap.recycle();


            Surah surah = SurahPersister.getSurah(surahIndex);
            if(surah != null) {

                paint.reset();
                paint.setAntiAlias(true);
                paint.setTextSize(60);
                paint.setColor(highlightColor);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/QCF-BSML.TTF"));
                // The title is centred horizontally on the header, with its baseline 20 px below
                // the header's centre.
                mergedImagesCanvas.drawText(surah.getTitleuthmani(), headerRect.centerX(), headerRect.centerY() + HEADER_BOTTOM_MARGIN, paint);
            }

            // The verses start below the header and the gap, at y = header height + 40 + 20.
            mergedImagesCanvas.drawBitmap(result, 0, headerRect.height() + MARGIN/2f + HEADER_BOTTOM_MARGIN, null);

            result = Bitmap.createBitmap(mergedImages);
            mergedImages.recycle();
        }

        return result;
    }


    /**
     * Returns null when the page image cannot be loaded; otherwise it returns one bitmap per
     * verse, in the page's verse order.
     */
    @Nullable
    public List<Bitmap> getPageVersesBitmaps(Context context, int pageNumber, int moshafId, boolean withHighlight, @ColorInt int highlightColor) {
        List<Bitmap> result = new ArrayList<>();

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        Log.d(TAG, "getBitmapOfVerseRange: pageNumber: " + pageNumber);
        Bitmap pageBitmap = PageHelper.getPageBitmap(context, pageNumber, screenWidth, screenHeight);

        if (pageBitmap == null)
            return null;

        if (withHighlight) {
            pageBitmap = BitmapHelper.invertBitmap(pageBitmap);
        }

        int width = pageBitmap.getWidth();
        int height = pageBitmap.getHeight();

        // create page based canvas to draw highlights and blur
        Bitmap highlightBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas highlightCanvas = new Canvas(highlightBitmap);

        // draw page bitmap
        highlightCanvas.drawColor(highlightColor);
        highlightCanvas.drawBitmap(pageBitmap, 0, 0, null);

        // get all verses of page
        List<Verse> pageVerseList = PagePersister.getVerseList(moshafId, pageNumber);

        // draw verse numbers first, so that they are on top of the image
        drawVerseNumbers(context, highlightCanvas, pageVerseList, moshafId, pageNumber, withHighlight);

        // The sharp copy must be taken before the loop, because the loop keeps drawing over
        // highlightBitmap.
        Bitmap pageOriginalImage = Bitmap.createBitmap(highlightBitmap);

        // create 2 shaders, one as is, and another blurred
        BitmapShader unchangedShader = new BitmapShader(pageOriginalImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The blurred copy comes from the same state, markers included, and has the same size
        // because BITMAP_SCALE is 1.
        Bitmap blurredImage = blurImage(context, highlightBitmap);
        BitmapShader blurredBackgroundShader = new BitmapShader(blurredImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // paint each verse separately
        for (Verse verse : pageVerseList) {
            List<LineFragment> lineFragments = VersePersister.getLineFragments(verse, moshafId, pageNumber);

            // paint the whole page blurred, then the lines of this verse unchanged
            paint.reset();

            // Each pass first covers the whole canvas with the blurred image, wiping out the
            // previous verse's sharp lines, so each crop shows only the current verse sharp.
            paint.setShader(blurredBackgroundShader);
            highlightCanvas.drawPaint(paint);

            for (LineFragment lineFragment : lineFragments) {
                paint.reset();

                // The shader maps canvas coordinates straight onto the sharp copy, so filling a
                // fragment rect copies those exact pixels back.
                paint.setShader(unchangedShader);
                verseLineRect.set(lineFragment.getX1(), lineFragment.getY1(), lineFragment.getX2(), lineFragment.getY2());
                highlightCanvas.drawRect(verseLineRect, paint);
            }

            // The crop is taken before the next pass redraws the canvas.
            result.

                    add(cropImageOfVerse(highlightBitmap, lineFragments, highlightBitmap.getWidth()));
        }

        pageBitmap.recycle();
        blurredImage.recycle();
        highlightBitmap.recycle();

        return result;
    }

    /**
     * The fragments must not be empty and must run top to bottom; the crop spans from the first
     * one's top to the last one's bottom.
     */
    private Bitmap cropImageOfVerse(Bitmap highlightBitmap, List<LineFragment> lineFragments, int imageWidth) {
        return cropImageOfVerse(highlightBitmap, (int)lineFragments.get(0).getY1(), (int) lineFragments.get(lineFragments.size() - 1).getY2(), imageWidth);
    }

    private Bitmap cropImageOfVerse(Bitmap highlightBitmap, int verseImageTop, int verseImageBottom, int imageWidth) {
        // The crop always spans the full width: a top of 300 and a bottom of 900 on a 1080 px
        // image give 1080x600 starting at y=300.
        shareCropRect.set(0, verseImageTop, imageWidth, verseImageBottom);

        Log.d(TAG, "getBitmapOfVerseRange: width: " + shareCropRect.width() + ", height: " + shareCropRect.height());

        return Bitmap.createBitmap(highlightBitmap, shareCropRect.left, shareCropRect.top, shareCropRect.width(), shareCropRect.height());
    }

    /**
     * Markers are chosen in this order: bookmark, then favourite, then the plain marker when there
     * are no notes, then the note marker. Only the plain marker gets the verse number drawn on top
     * of it.
     */
    private void drawVerseNumbers(Context context, Canvas canvas, List<Verse> verseList, int moshafId, int pageNumber, boolean withHighlight) {
        for (Verse verse : verseList) {

            MarkerRectangle markerRectangle = VersePersister.getVerseMarker(verse, moshafId, pageNumber);

            if (markerRectangle != null) {
                Bitmap markerBitmap = null;
                boolean drawNumber = false;

                if (verse.isIsbookmarked()) {
                    markerBitmap = BitmapFactory.decodeResource(context.getResources(), ThemeHelper.getDrawableResourceId(context, R.attr.ic_marker_bookmark, R.drawable.ic_marker_bookmark));
                } else if (verse.isIsfavorited()) {
                    markerBitmap = BitmapFactory.decodeResource(context.getResources(), ThemeHelper.getDrawableResourceId(context, R.attr.ic_marker_fav, R.drawable.ic_marker_fav));
                } else if (TextUtils.isEmpty(verse.getNotes())) {
                    markerBitmap = BitmapFactory.decodeResource(context.getResources(), ThemeHelper.getDrawableResourceId(context, R.attr.ic_marker, R.drawable.ic_marker));
                    drawNumber = true;
                } else {
                    markerBitmap = BitmapFactory.decodeResource(context.getResources(), ThemeHelper.getDrawableResourceId(context, R.attr.ic_marker_note, R.drawable.ic_marker_note));
                }

                numberRect.set(markerRectangle.getX1(), markerRectangle.getY1(), markerRectangle.getX2(), markerRectangle.getY2());
                calculateMarkImageRect(numberRect, dstNumberRect, markerBitmap, context.getResources().getInteger(R.integer.preference_verse_mark_vertical_correction), false);

                if (markerBitmap != null)
                    canvas.drawBitmap(markerBitmap, null, dstNumberRect, null);

                if (drawNumber) {
                    Bitmap verseNumberBitmap = BitmapHelper.loadBitmapFromAssets(context, "ayanum/" + "aya_" + verse.getNumberinsurah() + ".png");
                    if (verseNumberBitmap != null) {
                        if (withHighlight) {
                            verseNumberBitmap = BitmapHelper.invertBitmap(verseNumberBitmap);
                        }

                        canvas.drawBitmap(verseNumberBitmap, null, dstNumberRect, null);
                    }
                }
            }
        }
    }

    /**
     * This method is helpful to calculate both marks and verse numbers image rect and place them
     * on the exact center of the given rect
     *
     * @param centered  if false, keep bitmap normal rect, if true, get it's center
     */
    private void calculateMarkImageRect(RectF srcRect, RectF dstRect, Bitmap srcBitmap, int verticalCorrection, boolean centered) {
        if (centered) {
            // The centred mode fits a square with a side of min(width, height) around the rect's
            // centre.
            float offset = Math.min(srcRect.width(), srcRect.height()) / 2f;
            float centerX = srcRect.centerX();
            float centerY = srcRect.centerY();
            dstRect.set(centerX - offset, centerY - offset - verticalCorrection, centerX + offset, centerY + offset - verticalCorrection);
        } else {
            // The height follows the bitmap's aspect ratio at the rect's width. A 60x80 rect and a
            // 100x120 bitmap give a height of 72 and a margin of 4, so the drawn rect is 72 tall;
            // a relatively taller bitmap makes the margin negative and overflows the rect.
            float height = srcRect.width() / (float) srcBitmap.getWidth() * (float) srcBitmap.getHeight();
            float margintop = (srcRect.height() - height) / 2f;
            dstRect.set(srcRect.left, srcRect.top + margintop - verticalCorrection, srcRect.right, srcRect.bottom - margintop - verticalCorrection);
        }
    }

    /**
     * takes a bitmap and blur-it using RenderScript
     *
     * @return the blurred version of the original image
     */
    private Bitmap blurImage(Context context, Bitmap originalImage) {
        Bitmap bitmap = Bitmap.createScaledBitmap(originalImage,
                                                  Math.round(originalImage.getWidth() * BITMAP_SCALE), Math.round(originalImage.getHeight() * BITMAP_SCALE), false);

        Bitmap blurredbitmap = Bitmap.createBitmap(bitmap);

        RenderScript rs = RenderScript.create(context);

        // U8_4 matches the four 8-bit channels of ARGB_8888 bitmaps.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurredbitmap);
        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(blurredbitmap);

        // A RenderScript context is created and destroyed on each call.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        return blurredbitmap;
    }

    /**
     * This function takes a section of the provided image, blur it and then draw it
     * on canvas
     */
    private void blurRect(Context context, Canvas canvas, Bitmap originalImage, RectF rectToBeBlurred) {
        // A separate RenderScript context is created for every call, and this runs once per line
        // fragment of each out-of-range verse.
        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Another renderscript allocation for the output.
        Bitmap outBitmap = Bitmap.createBitmap((int) rectToBeBlurred.width(), (int) rectToBeBlurred.height(), originalImage.getConfig());
        // The input starts at the rect's top-left corner and reaches the image's right and bottom
        // edges, while the output has the size of the rect itself.
        Bitmap inBitmap = Bitmap.createBitmap(originalImage, (int) rectToBeBlurred.left, (int) rectToBeBlurred.top, (int) (originalImage.getWidth() - rectToBeBlurred.left), (int) (originalImage.getHeight() - rectToBeBlurred.top));

        Allocation tmpIn = Allocation.createFromBitmap(rs, inBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_GRAPHICS_TEXTURE);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outBitmap);

        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);

        tmpOut.copyTo(outBitmap);

        paint.reset();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        // A white fill goes under the blurred pixels, so any transparency in them shows white.
        canvas.drawRect(rectToBeBlurred, paint);

        canvas.drawBitmap(outBitmap, null, rectToBeBlurred, null);

        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();
        // createBitmap may return the source itself, so the input is recycled only when it is a
        // separate bitmap.
        if (inBitmap != originalImage)
            inBitmap.recycle();
        outBitmap.recycle();
    }
}
