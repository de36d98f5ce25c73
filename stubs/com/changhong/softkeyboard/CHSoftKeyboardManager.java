// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.softkeyboard;

import android.content.Context;
import android.view.KeyEvent;

public class CHSoftKeyboardManager {
	private static final CHSoftKeyboardManager INSTANCE = new CHSoftKeyboardManager();

	public boolean panelOnShow = false;

	private CHSoftKeyboardManager() {
	}

	public static CHSoftKeyboardManager getInstance(Context context) {
		return INSTANCE;
	}

	/** 4127 shows the number-key panel; KEYCODE_BACK hides it. */
	public void processNumberKeyPanel(int keyCode, int value) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			panelOnShow = false;
		} else if (keyCode == 4127) {
			panelOnShow = true;
		}
	}

	public boolean isPanelOnShow() {
		return panelOnShow;
	}
}
