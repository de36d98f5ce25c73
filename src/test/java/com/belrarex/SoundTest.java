/*
 * Tests Utilsmethod's key sounds and how showing the menu changes the TV's own key-sound setting.
 * sounds() turns the static sound and menu-sound switches on and loads the sounds. It then wraps
 * the private static soundPool in ShadowSoundPool and clears its records, so each test counts only
 * its own plays. tvKeySound() writes keySound directly on the sound manager obtained from
 * TVManager. The switches are static and persist between tests, so each test sets the state it
 * needs before relying on it.
 */
package com.belrarex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.SoundPool;
import android.view.KeyEvent;

import com.belrarex.test.SettingMenu;
import com.belrarex.utils.Utilsmethod;
import com.belrarex.vview.Vsettingdialog;
import com.changhong.tvos.common.TVManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	Context ctx = RuntimeEnvironment.getApplication();

	// Sound and menu sound on (static flags); returns the pool's played-sound records.
	ShadowSoundPool sounds() throws Exception {
		Utilsmethod.SoundOn_Off = true;
		Utilsmethod.turnOffMenuSound(false);
		Utilsmethod.OnLoadVoice(ctx);
		// soundPool is private and static, so reflection reads it with a null receiver.
		Field f = Utilsmethod.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) f.get(null));
		pool.clearPlayed();
		return pool;
	}

	void tvKeySound(boolean on) throws Exception {
		TVManager.getInstance(ctx).getSoundManager().keySound = on;
	}

	void press(Dialog d, int keyCode) {
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	@Test
	public void menuKeysPlayClickAndMoveWhileTheTvKeySoundIsOff() throws Exception {
		ShadowSoundPool pool = sounds();
		tvKeySound(true);
		Vsettingdialog.menuUse = true;
		Robolectric.buildActivity(SettingMenu.class).setup();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// The shown menu switches the TV's own key sound off.
		assertFalse(Utilsmethod.IsWhatStausVoice(ctx));
		Dialog dialog = ShadowDialog.getLatestDialog();
		press(dialog, KeyEvent.KEYCODE_DPAD_DOWN);
		// A DPAD_DOWN plays the move sound and not the click sound.
		assertTrue(pool.wasResourcePlayed(R.raw.vch_move));
		assertFalse(pool.wasResourcePlayed(R.raw.vch_click));
		press(dialog, KeyEvent.KEYCODE_ENTER);
		assertTrue(pool.wasResourcePlayed(R.raw.vch_click));
		// The click is played at left volume 0.6.
		assertEquals(0.6f, pool.getResourcePlaybacks(R.raw.vch_click).get(0).leftVolume, 0.001f);
		// MENU closes the menu, which gives the key sound back.
		press(dialog, KeyEvent.KEYCODE_MENU);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertFalse(dialog.isShowing());
		assertTrue(Utilsmethod.IsWhatStausVoice(ctx));
	}

	@Test
	public void switchesSilenceTheKeysAndLeaveTheTvKeySoundAlone() throws Exception {
		ShadowSoundPool pool = sounds();
		// playVoice answers true for Voice_Click with a context. It answers false for id 0 and for
		// a null context, and only the one click is recorded.
		assertTrue(Utilsmethod.playVoice(Utilsmethod.Voice_Click, ctx));
		assertFalse(Utilsmethod.playVoice(0, ctx));
		assertFalse(Utilsmethod.playVoice(Utilsmethod.Voice_Move, null));
		assertEquals(1, pool.getResourcePlaybacks(R.raw.vch_click).size());
		// With both switches on, turnOffSytemVoice(false) answers true and the TV key sound reads
		// as on.
		assertTrue(Utilsmethod.turnOffSytemVoice(false, ctx));
		assertTrue(Utilsmethod.IsWhatStausVoice(ctx));

		// Menu sound off: no key sound, and the TV key sound is not touched.
		Utilsmethod.turnOffMenuSound(true);
		assertFalse(Utilsmethod.menuSound);
		assertFalse(Utilsmethod.playVoice(Utilsmethod.Voice_Move, ctx));
		// With the menu sound off, turnOffSytemVoice(true) answers false and the TV key sound
		// stays on.
		assertFalse(Utilsmethod.turnOffSytemVoice(true, ctx));
		assertTrue(Utilsmethod.IsWhatStausVoice(ctx));

		// Sound switched off as a whole: the same.
		Utilsmethod.turnOffMenuSound(false);
		Utilsmethod.SoundOn_Off = false;
		assertFalse(Utilsmethod.playVoice(Utilsmethod.Voice_Move, ctx));
		assertFalse(Utilsmethod.turnOffSytemVoice(true, ctx));
		assertTrue(Utilsmethod.IsWhatStausVoice(ctx));
		// None of the silenced calls above played the move sound.
		assertFalse(pool.wasResourcePlayed(R.raw.vch_move));
	}
}
