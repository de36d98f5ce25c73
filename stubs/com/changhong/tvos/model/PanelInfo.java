// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.model;

public class PanelInfo {
	public ChOsType.EnumPanelType mePanelType = ChOsType.EnumPanelType.PANEL_LCD;
	public ChOsType.EnumPanel3DType mePanel3DType = ChOsType.EnumPanel3DType.PANEL_LCD_2D;
}
