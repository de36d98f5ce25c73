/*
 * Adds no behaviour of its own: every constructor flag goes straight to UpAnimation, so the
 * motion, timing and alpha are all UpAnimation's.
 */
package com.belrarex.anmi;

/**
 * Up animation for the last rows when a pull-down closes. It keeps UpAnimation's contract: 200 ms,
 * 65 px up into place, alpha 0.3 to 1.0 (AphaS true) or 1.0 to 0.3.
 */
public class UpforLastAnimation extends UpAnimation {

    public UpforLastAnimation(boolean alphaAnim, boolean fillafter, boolean AphaS) {
        super(alphaAnim, fillafter, AphaS);
    }
}
