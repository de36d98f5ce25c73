/*
 * Maps time to progress in three pieces: a parabola up to 1 at p1, a straight drop to the low
 * point h at p2, then a parabola with vertex (p2, h) rising back to 1 at t = 1. The constructor
 * computes all coefficients once, and getInterpolation only compares t with p1 and p2.
 */
package com.belrarex.anmi;

import android.view.animation.Interpolator;

/**
 * 回弹插值器
 */
/*分段函数：
r(t) = a1*t^2          (t<p1，过(0,0)与(p1,1))
R(t) = k2*t+b2         (p1<=t<p2，过(p1,1)与(p2,h)的直线)
p(t) = a3*t^2+b3*t+c3  (t>=p2，顶点为(p2,h)并过(1,1)的抛物线)
*/

public class ReboundInterpolator implements Interpolator{
    private final float p1;
    private final float p2;
    private final float a1 ;
    private final float k2;
    private final float b2;
    private final float a3;
    private final float b3;
    private final float c3;
    public ReboundInterpolator(){
        this(0.6f, 0.8f, 0.8f);
    }

	/**
    * @param p1 起拐点，t=p1时到达1
    * @param p2 终拐点，t=p2时到达回弹最低点h
    * @param h  回弹幅度，h越小，反弹越多
    */
    public ReboundInterpolator(float p1,float p2,float h){
        // Needs p1 above 0, p1 below p2 and p2 below 1, or a denominator is zero. Defaults 0.6,
        // 0.8, 0.8 give a1 ≈ 2.78, k2 = -1, b2 = 1.6, a3 = 5, b3 = -8 and c3 = 4, so t = 1 yields
        // 5 - 8 + 4 = 1.
        this.p1 = p1;
        this.p2 = p2;
        a1 = 1.0f/(p1 * p1);
        k2 = (h - 1.0f)/(p2 - p1);
        b2 = 1.0f - k2 * p1;
        a3 = (1.0f - h)/((1.0f - p2)*(1.0f - p2));
        b3 = -2.0f * a3 * p2 * 1.0f;
        c3 = a3 * p2 * p2 + h;
    }
    @Override
    public float getInterpolation(float t) {
        if(t < p1){
            return a1 * t * t;
        }else if(t < p2){
            return k2 * t + b2;
        }else{
            return a3 * t * t + b3 * t + c3;
        }
    }
}
