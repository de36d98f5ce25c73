// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.common;

import com.changhong.tvos.common.exception.TVCommonException;
import com.changhong.tvos.model.ChOsType;

public class ThreeDimensionManager {
	public ChOsType.ENUM3DMode mode3D = ChOsType.ENUM3DMode.CH_3D_MODE_OFF;

	public ChOsType.ENUM3DMode get3DMode() throws TVCommonException {
		return mode3D;
	}
}
