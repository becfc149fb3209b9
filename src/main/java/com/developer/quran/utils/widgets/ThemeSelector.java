/*
 * Shows a row of colored radio buttons built from a color array attribute and reports which
 * position the user picks. The constructor reads the attributes and then builds one ColorCircle
 * per color, mapping positions to generated view ids in buttonIds. Each circle's touch listener
 * sets isUserAction, and the group's checked listener reports only when that flag is set. Because
 * of this, checkButton can select a position without calling back. ColorCircle draws a filled,
 * outlined circle and a check mark when selected.
 */
package com.developer.quran.utils.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.developer.quran.R;

import my.gardatra.pageview.utils.ui.BitmapHelper;

public class ThemeSelector extends RadioGroup {
    float strokeWidth;
    @ColorInt
    int strokeColor;
    @ColorInt
    int[] mColors;
    SparseIntArray buttonIds = new SparseIntArray();

    private boolean isUserAction;
    OnSelectedColorChangedListener onSelectedColorChangedListener;

    public ThemeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeSelector);
        try {
            // Attributes are read by index: 2 is the color array, 0 the stroke color, which
            // defaults to transparent, and 1 the stroke width, which defaults to 0.75.
            int id = a.getResourceId(2, 0);
            if (id != 0) {
                mColors = getResources().getIntArray(id);
            }
            strokeColor = a.getColor(0, Color.TRANSPARENT);
            strokeWidth = a.getFloat(1, 0.75f);

        } finally {
            a.recycle();
        }
        // Must run after the attributes are read, because it needs mColors and each ColorCircle
        // copies strokeWidth and strokeColor into its paint.
        addButtons(context);

        setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("TAG", "onCheckedChanged: theme> checkedId:" + checkedId + ", isUserAction?" + isUserAction);
                View radioButton = findViewById(checkedId);
                // Programmatic checks leave isUserAction false and are not reported; the flag is
                // cleared after each report so the next one needs another touch.
                if (onSelectedColorChangedListener != null && isUserAction) {
                    // Keys were added in order from 0, so the index of a value equals the circle's
                    // position; a missing view, as after clearing the selection, reports 0.
                    onSelectedColorChangedListener.onColorSelected(radioButton == null ? 0 : buttonIds.indexOfValue(checkedId));
                    isUserAction = false;
                }
            }
        });

    }

    public void setOnSelectedColorChangedListener(OnSelectedColorChangedListener onSelectedColorChangedListener) {
        this.onSelectedColorChangedListener = onSelectedColorChangedListener;
    }

    private void addButtons(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts 45 dp to pixels, so at density 2 each circle is 90 px square.
        int dpAsPixels = (int) (45 * scale);

        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(dpAsPixels, dpAsPixels);
        // no color array attribute was given
        if (mColors == null) {
            return;
        }
        int pos = 0;
        for (@ColorInt Integer color : mColors) {
            ColorCircle colorCircle = new ColorCircle(context);
            colorCircle.setId(View.generateViewId());

            // One LayoutParams object is shared by all circles, each with 10 px margins on every
            // side.
            layoutParams.setMargins(10, 10, 10, 10);
            colorCircle.setLayoutParams(layoutParams);

            colorCircle.setColor(color);
            colorCircle.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        isUserAction = true;
                    }
                    // Returning false lets the radio button go on handling the touch, so it still
                    // becomes checked.
                    return false;
                }
            });

            // Maps position to view id, so checkButton and the checked listener can convert
            // between them.
            buttonIds.put(pos++, colorCircle.getId());
            addView(colorCircle);
        }
    }

    public void checkButton(int index) {
        // Looks up the view id stored for that position in buttonIds and checks it.
        check(buttonIds.get(index));
    }

    /**
     * The color badges in the `RadioGroup`
     */
    class ColorCircle extends AppCompatRadioButton {
        private float radius;
        private float cX;
        private float cY;
        private Paint paintFill;
        private Paint paintStroke;
        private Rect dstRect;
        private int mColor;
        private Bitmap bitmap;
        private Bitmap bitmapInv;

        public ColorCircle(Context context) {
            super(context);
            dstRect = new Rect();

            paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintFill.setStyle(Paint.Style.FILL);

            paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintStroke.setStyle(Paint.Style.STROKE);
            paintStroke.setStrokeWidth(strokeWidth);
            paintStroke.setColor(strokeColor);

            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_check);
            bitmapInv = BitmapHelper.invertBitmap(bitmap);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Centers the circle in the padded area; a 90 px wide view without padding gives cX =
            // 45.
            cX = ((right - getPaddingRight()) - (left + getPaddingLeft())) / 2f;
            cY = ((bottom - getPaddingBottom()) - (top + getPaddingTop())) / 2f;

            dstRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            // Subtracting the stroke width keeps the outline inside the view, so with cX 45 and
            // width 0.75 the radius is 44.25.
            radius = Math.min(cX, cY) - strokeWidth;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The fill color is applied on every draw, so a color set with setColor shows at the
            // next redraw.
            paintFill.setColor(mColor);
            canvas.drawCircle(cX, cY, radius, paintFill);
            canvas.drawCircle(cX, cY, radius, paintStroke);
            Log.d("TAG", "onDraw: isChecked:" + isChecked());
            if (isChecked()) {
                // The check bitmap is stretched over the whole view; on light fills it uses the
                // bitmap returned by BitmapHelper.invertBitmap.
                canvas.drawBitmap(isLightColor(mColor) ? bitmapInv : bitmap, null, dstRect, null);
            }

        }

        private boolean isLightColor(@ColorInt int mColor) {
            // All three channels must exceed 150, so white (255, 255, 255) counts as light while
            // (200, 100, 200) does not.
            return Color.red(mColor) > 150 && Color.green(mColor) > 150 && Color.blue(mColor) > 150;
        }

        public void setColor(@ColorInt Integer mColor) {
            this.mColor = mColor;
        }
    }
}
