/*
 * Interpolator that returns 0 for any input, so an animation using it stays at its start values.
 */
package com.belrarex.anmi;

import android.view.animation.Interpolator;

/**
 * 确认选项组合动画
 */
public class InterpolationConfirm implements Interpolator{

    @Override
    public float getInterpolation(float input) {
        return 0.0f;
    }

}
