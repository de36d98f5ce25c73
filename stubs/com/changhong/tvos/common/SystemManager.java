// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.common;

public class SystemManager {
	public boolean atvDtvApkRunning = false;
	public boolean screenSaverLocked = false;
	private final MiscManager misc;

	/** Factory mode is read back through the TV's MiscManager. */
	public SystemManager(MiscManager misc) {
		this.misc = misc;
	}

	public void enterFactoryMode() {
		misc.factoryMode = true;
	}

	public boolean isAtvDtvApkRunning() {
		return atvDtvApkRunning;
	}

	public void lockScreenSaver() {
		screenSaverLocked = true;
	}

	public void unlockScreenSaver() {
		screenSaverLocked = false;
	}
}
