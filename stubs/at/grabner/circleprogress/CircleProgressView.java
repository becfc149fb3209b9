/*
 * Stand-in for CircleProgressView of the CircleProgressView library (at.grabner.circleprogress),
 * which no registry here serves. Written from its callers (LibraryItemViewHolder,
 * DownloadedFilesViewHolder, QuranPlayerFragment, KhtmaFollowingFragment, OverlayBarsFragmentBase)
 * and the layout attributes declared in res/values/stubs.xml.
 */
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring filled clockwise from the top in proportion to value / maxValue, with a text in the
 * middle (the text set, else the value). While spinning, an arc turns round the ring instead; a
 * new value ends the spinning.
 */
public class CircleProgressView extends View {

    private static final float DEFAULT_MAX_VALUE = 100f;
    private static final int DEFAULT_BAR_COLOR = 0xFF2E7D32;
    private static final int DEFAULT_RIM_COLOR = 0xFFD7D7D7;
    private static final int DEFAULT_TEXT_COLOR = 0xFF212121;
    private static final float BAR_WIDTH_DP = 4f;
    private static final float DEFAULT_SIZE_DP = 48f;
    private static final long SPIN_TURN_MS = 1000;
    private static final float SPIN_ARC_DEGREES = 90f;

    private final float maxValue;
    private float value;
    private String text;
    private boolean spinning;
    private ValueAnimator valueAnimator;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these five cpv_ attributes are read. The library's view also reads others, such as
        // cpv_barWidth and cpv_rimWidth, but here both widths are fixed at 4 dp by the lines
        // below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        maxValue = a.getFloat(R.styleable.CircleProgressView_cpv_maxValue, DEFAULT_MAX_VALUE);
        value = a.getFloat(R.styleable.CircleProgressView_cpv_value, 0f);
        barPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpv_barColor, DEFAULT_BAR_COLOR));
        rimPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpv_rimColor, DEFAULT_RIM_COLOR));
        textPaint.setColor(a.getColor(R.styleable.CircleProgressView_cpv_textColor, DEFAULT_TEXT_COLOR));
        a.recycle();

        float barWidth = dp(BAR_WIDTH_DP);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        stopAnimation();
        spinning = false;
        this.value = value;
        invalidate();
    }

    /**
     * Moves the ring from its current value to value over duration milliseconds.
     */
    public void setValueAnimated(float value, long duration) {
        stopAnimation();
        spinning = false;
        valueAnimator = ValueAnimator.ofFloat(this.value, value);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            this.value = (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
    }

    public void spin() {
        stopAnimation();
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    private void stopAnimation() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = rimPaint.getStrokeWidth() / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height) - 2 * inset;
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        ring.set(left, top, left + diameter, top + diameter);

        canvas.drawArc(ring, 0f, 360f, false, rimPaint);
        if (spinning) {
            float start = (SystemClock.uptimeMillis() % SPIN_TURN_MS) * 360f / SPIN_TURN_MS - 90f;
            canvas.drawArc(ring, start, SPIN_ARC_DEGREES, false, barPaint);
            postInvalidateOnAnimation();
        } else if (maxValue > 0) {
            float fraction = Math.max(0f, Math.min(1f, value / maxValue));
            canvas.drawArc(ring, -90f, 360f * fraction, false, barPaint);
        }

        String label = text != null ? text : String.valueOf(Math.round(value));
        if (!label.isEmpty()) {
            // The label fills at most 80% of the inner width, at most a third of the diameter high.
            float innerWidth = (diameter - 2 * inset) * 0.8f;
            textPaint.setTextSize(diameter / 3f);
            float labelWidth = textPaint.measureText(label);
            if (labelWidth > innerWidth) {
                textPaint.setTextSize(textPaint.getTextSize() * innerWidth / labelWidth);
            }
            float baseline = ring.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(label, ring.centerX(), baseline, textPaint);
        }
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
