/*
 * Application subclass that only defers to the platform onCreate and exposes hahah as the constant
 * 1.
 */
package com.belrarex.test;

import android.app.Application;

public class testapp extends Application{
	public final int hahah = 1;
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
