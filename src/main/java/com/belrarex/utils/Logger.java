/*
 * Sends debug messages to Android's Log.d under the caller's tag, with no level filtering.
 */
package com.belrarex.utils;

import android.util.Log;

/**
 * Debug log facade; every call goes straight to Log.d.
 */
public class Logger {

	public static void d(String tag, String msg) {
		// String.valueOf keeps a null message from throwing inside Log.
		Log.d(tag, String.valueOf(msg));
	}
}
