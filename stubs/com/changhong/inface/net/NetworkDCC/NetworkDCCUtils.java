// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.inface.net.NetworkDCC;

import android.content.Context;

public class NetworkDCCUtils {
	private static final NetworkDCCUtils INSTANCE = new NetworkDCCUtils();

	/** What getCECDeviceConnect returns for any device; 251 means "module inserted". */
	public int cecDeviceConnect = 0;

	private NetworkDCCUtils() {
	}

	public static NetworkDCCUtils getInstance(Context context) {
		return INSTANCE;
	}

	public int getCECDeviceConnect(int device) {
		return cecDeviceConnect;
	}
}
