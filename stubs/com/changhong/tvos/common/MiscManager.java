// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.common;

import com.changhong.tvos.model.PanelInfo;

public class MiscManager {
	public int contextualModel = 0;
	public boolean mmp4k1kStatus = false;
	public PanelInfo panelInfo = new PanelInfo();
	public String swVersion = "V1.00.000";
	public String productName = "STANDIN-TV";
	public boolean panelMemcFlag = false;
	public boolean pcbSupport4KMemc = false;
	public boolean factoryMode = false;
	public boolean panel4Kmultiplied2KFlag = false;

	public void setContextualModel(int mode) {
		contextualModel = mode;
	}

	public int getContextualModel() {
		return contextualModel;
	}

	public boolean get3DMmp4k1kStatus() {
		return mmp4k1kStatus;
	}

	public PanelInfo getPanelInfo() {
		return panelInfo;
	}

	public String getSWVersion() {
		return swVersion;
	}

	public boolean getPanelMemcFlag() {
		return panelMemcFlag;
	}

	public boolean isPCBSupport4KMemc() {
		return pcbSupport4KMemc;
	}

	public boolean getFactoryMode() {
		return factoryMode;
	}

	public boolean getPanel4Kmultiplied2KFlag() {
		return panel4Kmultiplied2KFlag;
	}

	public String getCurProductName() {
		return productName;
	}
}
