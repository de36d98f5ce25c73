/*
 * Collapses a view inside a LinearLayout by moving its bottom margin from 0 to minus its measured
 * height, then setting it GONE. The view is held by a weak reference, so every step returns early
 * once the view has been collected. end() writes the final margin and visibility at once, without
 * running frames.
 */
package com.belrarex.anmi;

import android.view.View;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

public class SlideCollpaseAnimation extends SlideAnimation{

    private WeakReference<View> mAnimatedView;
    private int mEndHeight;

    public SlideCollpaseAnimation(View view){
        mAnimatedView = new WeakReference<View>(view);
        final View v = mAnimatedView.get();
        if(v!=null){
            // The height comes from the last measure pass, so the view must already be measured; a
            // height of 0 leaves nothing to collapse.
            mEndHeight = v.getMeasuredHeight();
            // The view's params must be LinearLayout.LayoutParams, or this cast throws.
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) view.getLayoutParams();
            llp.bottomMargin = 0;
            v.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        final View v = mAnimatedView.get();
        if(v==null){
            return;
        }
        final LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) v.getLayoutParams();
        if(interpolatedTime < 1.0f){
            // With height 200 at time 0.25 the margin is -50; the int cast truncates toward zero.
            llp.bottomMargin = -(int)(mEndHeight * interpolatedTime);
        }else{
            llp.bottomMargin = -mEndHeight;
            v.setVisibility(View.GONE);
        }
        // Changing the params object alone does not re-lay out the view; this request makes the
        // new margin take effect.
        v.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void end() {
        View v = mAnimatedView.get();
        if(v==null){
            return;
        }
        final LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) v.getLayoutParams();
        llp.bottomMargin = -mEndHeight;
        v.setVisibility(View.GONE);
        v.requestLayout();
    }
}
