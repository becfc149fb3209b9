/*
 * Turns drawable resources and asset images into bitmaps, can shrink large assets toward a
 * requested size while decoding, and recolors bitmaps with color matrices or per-pixel bit masks.
 * decodeSampledBitmapFromAssets reads an asset twice: a bounds-only pass puts the image size into
 * the options, calculateInSampleSize turns that size into a power-of-two step, and a second pass
 * decodes at that step. scaleBitmap works out where a bitmap fits inside a container rectangle,
 * and the tint helpers recolor the compound drawables of text views. No state is kept between
 * calls.
 */
package my.gardatra.pageview.utils.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Locale;

public class BitmapHelper {

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap; a drawable with no
     * intrinsic size reports -1, which Bitmap.createBitmap rejects with an exception.
     */
    public static Bitmap getBitmap(Context context, @DrawableRes int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before drawing, since a drawable's default bounds are empty and it
        // would paint nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes the whole asset at full size and returns null when opening or decoding throws; the
     * stream is closed in the finally block on both paths.
     */
    public static Bitmap loadBitmapFromAssets(Context c, String path) {
        InputStream inputStream = null;
        try {
            inputStream = c.getAssets().open(path);
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One Options object serves both passes: the first leaves outWidth and outHeight in it, and
     * the sample-size step reads them.
     */
    public static Bitmap decodeSampledBitmapFromAssets(Context c, String path, int reqWidth, int reqHeight) {
        Rect rect = new Rect();
        BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream inputStream = null;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            inputStream = c.getAssets().open(path);
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeStream only fills the size fields and allocates
            // no pixels.
            BitmapFactory.decodeStream(inputStream, rect, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Calculate inSampleSize
            inputStream = c.getAssets().open(path);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // A mutable result lets applyColorFilter and changePageColors change it in place
            // without copying it first.
            options.inMutable = true;

            return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Doubles the step while both half-dimensions divided by it still reach the request. For a
     * 4000x3000 image and a 1000x1000 request, the halves are 2000x1500: step 1 passes, step 2
     * gives 750 < 1000 for the height, so 2 is returned and the image decodes at 2000x1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // An image already within the request in both dimensions keeps step 1.
        if ((height > reqHeight) || (width > reqWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap invertBitmap(Bitmap sourceBitmap) {
        // Copies the source to a mutable ARGB_8888 bitmap, so the caller's bitmap is not drawn
        // over.
        Bitmap source = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        ColorMatrix matrixInvert = new ColorMatrix();
        matrixInvert.setSaturation(0);
        // Each color channel becomes 255 minus itself and alpha passes through, so red 200 becomes
        // 55.
        matrixInvert.set(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrixInvert));

        Bitmap dest = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(dest, 0, 0, paint);
        return dest;
    }

    /**
     * Fits the bitmap to the container width, centers it, writes the result into imageRect and
     * returns the scale. Example: a 1000x2000 bitmap in a 500x600 portrait container at (0,0) gets
     * ratio 0.5, which gives 500x1000 and is too tall, so the ratio becomes 0.3 for 300x600, with
     * dx = (500-300)/2 = 100 and dy = 0.
     */
    public static float scaleBitmap(Bitmap bitmap, Rect imageRect, Rect containerRect, int orientation) {
        int containerWidth = containerRect.width();
        int containerHeight = containerRect.height();
        int paddingLeft = containerRect.left;
        int paddingTop = containerRect.top;

        float ratioX = (float) containerWidth / (float) bitmap.getWidth();
        int newWidth = (int) (bitmap.getWidth() * ratioX);
        int newHeight = (int) (bitmap.getHeight() * ratioX);

        Log.d("-->", "containerRect> " + containerRect);
        Log.d("-->", String.format(Locale.ENGLISH, "oldSize(%s,%s)", bitmap.getWidth(), bitmap.getHeight()));
        Log.d("-->", String.format(Locale.ENGLISH, "-> ratioX: %s, newSize(%s,%s)", ratioX, newWidth, newHeight));

        // In landscape with no left offset the width fit is kept even when the height overflows,
        // so dy goes negative and the image reaches past the container's top and bottom.
        if (orientation == Configuration.ORIENTATION_PORTRAIT || paddingLeft > 0) {
            if (newHeight > containerHeight) {
                float ratioY = (float) containerHeight / (float) bitmap.getHeight();
                ratioX = ratioY;
                newWidth = (int) (bitmap.getWidth() * ratioX);
                newHeight = (int) (bitmap.getHeight() * ratioX);
            }
            Log.d("-->", String.format(Locale.ENGLISH, "-> ratioY: %s, newSize(%s,%s)", ratioX, newWidth, newHeight));
        }
        int dx = paddingLeft + (containerWidth - newWidth) / 2;
        int dy = paddingTop + (containerHeight - newHeight) / 2;

        Log.d("-->", String.format(Locale.ENGLISH, "?> shift:(%s,%s) containerSize(%s,%s)", dx, dy, containerWidth, containerHeight));
        imageRect.set(dx, dy, dx + newWidth, dy + newHeight);
        return ratioX;
    }

    /**
     * Adds the red, green and blue parts of color to every pixel's channels, and results clamp at
     * 255, so a red of 100 plus 200 gives 255. Immutable input is copied first, so the returned
     * bitmap may be a different object from the argument.
     */
    public static Bitmap applyColorFilter(Bitmap src, int color) {
        if (!src.isMutable()) {
            src = src.copy(Bitmap.Config.ARGB_8888,true);
        }
        Canvas canvas = new Canvas(src);//apply ColorFilter

        ColorMatrixColorFilter filter;

        float[] colorTransform = new float[] {
                1, 0, 0, 0, Color.red(color),
                0, 1, 0, 0, Color.green(color),
                0, 0, 1, 0, Color.blue(color),
                0, 0, 0, 1, 0};

        filter = new ColorMatrixColorFilter(colorTransform);

        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(src, 0, 0, paint);

        return src;
    }

    /**
     * Each pixel keeps only the bits it shares with oldColor; a pixel that then differs from
     * oldColor gets newColor OR-ed in. With oldColor 0xFF000000 and newColor 0x00FFFFFF, an opaque
     * pixel masks to 0xFF000000 and stays, while one with alpha 0x80 masks to 0x80000000 and
     * becomes 0x80FFFFFF.
     */
    public static Bitmap changePageColors(Bitmap bitmap, int newColor, int oldColor) {

        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888,true);
        }

        // The whole image is read into one int array of width times height entries, so memory use
        // grows with the pixel count.
        int[] allpixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(allpixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        for (int i =0; i < allpixels.length; i++) {
            allpixels[i] = allpixels[i] & oldColor;
            if (allpixels[i] != oldColor) {
                allpixels[i] = allpixels[i] | (newColor);
            }
        }

        bitmap.setPixels(allpixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        return bitmap;
    }

    /**
     * Returns null for null input. Otherwise the tint goes through the DrawableCompat wrapper, and
     * mutate keeps it from spreading to other drawables that share this one's constant state.
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable == null){
            return null;
        }
        final Drawable newDrawable = DrawableCompat.wrap(drawable);
        drawable.mutate();
        DrawableCompat.setTint(newDrawable, color);
        return drawable;
    }
    /**
     * Covers the start, top, end and bottom drawables; empty slots come back null, and
     * tintDrawable skips them.
     */
    public static void tintTextDrawable(TextView textView,@ColorInt int color) {
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            tintDrawable(drawable, color);
        }
    }

    /**
     * Visits only direct children, so text views nested inside child layouts are not tinted.
     */
    public static void tintAllDrawables(ViewGroup layout,int color){

        Log.d("TAG", "tintAllDrawables: childCount: "+layout.getChildCount());
        for (int i=0; i<layout.getChildCount(); i++){
            View v = layout.getChildAt(i);
            Log.d("TAG", "tintAllDrawables: className: "+v.getClass().getSimpleName());
            if (v instanceof  TextView){
                for (Drawable drawable : ((TextView) v).getCompoundDrawablesRelative()) {
                    Log.d("TAG", "tintAllDrawables: drawable: "+drawable);
                    BitmapHelper.tintDrawable(drawable, color);
                }
            }
        }
    }
}
