/*
 * A Runnable that makes a view visible and plays WindAnimation on it, then starts the
 * vch_shake_left animation when that ends. It touches views, so it must run on the UI thread, for
 * example through View.post.
 */
package com.belrarex.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belrarex.anmi.WindAnimation;

public class VRunable implements Runnable {

	private View view = null;

	private Context mContext= null;

	public VRunable(View view, Context context) {

		this.view = view;
		this.mContext=context;

	}

	@Override
	public void run() {

		view.setVisibility(View.VISIBLE);
		WindAnimation  windAnimation= new WindAnimation();
		
		windAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			
			public void onAnimationStart(Animation animation) {
				
			}
			
			
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			
			// The shake animation is loaded anew at each end of the wind animation. Its id comes
			// from VResource.getIdByName, which gives 0 when the app lacks that resource.
			public void onAnimationEnd(Animation animation) {
				Animation loadAnimation = AnimationUtils.loadAnimation(mContext, VResource.getIdByName(mContext, VResource.anim_vch, VResource.anim_VCH.vch_shake_left));

				view.startAnimation(loadAnimation);
			}
		});
		view.startAnimation(windAnimation);
	
	}
	
	
}
