/*
 * Stand-in for DonutProgress of the CircleProgress library (com.github.lzyzsd.circleprogress),
 * which no registry here serves. Written from its caller, LibrariesActivity.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring filled clockwise from the top by progress out of 100, with a text in the middle (the text
 * set, else the progress in percent).
 */
public class DonutProgress extends View {

    private static final int MAX_PROGRESS = 100;
    private static final int FINISHED_COLOR = 0xFF2E7D32;
    private static final int UNFINISHED_COLOR = 0xFFD7D7D7;
    private static final int TEXT_COLOR = 0xFF212121;
    private static final float STROKE_WIDTH_DP = 4f;
    private static final float DEFAULT_SIZE_DP = 48f;

    private int progress;
    private String text;

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    /**
     * attrs is only passed on to View. The library's DonutProgress reads donut_ attributes such as
     * its colours and stroke widths, but this stub keeps fixed colours and a 4 dp stroke.
     */
    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = dp(STROKE_WIDTH_DP);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(UNFINISHED_COLOR);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(FINISHED_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = finishedPaint.getStrokeWidth() / 2f;
        float diameter = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (diameter <= 0) {
            return;
        }
        float left = (getWidth() - diameter) / 2f;
        float top = (getHeight() - diameter) / 2f;
        ring.set(left, top, left + diameter, top + diameter);

        canvas.drawArc(ring, 0f, 360f, false, unfinishedPaint);
        canvas.drawArc(ring, -90f, 360f * progress / MAX_PROGRESS, false, finishedPaint);

        String label = text != null ? text : progress + "%";
        float innerWidth = (diameter - 2 * inset) * 0.8f;
        textPaint.setTextSize(diameter / 3f);
        float labelWidth = textPaint.measureText(label);
        if (labelWidth > innerWidth) {
            textPaint.setTextSize(textPaint.getTextSize() * innerWidth / labelWidth);
        }
        float baseline = ring.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(label, ring.centerX(), baseline, textPaint);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
