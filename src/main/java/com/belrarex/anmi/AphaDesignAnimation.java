/*
 * Fades a view in over 200 ms by changing only its alpha. initialize sets the duration and easing
 * each time the animation is prepared, and applyTransformation turns the eased time into opacity
 * without touching the matrix.
 */
package com.belrarex.anmi;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 渐现动画: alpha only, from 0.3 to 1.0, without any movement.
 */
public class AphaDesignAnimation extends Animation {

    public AphaDesignAnimation() {
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Set on every initialize, like the other hand-written animations.
        setDuration(200);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Example: at interpolatedTime 0.5 the alpha is 0.3 + 0.35 = 0.65.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Alpha rises from 0.3 at t=0 to 1.0 at t=1.
        t.setAlpha(0.3f + (0.7f * interpolatedTime));
    }
}
