/*
 * Slides a view down from 65 pixels above into its laid-out position over 200 ms, eased in and
 * out, and can fade it between 0.3 and 1.0 alpha. The constructor only stores the three flags.
 * initialize turns them into timing and fill-after when the animation starts, and
 * applyTransformation reads the alpha flags on every frame.
 */
package com.belrarex.anmi;

import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class DownAnimation extends Animation{
    /*是否需要添加透明度动画;
     * true 渐隐渐现
     */
    private boolean AlphaAnim = true;
    //是否需要在动画执行结束后保持当前状态
    private boolean Fillafter = false;
    //透明度变化方向 ;true 渐现(0.3到1.0) false 渐隐(1.0到0.3)
    private boolean AphaStaus = false;
    public DownAnimation(boolean alphaAnim,boolean fillafter,boolean AphaS){
        this.AlphaAnim = alphaAnim;
        this.Fillafter = fillafter;
        this.AphaStaus = AphaS;
    }
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        setDuration(200);
        if(Fillafter){
            setFillAfter(true);
        }
        setInterpolator(new AccelerateDecelerateInterpolator());
    }
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        if(AlphaAnim){
            if (AphaStaus){
                t.setAlpha(0.3f+(0.7f*interpolatedTime));
            }else {
                t.setAlpha(1.0f-(0.7f*interpolatedTime));
            }

        }
        // Offset is -65 at time 0 and 0 at time 1; at time 0.5 the view is 32.5 pixels above its
        // place.
        matrix.postTranslate(0, -65*(1-interpolatedTime));
    }


}
