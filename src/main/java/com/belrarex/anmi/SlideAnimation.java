/*
 * Animation base whose subclasses also implement end() to jump straight to their final state.
 */
package com.belrarex.anmi;

import android.view.animation.Animation;

abstract public class SlideAnimation extends Animation{
    public abstract void end();
}
