/*
 * Slides a view in from the right while fading it in, over 300 ms with deceleration. initialize
 * resets the timing whenever the animation is prepared. applyTransformation derives both the
 * horizontal offset and the alpha from the same eased time, so the two finish together.
 */
package com.belrarex.anmi;

import android.graphics.Matrix;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 跳转页面的逐行进入动画: the row slides in from the right while fading in, and ends in place
 * and fully opaque. VRunable chains vch_shake_left after it.
 */
public class WindAnimation extends Animation {
    // 起始水平偏移(px)
    private static final float OFFSET_X = 200f;

    public WindAnimation() {
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Set on every initialize, so a reused instance restarts with the same timing.
        setDuration(300);
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // postTranslate adds to the matrix already held by the Transformation rather than
        // replacing it; at the end the offset is 200 × 0 = 0 px.
        Matrix matrix = t.getMatrix();
        // Alpha rises from 0 to 1.0.
        t.setAlpha(interpolatedTime);
        // The row starts 200 px to the right and reaches its place at t=1.
        matrix.postTranslate(OFFSET_X * (1 - interpolatedTime), 0);
    }
}
