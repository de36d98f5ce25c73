// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.model;

public class ChOsType {
	public enum EnumColorSystem {
		COLOR_SYSTEM_PAL, COLOR_SYSTEM_NTSC, COLOR_SYSTEM_NTSC443
	}

	public enum EnumPipInputSource {
		E_MAIN_INPUT_SOURCE
	}

	public enum EnumPanelType {
		PANEL_LCD, PANEL_OLED
	}

	/** PANEL_LCD_3D is the one non-2D type, so a test can make is2DPanel() false. */
	public enum EnumPanel3DType {
		PANEL_LCD_2D, PANEL_PDP_2D, PANEL_LCD_3D
	}

	/** CH_3D_MODE_SIDE_BY_SIDE is the one "open" mode, so a test can make is3DModeOpen() true. */
	public enum ENUM3DMode {
		CH_3D_MODE_OFF, CH_3D_MODE_NOTSUPORT, CH_3D_MODE_SIDE_BY_SIDE
	}
}
