/*
 * Expands a view inside a LinearLayout by moving its bottom margin from minus its height back to
 * 0, leaving it VISIBLE. The constructor measures the view and hides it behind the negative margin
 * before any frame runs. Each frame then shrinks the margin, and end() sets it to 0 at once. Only
 * a weak reference is kept, so calls return early once the view is collected.
 */
package com.belrarex.anmi;

import android.view.View;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

public class SlideExpandAnimation extends SlideAnimation{

    private WeakReference<View> mAnimatedView;
    private int mEndHeight;
    public  SlideExpandAnimation(View view){
        mAnimatedView = new WeakReference<View>(view);
        View v = mAnimatedView.get();
        if(v!=null){
            // The view is measured at its parent's width here, so the target height is known
            // before the first frame.
            int width = ((View) v.getParent()).getWidth();
            // A height spec of 0 is UNSPECIFIED with size 0, which lets the view report its full
            // natural height.
            v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
            mEndHeight = v.getMeasuredHeight();
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Starting at minus the full height keeps the view hidden until the first frame runs.
            llp.bottomMargin = -mEndHeight;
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
        if(interpolatedTime < 1.f){
            // With height 200 at time 0.5 the margin is -200 + 100 = -100.
            llp.bottomMargin = -mEndHeight + (int) (mEndHeight * interpolatedTime);
        }else{
            // The end value is exactly 0, so no truncated pixel remains.
            llp.bottomMargin = 0;
        }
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
        llp.bottomMargin = 0;
        v.requestLayout();
    }
}
