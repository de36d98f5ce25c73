/*
 * Shows a caller-supplied view as a full-screen, centred system alert window through the
 * application's WindowManager. The constructor builds the layout parameters once through init.
 * start adds the view and records in isStart whether that worked, and destroy and hide act only
 * when isStart is set.
 */
package com.belrarex.vview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.belrarex.utils.Utilsmethod;

// 全屏悬浮窗，显示传入的 View
public class VsetingPromptHolder {
	private WindowManager wm = null;
	private Context context = null;
	private LayoutParams wmParams = null;
	private View mView = null;
	/**
	 * Set true before addView and reset if addView throws, so after start returns it tells whether
	 * the window was added.
	 */
	private boolean isStart = false;
	

	public VsetingPromptHolder(Context context, View view) {
		this.context = context;
		mView = view;
		this.wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Utilsmethod.OnLoadVoice(context);
		init();
	}

	public void init() {
		// The parameters are built only on the first call, so later init calls do nothing and
		// initview runs once.
		if (wmParams == null) {
			wmParams = new LayoutParams();
			wmParams.gravity = Gravity.CENTER;
			wmParams.x = 0;
			wmParams.y = 0;
			wmParams.flags = LayoutParams.FLAG_HARDWARE_ACCELERATED;
			wmParams.width = LayoutParams.FILL_PARENT;
			wmParams.height = LayoutParams.FILL_PARENT;

			wmParams.format = PixelFormat.RGBA_8888;
			// A system alert window needs the overlay permission; without it addView throws,
			// start prints the trace and isStart goes back to false.
			wmParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
			initview();
		}

	}

	public void initview() {
	}

	public void start() {
		this.isStart = true;
		try {
			wm.addView(mView, wmParams);
		} catch (Exception e) {
			this.isStart = false;
			e.printStackTrace();
		}
	}

	/**
	 * The view is removed only after a successful start, and errors from removeView are printed,
	 * not thrown.
	 */
	public void destroy() {
		if (isStart) {
			try {
				wm.removeView(mView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This only makes the view INVISIBLE; the window stays attached, so destroy is still needed to
	 * remove it.
	 */
	public void hide() {
		if (isStart) {
			try {
				mView.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
