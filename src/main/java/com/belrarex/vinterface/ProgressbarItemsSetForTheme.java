/*
 * Shows a full-height overlay window with two title texts and a container of caller-supplied
 * views, fades it in, and locks the screen saver while it is up. Callers take the shared instance
 * and call init to inflate the layout and fetch the system manager. They then fill it with setText
 * and setLinearLayout and call showAllView. destory removes the window and unlocks the screen
 * saver.
 */
package com.belrarex.vinterface;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.changhong.tvos.common.SystemManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.common.exception.TVManagerNotInitException;
import com.belrarex.utils.VResource;

public class ProgressbarItemsSetForTheme{

	/**
	 * Static, and overwritten by both the constructor and every getProgressbarItemsSetInstance
	 * call, so init and showAllView use the context that was passed last.
	 */
	static Context mContext;
	private static ProgressbarItemsSetForTheme progressbarItemsSet=null;	
	TextView textfrist,textsec;
	LinearLayout layout1,layout2;
	protected TVManager mTvManager = null;
	protected SystemManager mSystemManager;
	private WindowManager wm = null;
	private   WindowManager.LayoutParams wmParams = null;
	private View mview=null;
	/**
	 * Set by showAllView and cleared by destory; because it is static, it is shared across the
	 * process.
	 */
	public static boolean ProgressbarIsShow=false;
	
	public ProgressbarItemsSetForTheme(Context mcontext){
		mContext=mcontext;
	}
	
	/**
	 * Creates the instance on the first call only. Later calls return that same instance and only
	 * replace the shared context, so views inflated earlier keep the context they were built with.
	 */
	public static ProgressbarItemsSetForTheme getProgressbarItemsSetInstance(Context context){
		Log.d("belrarex", "=======getProgressbarItemsSetInstance======");
		if(progressbarItemsSet==null){
			progressbarItemsSet = new ProgressbarItemsSetForTheme(context);
		}
		mContext=context;
		return progressbarItemsSet;
	}
	
	/**
	 * Must run before setText, setLinearLayout or showAllView, which use the views and system
	 * manager set here. If TVManager is not initialised, the exception is only logged and
	 * mSystemManager stays null, so the screen saver is then left alone.
	 */
	public void init() {
		Log.d("belrarex", "=======init======");
		try {
			mTvManager = TVManager.getInstance(mContext);
			mSystemManager = mTvManager.getSystemManager();
	
		} catch (TVManagerNotInitException e) {
			e.printStackTrace();
		}
		initview();
		initdata();
		
	}

	private void initdata() {
	
	}

	private void initview() {
		LayoutInflater inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mview=inflater.inflate(VResource.getIdByName(mContext, VResource.layout_vch, "progressbaritems"), null);
		textfrist=(TextView) mview.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "progressbar_title_first"));
		textsec=(TextView) mview.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "progressbar_title_second"));
		layout1=(LinearLayout) mview.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "progressbar_items"));
		layout2=(LinearLayout) mview.findViewById(VResource.getIdByName(mContext, VResource.id_vch, "progressbar_item"));
	}
	
	public void setText(String firstText,String secondText){
		textfrist.setText(firstText);
		textsec.setText(secondText);
	}
	
	public void setLinearLayout(View child){
		layout2.addView(child);
	}
	
	public void showAllView(){
		ProgressbarIsShow=true;
		wm = (WindowManager) mContext.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// The parameters are built on the first show only and then reused, so every show uses the
		// same placement: the start edge, full height, and a width that wraps the content.
		if (wmParams == null) {
			wmParams = new WindowManager.LayoutParams();
			wmParams.gravity = Gravity.START;
			wmParams.x = 0;
			wmParams.y = 0;
			wmParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
			wmParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			wmParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
			wmParams.format = PixelFormat.RGBA_8888;
			wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
		Log.d("belrarex", "=========come here=======");
		wm.addView(mview, wmParams);
		// Fades alpha from 0 to 1 over 1000 ms after the view is attached to the window.
		ObjectAnimator animator = ObjectAnimator.ofFloat(
				mview, "alpha",
				new float[] { 0.0F, 1.0F }).setDuration(1000);
		animator.start();
		if (mSystemManager != null)
			mSystemManager.lockScreenSaver();
	}
	
	/**
	 * Uses the wm set by showAllView, so it must follow a show; match each showAllView with
	 * exactly one destory.
	 */
	public void  destory(){
		ProgressbarIsShow=false;
		wm.removeView(mview);
		if (mSystemManager != null)
			mSystemManager.unlockScreenSaver();
	}
}
