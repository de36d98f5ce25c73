// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.model;

public class VideoInfo {
	public int miVideoWidth = 1920;
	public int miVideoHeight = 1080;
	public boolean mbVesa = false;
	public ChOsType.EnumColorSystem meColorSystem = ChOsType.EnumColorSystem.COLOR_SYSTEM_PAL;
}
