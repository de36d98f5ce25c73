/*
 * Base for menus that live in their own system alert window. show adds the view to the
 * WindowManager, registers a receiver for system key broadcasts, locks the screen saver and starts
 * a CPU sample. hide and removeMenu undo the first three steps, guarded by isShow so each register
 * is paired with one unregister. Subclasses receive forwarded key codes through onBroadcastKey.
 */
package com.belrarex.vinterface;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.changhong.tvos.common.SystemManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.common.exception.TVManagerNotInitException;
import com.changhong.tvos.model.ENUMPlayerScenes;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class vSystemMenu extends RelativeLayout {
	
	protected TVManager mTvManager = null;
	protected SystemManager mSystemManager;
	Context mContext;
    RandomAccessFile reader;

	public vSystemMenu(Context context) {
		super(context);
		mContext=context;
		init();
	}
	
	private void init(){
		mWm=(WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutparams=new WindowManager.LayoutParams();
		// Translucent and not touch-modal, so touches outside the menu reach the windows below.
		layoutparams.format=PixelFormat.TRANSLUCENT;
		layoutparams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING;
		layoutparams.type=WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		mMenuReciver=new MenuReciver();
		mIntentFilter=new IntentFilter();
		// Of the three actions, two carry a key code that is forwarded to onBroadcastKey;
		// MenuSettingExit is only logged.
		mIntentFilter.addAction("tv.policy.SYSTEM_KEY");
		mIntentFilter.addAction("com.changhong.system.systemkeyfor3rd");
		mIntentFilter.addAction("MenuSettingExit");
		try {
			mTvManager = TVManager.getInstance(mContext);
			mSystemManager = mTvManager.getSystemManager();
		} catch (TVManagerNotInitException e) {
			e.printStackTrace();
		}
	}
	
	private WindowManager mWm;
	private IntentFilter mIntentFilter;
	private MenuReciver mMenuReciver;
	private WindowManager.LayoutParams layoutparams;
	private boolean isShow=false;
	
	
	/**
	 * Toggles: a call while the menu is shown hides it instead.
	 */
	public void show(){
		if (!isShow) {
			// isShow keeps this registration paired with the unregister in hide or removeMenu.
			mContext.registerReceiver(mMenuReciver, mIntentFilter);
			mWm.addView(this, layoutparams);
			if (mSystemManager != null)
				mSystemManager.lockScreenSaver();
			isShow=true;
			ActivityManager activityManager=(ActivityManager)mContext.getSystemService (Context.ACTIVITY_SERVICE);
			// Reads the top activity of the foreground task; the CPU sample is skipped when it
			// belongs to the listed file-explorer package.
			ComponentName cn=activityManager.getRunningTasks(Integer.MAX_VALUE).get (0).topActivity;
			if(!cn.getPackageName ().equals("com.changhong.mmp.fileexplorer"))
	        readUsage();
		}else{
			hide();
		}
	}
	
	/**
	 * Does nothing when the menu is not shown, so unregisterReceiver never runs twice for one
	 * registration.
	 */
	public void hide(){
		if(isShow){
			Log.v("tv", "SystemMenu hide");
			mContext.unregisterReceiver(mMenuReciver);
			mWm.removeView(this);
			if (mSystemManager != null)
				mSystemManager.unlockScreenSaver();
			isShow=false;
		}
	}
	
	/**
	 * Removes the window, unregisters the receiver and unlocks the screen saver, as hide does.
	 */
	public void removeMenu(){
		if(isShow){
			mContext.unregisterReceiver(mMenuReciver);
			mWm.removeView(this);
			if (mSystemManager != null)
				mSystemManager.unlockScreenSaver();
			isShow=false;
		}
	}
	
	public boolean isShow(){
		return isShow;
	}
	
	public void setShowTime(int showTime){
	}
		
	
	/**
	 * Called with the forwarded key code, or -1 when the broadcast has none.
	 */
	protected abstract void onBroadcastKey(int keyCode);
	
	public class MenuReciver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if(!intent.getAction().equals("MenuSettingExit")){
				int keyCode=intent.getIntExtra("android.intent.extra.KEY_EVENT", -1);
				onBroadcastKey(keyCode);
			}
			Log.v("tv", "MenuReciver onReceive");
		}
	}
	
	boolean isOtherPlayerScenes(){
		// Defaults to ATV, so this returns false if TVManager is not initialised.
		ENUMPlayerScenes CurrentPlayerScenes=ENUMPlayerScenes.EN_PLAYER_SCENES_ATV;
		try {
			CurrentPlayerScenes = TVManager.getInstance(mContext).getATVPlayer().getCurrentPlayerScenes();
		} catch (TVManagerNotInitException e) {
			e.printStackTrace();
		}
		if(CurrentPlayerScenes==ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER){
			return true;
		}
		return false;
	}
       
    // Samples /proc/stat twice, one second apart, to estimate CPU usage
    public float readUsage() {
        try {
               
            // Each call keeps its own reader open until its delayed task reads it again and closes
            // it. The field holds the latest one.
            final RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");
            this.reader = reader;
            // The first line is the aggregate cpu line. Splitting on single spaces after its
            // two-space padding leaves toks[1] empty. toks[2..4] are user, nice and system,
            // toks[5] is idle, and toks[6..8] are iowait, irq and softirq.
            String load = reader.readLine();
            final String[] toks = load.split(" ");
         
            final long idle1 = Long.parseLong(toks[5]);
            final long cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                  + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
                 
            // Posted to the calling thread's Looper so the second reading happens one second
            // later; the method itself returns 0 on every path.
            new Handler().postDelayed(new Runnable() {
               
                @Override
                public void run() {
                    try {
                      
                            reader.seek(0);
                            String load = reader.readLine();
                                reader.close();
                        final String[] toks = load.split(" ");
                        
                        long idle2 = Long.parseLong(toks[5]);
                        long cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                                      + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
                            // Busy share of the elapsed jiffies: busy 1000→1050 and idle 3000→3050
                            // give 100*50/100 = 50.
                            int cpuUsage=(int) (100 * (cpu2 - cpu1) / ((cpu2 + idle2) - (cpu1 + idle1)));
                            Log.v("cpu", "cpuUsage ="+cpuUsage);
                            // Above 90 percent, and only in the other-player scene, the activity
                            // is launched with a new-task flag, which a non-Activity context
                            // requires.
                            if(cpuUsage>90){
                            	if(isOtherPlayerScenes()){
                            		Intent mIntent=new Intent();
                            		mIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    								mIntent.setClassName("com.changhong.menusetting", "com.changhong.menusetting.MenuDataActivity");
    								mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    								mContext.startActivity(mIntent);
    							}
                            }
                       
       
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
         
            return 0;
           
        } catch (IOException ex) {
            ex.printStackTrace();
        }
       
        return 0;
    }
}
