// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.atv;

import com.changhong.tvos.model.ENUMPlayerScenes;
import com.changhong.tvos.model.VideoInfo;

public class IATVPlayer {
	public ENUMPlayerScenes playerScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_ATV;
	public boolean signalStable = true;
	public VideoInfo videoInfo = new VideoInfo();
	public boolean overScan1, overScan2, overScan3;

	public VideoInfo getVideoInfo() {
		return videoInfo;
	}

	public ENUMPlayerScenes getCurrentPlayerScenes() {
		return playerScenes;
	}

	public boolean isSignalStable() {
		return signalStable;
	}

	public void setOverScanZoomFull(boolean flag1, boolean flag2, boolean flag3) {
		overScan1 = flag1;
		overScan2 = flag2;
		overScan3 = flag3;
	}
}
