// Stands in for media3's DefaultTimeBar: a seek bar whose scrubber grows and shrinks by an animation.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.ui.AnimationUpdateHandler;

public class DefaultTimeBar extends View {
    public final Rect seekBounds = new Rect();
    public float scrubberScale = 1f;
    public long position;
    public long duration;
    private final ValueAnimator scrubberScalingAnimator = new ValueAnimator();
    private final Paint playedPaint = new Paint();
    private final Paint scrubberPaint = new Paint();
    private final int scrubberRadius;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrubberRadius = Math.round(6 * getResources().getDisplayMetrics().density);
        playedPaint.setColor(0xFFFFFFFF);
        scrubberPaint.setColor(0xFFFFFFFF);
        scrubberScalingAnimator.addUpdateListener(new AnimationUpdateHandler(this, 0));
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate(seekBounds);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate(seekBounds);
    }

    /** Grows the scrubber to full size over the given time. */
    public void showScrubber(long showAnimationDurationMs) {
        animateScrubber(1f, showAnimationDurationMs);
    }

    /** Shrinks the scrubber away over the given time. */
    public void hideScrubber(long hideAnimationDurationMs) {
        animateScrubber(0f, hideAnimationDurationMs);
    }

    private void animateScrubber(float to, long durationMs) {
        scrubberScalingAnimator.cancel();
        scrubberScalingAnimator.setFloatValues(scrubberScale, to);
        scrubberScalingAnimator.setDuration(durationMs);
        scrubberScalingAnimator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        seekBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = seekBounds.centerY();
        int x = seekBounds.left + (duration <= 0 ? 0 : (int) (seekBounds.width() * Math.min(position, duration) / duration));
        canvas.drawRect(seekBounds.left, centerY - 2, x, centerY + 2, playedPaint);
        canvas.drawCircle(x, centerY, scrubberRadius * scrubberScale, scrubberPaint);
    }
}
