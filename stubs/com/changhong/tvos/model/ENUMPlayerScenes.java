// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.model;

public enum ENUMPlayerScenes {
	EN_PLAYER_SCENES_ATV, EN_PLAYER_SCENES_DTV, EN_PLAYER_SCENES_MMP, EN_PLAYER_SCENES_NET, EN_PLAYER_SCENES_OTHER
}
