/*
 * Tests the picture and sound side panels that ThemeModeSet opens from a VSetting in own mode, on
 * a 1920 by 1080 mdpi screen. It checks which rows the panels show for a given TV state and what
 * their keys write into the picture and sound managers. It also checks how BACK and MENU close a
 * panel and the menu. tv() sets the managers from TVManager.getInstance to a baseline, and the
 * tests change that state before building the menu. The helpers find views by their shown text,
 * give them focus, send keys through the root view, and pick up the panel as the newest window in
 * the window manager.
 */
package com.belrarex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrarex.ui.VSetting;
import com.belrarex.vinterface.Interfaces;
import com.belrarex.vinterface.ProgressbarItemsSetForTheme;
import com.belrarex.vinterface.ThemeModeSet;
import com.changhong.tvos.common.MiscManager;
import com.changhong.tvos.common.PictureManager;
import com.changhong.tvos.common.SoundManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.model.ChOsType;
import com.changhong.tvos.model.EnumInputSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 13: the picture and sound side panels of own mode (ThemeModeSet + ProgressbarItemsSetForTheme). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class ThemePanelsTest {
	TVManager tv;
	Activity act;
	PictureManager pm;
	MiscManager misc;
	SoundManager sm;

	/**
	 * Running this both before and after each test leaves the TV state at the baseline for
	 * whatever runs next, whether or not the test changed it.
	 */
	@Before
	@After
	public void tv() throws Exception {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		tv = TVManager.getInstance(act);
		pm = tv.getPictureManager();
		misc = tv.getMiscManager();
		sm = tv.getSoundManager();
		// All five equaliser bands start at 50, so a single right step on 10KHZ reads 51.
		sm.eq120Hz = sm.eq500Hz = sm.eq1500Hz = sm.eq5KHz = sm.eq10KHz = 50;
		sm.surround = false;
		pm.resetPictrue();
		pm.pcModeFlag = false;
		misc.contextualModel = 0;
		misc.pcbSupport4KMemc = false;
		misc.panelInfo.mePanelType = ChOsType.EnumPanelType.PANEL_LCD;
		tv.getATVPlayer().videoInfo.mbVesa = false;
		tv.getATVPlayer().videoInfo.meColorSystem = ChOsType.EnumColorSystem.COLOR_SYSTEM_PAL;
		tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
		inter().temp3dmode = 0;
		// tempinit() runs after the state fields are set. pictureRowsFollowTvState calls it again
		// after each change so the panels see the new state.
		inter().tempinit();
	}

	Interfaces inter() {
		return Interfaces.getInstance(act);
	}

	/** Shows a VSetting holding the TV source's picture-mode section, in own mode. */
	Dialog menu() {
		misc.contextualModel = 7;
		VSetting vs = new VSetting(act);
		new ThemeModeSet(act, vs, ThemeModeSet.TV);
		vs.show();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return ShadowDialog.getLatestDialog();
	}

	/** ENTER on a row of the menu; returns the side panel's window. */
	View open(Dialog menu, String row) {
		key(row(menu.getWindow().getDecorView(), row), KeyEvent.KEYCODE_ENTER);
		// The panel is looked for among the window manager's views, and the last view added is the
		// newest.
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(act.getWindowManager())).getViews();
		return views.get(views.size() - 1);
	}

	static void key(View v, int code) {
		// The view gets focus first so the keys sent through the root reach it. Two seconds of
		// idle let panels open and values update.
		v.requestFocus();
		v.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		v.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	/** Moves a bar: the first key enters it, the second steps it. */
	static void move(View panel, String row, int code) {
		key(row(panel, row), code);
		// The first key goes to the row. The second goes to whatever holds focus in the panel once
		// the first has moved it.
		key(panel.findFocus(), code);
	}

	static View row(View root, String text) {
		View t = find(root, text);
		// The loop walks up the parents until it reaches one of the two row container ids. It
		// gives null when the text is not found or no such ancestor exists.
		while (t != null && t.getId() != R.id.vch_item_first_class && t.getId() != R.id.vch_item_first_class_attach)
			t = (View) t.getParent();
		return t;
	}

	/** The shown TextView with this text. */
	static View find(View v, String text) {
		// Only shown TextViews match, so rows that are not yet shown, such as the gain rows before
		// ENTER on "色温", are not found. The search is depth-first and returns the first match.
		if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null)
				return f;
		}
		return null;
	}

	@Test
	public void ownModeRowsOpenPictureAndSoundPanels() throws Exception {
		Dialog menu = menu();
		View p = open(menu, "图像");
		// Opening the picture panel sets ProgressbarIsShow, locks the screensaver and hides the
		// menu.
		assertTrue(ProgressbarItemsSetForTheme.ProgressbarIsShow);
		assertTrue(tv.getSystemManager().screenSaverLocked);
		assertFalse(menu.isShowing());
		for (String s : new String[] { "图像设置", "对比度", "亮度", "色彩饱和度", "清晰度", "背光", "色温" })
			assertNotNull(s, find(p, s));
		// In the baseline state of an LCD panel, a PAL ATV source and no 4K MEMC support, the "色调"
		// and "运动补偿" rows are absent.
		assertNull(find(p, "色调"));
		assertNull(find(p, "运动补偿"));
		assertTrue(row(p, "背光").isFocusable());
		move(p, "对比度", KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(51, pm.contrast);
		assertNull(find(p, "红增益"));
		key(row(p, "色温"), KeyEvent.KEYCODE_ENTER);
		// The gain rows appear only after ENTER on "色温".
		assertNotNull(find(p, "红增益"));
		assertNotNull(find(p, "绿增益"));
		move(p, "蓝增益", KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(49, pm.blueGain);

		key(row(p, "亮度"), KeyEvent.KEYCODE_BACK);
		// BACK closes the panel, clears both flags and shows the menu again with focus on "自定义".
		assertFalse(ProgressbarItemsSetForTheme.ProgressbarIsShow);
		assertFalse(tv.getSystemManager().screenSaverLocked);
		assertTrue(menu.isShowing());
		assertEquals("自定义", ((TextView) menu.getCurrentFocus()).getText().toString());

		// The "声音" row is absent until ENTER is pressed on the focused "自定义" row.
		assertNull(find(menu.getWindow().getDecorView(), "声音"));
		key(menu.getCurrentFocus(), KeyEvent.KEYCODE_ENTER);
		sm.surround = true; // the row keeps its first image: on
		p = open(menu, "声音");
		for (String s : new String[] { "声音设置", "环绕声", "120HZ", "500HZ", "1.5KHZ", "5KHZ", "10KHZ" })
			assertNotNull(s, find(p, s));
		move(p, "10KHZ", KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(51, sm.eq10KHz);
		View onOff = row(p, "环绕声").findViewById(R.id.vch_switch_On);
		assertEquals(R.drawable.vch_on, shadowOf(onOff.getBackground()).getCreatedFromResId());
		key(row(p, "环绕声"), KeyEvent.KEYCODE_ENTER);
		// ENTER on the surround row turns surround off in the sound manager.
		assertFalse(sm.surround);
		key(row(p, "120HZ"), KeyEvent.KEYCODE_MENU);
		assertFalse(ProgressbarItemsSetForTheme.ProgressbarIsShow);
		assertFalse(menu.isShowing());
		// MENU closes both the panel and the menu. The loop then checks that the suspend_app hide
		// broadcast was sent.
		boolean hide = false;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			hide |= "com.changhong.system.suspend_app.hide".equals(i.getAction());
		assertTrue(hide);
	}

	@Test
	public void pictureRowsFollowTvState() throws Exception {
		// PC mode on a VESA HDMI signal, OLED panel, TV with sport option
		tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_HDMI;
		tv.getATVPlayer().videoInfo.mbVesa = true;
		pm.pcModeFlag = true;
		misc.panelInfo.mePanelType = ChOsType.EnumPanelType.PANEL_OLED;
		misc.pcbSupport4KMemc = true;
		inter().tempinit();
		View p = open(menu(), "图像");
		assertNotNull(find(p, "对比度"));
		assertNotNull(find(p, "运动补偿"));
		for (String s : new String[] { "色彩饱和度", "清晰度", "色调", "背光" })
			assertNull(s, find(p, s));
		key(row(p, "运动补偿"), KeyEvent.KEYCODE_ENTER);
		key(find(p, "开"), KeyEvent.KEYCODE_ENTER);
		// ENTER on "运动补偿" shows its choices, and ENTER on "开" sets memcFlag to 1.
		assertEquals(1, pm.memcFlag);
		// MENU closes the panel and menu before the state is changed for the second case.
		key(row(p, "对比度"), KeyEvent.KEYCODE_MENU);

		// NTSC on ATV, LCD panel in a 3D mode
		tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
		tv.getATVPlayer().videoInfo.meColorSystem = ChOsType.EnumColorSystem.COLOR_SYSTEM_NTSC;
		misc.panelInfo.mePanelType = ChOsType.EnumPanelType.PANEL_LCD;
		inter().temp3dmode = 1;
		inter().tempinit();
		p = open(menu(), "图像");
		assertNotNull(find(p, "色彩饱和度"));
		assertNotNull(find(p, "清晰度"));
		// On NTSC ATV with an LCD panel in 3D mode, the backlight row is shown but cannot take
		// focus, while at the baseline it can.
		assertFalse(row(p, "背光").isFocusable());
		move(p, "色调", KeyEvent.KEYCODE_DPAD_LEFT);
		// One left step on the hue row leaves hue at -1.
		assertEquals(-1, pm.hue);
	}
}
