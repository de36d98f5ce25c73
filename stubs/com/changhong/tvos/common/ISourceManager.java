// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.common;

import com.changhong.tvos.common.exception.SourceNotFoundException;
import com.changhong.tvos.model.ChOsType;
import com.changhong.tvos.model.EnumInputSource;

public class ISourceManager {
	public EnumInputSource inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;

	public EnumInputSource getCurInputSource(ChOsType.EnumPipInputSource which) throws SourceNotFoundException {
		return inputSource;
	}
}
