/*
 * Plays the library's menu sounds through a lazily built SoundPool and toggles the TV platform's
 * key sound through TVManager. SoundOn_Off must be true for playVoice or turnOffSytemVoice to act,
 * and menuSound, set by turnOffMenuSound, must also be true. The first enabled playVoice calls
 * OnLoadVoice, which mutes the platform key sound and loads the two samples.
 */
package com.belrarex.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.changhong.tvos.common.SoundManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.common.exception.TVManagerNotInitException;

import java.util.HashMap;

public class Utilsmethod {
	private static SoundPool soundPool = null;
	private static final int SOUND_LOAD_PRIORITY = 1;
	private static HashMap<Integer, Integer> soundMap = null;
	/**
	 * This is the inclusive key range for playVoice, but OnLoadVoice maps only keys 1 and 2 to
	 * samples.
	 */
	private static int MinMusic = 1;
	private static int MaxMusic = 5;
	public static int Voice_Move = 2;
	public static int Voice_Click = 1;
	//判断是否设置为开启声音,默认为false关闭声音
	public static boolean SoundOn_Off = false;
	//菜单声音开关,默认开启
	public static boolean menuSound = true;
	
	public static boolean playVoice(int my_soundkey,Context context) {
		//为true才能进行播放
		if(SoundOn_Off){
			if (context != null) {
				if (soundPool == null || soundMap == null) {			
					OnLoadVoice(context);
				}
				if (my_soundkey >= MinMusic && my_soundkey <= MaxMusic && menuSound) {
					try {
								Log.d("soundlog", "soundlog==soundmapIndex hhhhhhhh==" + my_soundkey);		    	
								// Plays at volume 0.6 per channel with priority 0, no loop and
								// normal rate. Any exception, including a key in range with no
								// sample, is caught, and the method still returns true.
								soundPool.play(soundMap.get(my_soundkey), 0.6f, 0.6f, 0, 0,1f);						
					} catch (Exception e) {
						e.printStackTrace();	
					}
					return true;
				}
				else 
					return false;
			} else {			
				return false;
			}
		}else {
			return false;
		}
	}
	
	public static void OnLoadVoice(Context context) {
		
		// Calls setKeySound(false) only when both switches are on; the result is ignored.
		turnOffSytemVoice(true,context);
		
		if (soundPool == null) {

			soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);

		}

		if (soundMap == null) {
			// Maps each sound key to the sample id that load returns. Loading is asynchronous, so
			// the very first play may find its sample not yet ready.
			soundMap = new HashMap<Integer, Integer>();
			soundMap.put(Voice_Click, soundPool.load(context,
					VResource.getIdByName(context, VResource.raw_vch, VResource.raw_VCH.vch_click),
					SOUND_LOAD_PRIORITY));
			soundMap.put(Voice_Move, soundPool.load(context,
					VResource.getIdByName(context, VResource.raw_vch, VResource.raw_VCH.vch_move),
					SOUND_LOAD_PRIORITY));
		}

	}
	
	
	
	public static boolean IsWhatStausVoice(Context context) {

		boolean isKeySound = false;
		try {
			// Yields false when the manager is not initialised as well as when key sound is off.
			SoundManager manager = TVManager.getInstance(context)
					.getSoundManager();

			isKeySound = manager.isEnableKeySound();

		} catch (TVManagerNotInitException e) {

			e.printStackTrace();
		}
		return isKeySound;
	}
	
	
	public static boolean turnOffSytemVoice(boolean turnOff,Context context) {

		//本地声音开关与菜单声音同时开启时才去设置系统按键声音
		if(SoundOn_Off && menuSound){
			try {
				SoundManager manager = TVManager.getInstance(context)
						.getSoundManager();

				manager.setKeySound(!turnOff);

			} catch (TVManagerNotInitException e) {

				e.printStackTrace();
				return false;
			}
			return true;
		}else {
			return false;
		}
		
	}

	/**
	 * Passing true turns menu sound off.
	 */
	public static void turnOffMenuSound(boolean turnOff){

		menuSound = !turnOff;
	}
}
