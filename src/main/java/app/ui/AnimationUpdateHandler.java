/*
 * Animator update listener routed by kind. Kind 0 sets a DefaultTimeBar's scrubber scale and
 * redraws only its seek bounds. Any other kind scales a search box icon equally on both axes. The
 * animator must produce Float values, or the casts fail.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.media3.ui.DefaultTimeBar;

import input.SearchBoxController;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator va) {
        switch (kind) {
            case 0:
                DefaultTimeBar timeBar = (DefaultTimeBar) target;

                timeBar.scrubberScale = (Float) va.getAnimatedValue();
                timeBar.invalidate(timeBar.seekBounds);
                break;
            default:
                SearchBoxController controller = (SearchBoxController) target;

                float currentValue = (float) va.getAnimatedValue();
                controller.iconView.setScaleX(currentValue);
                controller.iconView.setScaleY(currentValue);
        }
    }

    public AnimationUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
