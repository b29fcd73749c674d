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
    private final Paint paint = new Paint();

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        scrubberScalingAnimator.addUpdateListener(new AnimationUpdateHandler(this, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        seekBounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    /**
     * Draws only a white played bar and scrubber, unlike media3's DefaultTimeBar, which also draws
     * unplayed and buffered parts and ad markers.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int y = seekBounds.centerY();
        int x = seekBounds.left + (duration <= 0 ? 0 : (int) (seekBounds.width() * Math.min(position, duration) / duration));
        canvas.drawRect(seekBounds.left, y - 2, x, y + 2, paint);
        canvas.drawCircle(x, y, seekBounds.height() / 2f * scrubberScale, paint);
    }
}
