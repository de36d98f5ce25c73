/*
 * A Dialog that shows a caller-supplied view and asks for the settings menu to be destroyed, by
 * broadcast, after a period without key input. Each key press restarts a timeout on handler, and
 * opening or showing the dialog starts it too. The broadcast is sent when the timeout fires, or
 * when key 4104 or MENU is pressed while the static menuUse is true. Key presses also play a click
 * or move sound through Utilsmethod, and dismiss cancels the pending timeout.
 */
package com.belrarex.vview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.belrarex.utils.Utilsmethod;

public class Vsettingdialog extends Dialog{
	
	private View mView = null;
	private Context mContext = null;
	
	private final int NO_INPUT_TO_EXIT_MSG=18;
	/**
	 * In seconds: setExitTimer multiplies by 1000, so 200 gives a delay of 200 000 ms.
	 */
	private final int NO_INPUT_TO_EXIT_DELAY=200;
	
	/**
	 * Static, so it is shared by every instance; while false, the menu keys send no broadcast.
	 */
	public static  boolean  menuUse = true;
	
	private final int NO_INPUT_TO_EXIT_MSG_DIMSS=17;
	public Vsettingdialog(Context context, View view,int them) {
		super(context, them);
		mView = view;
		mContext = context;
		Utilsmethod.OnLoadVoice(mContext);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			setExitTimer();
			if (event.getKeyCode() == 4104
					|| event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				if(menuUse)
					sendDestroySettingMenu(mContext);
			}
			
			if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
				    || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
				    || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {

				Utilsmethod.playVoice(Utilsmethod.Voice_Click,mContext);
		    } else {
	        	Utilsmethod.playVoice(Utilsmethod.Voice_Move,mContext);
		    }		
			
		} else {
			// Consuming the BACK key-up keeps it from super, so the default Back handling, which
			// acts on key up, does not close the dialog.
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(mView);
		setExitTimer();

	}
	private void sendDestroySettingMenu(Context mContext) {
		// The dialog does not dismiss itself here; it only broadcasts this action with extra
		// "destroy" set to "destroywindow".
		Intent mIntent = new Intent("com.changhong.broadcast.destroy.settingmenu");
		mIntent.putExtra("destroy", "destroywindow");
		mContext.sendBroadcast(mIntent);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		handler.removeMessages(NO_INPUT_TO_EXIT_MSG_DIMSS);
	}

	public void setExitTimer() {
		// Removing before posting keeps at most one pending timeout, so each key press pushes the
		// deadline back.
		handler.removeMessages(NO_INPUT_TO_EXIT_MSG_DIMSS);
		handler.sendEmptyMessageDelayed(NO_INPUT_TO_EXIT_MSG_DIMSS, NO_INPUT_TO_EXIT_DELAY * 1000);
	}

	@Override
	public void show() {
		super.show();
		setExitTimer();
	}

	@Override
	public boolean isShowing() {
		return super.isShowing();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		
		
		return super.onKeyDown(keyCode, event);
	}
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case NO_INPUT_TO_EXIT_MSG_DIMSS:
				sendDestroySettingMenu(mContext);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
