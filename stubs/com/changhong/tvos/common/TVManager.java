// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.common;

import android.content.Context;

import com.changhong.tvos.atv.IATVPlayer;
import com.changhong.tvos.common.exception.TVManagerNotInitException;

/** One TV per process; its managers live as long as it does, so their state persists. */
public class TVManager {
	private static final TVManager TV = new TVManager();

	private final PictureManager picture = new PictureManager();
	private final ISourceManager source = new ISourceManager();
	private final SoundManager sound = new SoundManager();
	private final ThreeDimensionManager threeD = new ThreeDimensionManager();
	private final MiscManager misc = new MiscManager();
	private final SystemManager system = new SystemManager(misc);
	private final IATVPlayer player = new IATVPlayer();

	private TVManager() {
	}

	public static TVManager getInstance(Context context) {
		return TV;
	}

	public PictureManager getPictureManager() throws TVManagerNotInitException {
		return picture;
	}

	public ISourceManager getSourceManager() throws TVManagerNotInitException {
		return source;
	}

	public SoundManager getSoundManager() throws TVManagerNotInitException {
		return sound;
	}

	public ThreeDimensionManager getThreeDimensionManager() throws TVManagerNotInitException {
		return threeD;
	}

	public SystemManager getSystemManager() throws TVManagerNotInitException {
		return system;
	}

	public MiscManager getMiscManager() throws TVManagerNotInitException {
		return misc;
	}

	public IATVPlayer getATVPlayer() throws TVManagerNotInitException {
		return player;
	}
}
