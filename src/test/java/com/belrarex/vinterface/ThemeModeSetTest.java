/*
 * Robolectric tests drive the picture-mode section ThemeModeSet inside a VSetting menu dialog only
 * through keys, touch and broadcasts. Results are read from the TV platform fields
 * (contextualModel, factoryMode, screen-saver lock), from the radio buttons' labels and checked
 * states, and from started activities and windows. build() sets platform state first because the
 * section reads it while being constructed. open() then shows the menu, waits for its dialog and
 * presses RIGHT into the pane, so radios holds the pane's presets in order. Service codes are
 * typed on the first preset through type() and show up in the number panel's panelOnShow flag.
 */
package com.belrarex.vinterface;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrarex.ui.VSetting;
import com.changhong.softkeyboard.CHSoftKeyboardManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.model.ChOsType;
import com.changhong.tvos.model.EnumInputSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 12 (picture-mode section) and 14 (service codes), through a caller's VSetting with a ThemeModeSet. */
@RunWith(RobolectricTestRunner.class)
public class ThemeModeSetTest {
	/**
	 * Indexed by mode id, not by radio position: TV offers ids 0, 1, 4, 5, 7, so its fourth radio
	 * is id 5, 体育.
	 */
	static final String[] NAMES = { "标准", "夜景", "电影", "文本", "音乐", "体育", "游戏", "自定义" };
	Activity act;
	VSetting menu;
	TVManager tv;
	Dialog dialog;
	/**
	 * Both are replaced by every open(); key() dispatches through dialog, so open() must have run
	 * first.
	 */
	List<RadioButton> radios;

	/** Sets the TV (ATV input, TV app running), builds the section for source on a VSetting and shows it. */
	private ThemeModeSet build(int source, int mode, boolean threeD) throws Exception {
		// The flag is static and outlives one test, so each build sets it off again.
		VSetting.Mode_4K = false;
		act = Robolectric.buildActivity(Activity.class).setup().get();
		tv = TVManager.getInstance(act);
		tv.getMiscManager().contextualModel = mode;
		tv.getMiscManager().factoryMode = false;
		tv.getThreeDimensionManager().mode3D = threeD ? ChOsType.ENUM3DMode.CH_3D_MODE_SIDE_BY_SIDE : ChOsType.ENUM3DMode.CH_3D_MODE_OFF;
		tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
		tv.getSystemManager().atvDtvApkRunning = true;
		CHSoftKeyboardManager.getInstance(act).panelOnShow = false;
		// menu is kept so open() can show it; the section is built only after the state above is
		// in place.
		return new ThemeModeSet(act, menu = new VSetting(act), source);
	}

	/** build, show the menu, RIGHT into the pane. */
	private ThemeModeSet open(int source, int mode, boolean threeD) throws Exception {
		ThemeModeSet t = build(source, mode, threeD);
		menu.show();
		// Up to 2 seconds of queued looper work runs so the dialog exists before the latest one is
		// taken.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		dialog = ShadowDialog.getLatestDialog();
		// RIGHT from the column's focused entry moves focus into the section's pane.
		key(dialog.getCurrentFocus(), KEYCODE_DPAD_RIGHT, 0);
		radios = radios(dialog.getWindow().getDecorView());
		return t;
	}

	private void key(View v, int code, int scan) {
		v.requestFocus();
		// Focus first, then both halves through the dialog, which routes them to the focused view.
		// The scan code lets a test send keycode 0 with scan 232 alone.
		for (int action : new int[] { ACTION_DOWN, ACTION_UP })
			dialog.dispatchKeyEvent(new KeyEvent(0, 0, action, code, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, scan));
		// Handlers posted up to 500 ms ahead run before the caller asserts.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
	}

	/** Keys on the first preset: U, R, D are arrows, digits are digits. */
	private void type(String keys) {
		for (char c : keys.toCharArray())
			key(radios.get(0), c == 'U' ? KEYCODE_DPAD_UP : c == 'R' ? KEYCODE_DPAD_RIGHT : c == 'D' ? KEYCODE_DPAD_DOWN : KEYCODE_0 + c - '0', 0);
	}

	private static List<View> all(View v, List<View> out) {
		out.add(v);
		// A pre-order walk: the loop condition lets only ViewGroups recurse into children.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			all(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	private static List<RadioButton> radios(View root) {
		List<RadioButton> r = new ArrayList<>();
		for (View v : all(root, new ArrayList<>()))
			if (v instanceof RadioButton) r.add((RadioButton) v);
		return r;
	}

	/** Labels of the radios, * after a checked one. */
	private static String shown(View root) {
		StringBuilder s = new StringBuilder();
		// Mode 5 on TV gives "标准 夜景 音乐 体育* 自定义"; trim drops the trailing space.
		for (RadioButton r : radios(root)) s.append(r.getText()).append(r.isChecked() ? "* " : " ");
		return s.toString().trim();
	}

	/** Shown TextViews with that text in the menu. */
	private int count(String text) {
		int n = 0;
		for (View v : all(dialog.getWindow().getDecorView(), new ArrayList<>()))
			if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) n++;
		return n;
	}

	private boolean rowsShown() {
		// True only when the titles 图像 and 声音 are both visible, once each.
		return count("图像") + count("声音") == 2;
	}

	private int mode() throws Exception {
		return tv.getMiscManager().contextualModel;
	}

	private static int infoWindows(ShadowWindowManagerImpl wm) {
		int n = 0;
		// Counted rather than tested for presence, because earlier opens in the same test can
		// leave such windows behind.
		for (View v : wm.getViews()) if (v instanceof vMenuSystemInfoImage) n++;
		return n;
	}

	/** Job 12: TV presets, the TV's mode checked, choosing by ENTER, 232, touch; own mode's rows; refresh. */
	@Test
	public void job12_pickPresetOrOwnMode() throws Exception {
		ThemeModeSet t = open(ThemeModeSet.TV, 5, false);
		View pane = dialog.getWindow().getDecorView();
		assertTrue(count("情景模式") > 0);
		// TV's ids 0, 1, 4, 5, 7 put mode 5 at position 3; the own-mode rows are hidden because
		// focus is not on 自定义.
		assertEquals("标准 夜景 音乐 体育* 自定义", shown(pane));
		assertFalse(rowsShown());
		// Position 1 is id 1, written straight to contextualModel.
		key(radios.get(1), KEYCODE_ENTER, 0);
		assertEquals(1, mode());
		assertEquals("标准 夜景* 音乐 体育 自定义", shown(pane));
		// Keycode 0 with scan code 232 also selects: position 0 gives id 0.
		key(radios.get(0), 0, 232);
		assertEquals(0, mode());
		// A touch down alone selects: position 2 is id 4, 音乐.
		radios.get(2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(4, mode());
		assertEquals("标准 夜景 音乐* 体育 自定义", shown(pane));
		// Position 4 is id 7, the own mode, whose rows now appear.
		key(radios.get(4), KEYCODE_DPAD_CENTER, 0);
		assertEquals(7, mode());
		assertEquals("标准 夜景 音乐 体育 自定义*", shown(pane));
		assertTrue(rowsShown());
		// The rows follow focus on 自定义: UP off it hides them and DOWN back shows them. LEFT and
		// BACK leave the pane, and BACK also takes focus off every radio.
		key(radios.get(4), KEYCODE_DPAD_UP, 0);
		assertFalse(rowsShown());
		key(radios.get(3), KEYCODE_DPAD_DOWN, 0);
		assertTrue(rowsShown());
		key(radios.get(4), KEYCODE_DPAD_LEFT, 0);
		assertFalse(rowsShown());
		key(radios.get(3), KEYCODE_DPAD_DOWN, 0);
		key(radios.get(4), KEYCODE_BACK, 0);
		assertFalse(rowsShown());
		assertFalse(dialog.getCurrentFocus() instanceof RadioButton);
		tv.getMiscManager().contextualModel = 1;
		// refresh() reads contextualModel again, so the external change to 1 moves the check to
		// 夜景.
		t.refresh();
		assertEquals("标准 夜景* 音乐 体育 自定义", shown(pane));
	}

	/** A long MENU press takes focus back to the column; a closed menu's section no longer hears it. */
	@Test
	public void longMenuPressWhileTheSectionIsShown() throws Exception {
		open(ThemeModeSet.TV, 5, false);
		Intent longPress = new Intent("TV_LongPressMenuKey");
		radios.get(1).requestFocus();
		// The long-press broadcast takes focus off the radios and back to the column.
		act.sendBroadcast(longPress);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertFalse(dialog.getCurrentFocus() instanceof RadioButton);
		menu.destroy();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// After destroy(), no receiver for this action is still registered.
		assertTrue(shadowOf(act.getApplication()).getReceiversForIntent(longPress).isEmpty());
	}

	/** initThemeList: each source's presets (ids into NAMES); VGA and HDMI..HDMI4 drop 文本 while 3D is on. */
	@Test
	public void presetsPerSource() throws Exception {
		int[] sources = { ThemeModeSet.TV, ThemeModeSet.AV, ThemeModeSet.VGA, ThemeModeSet.HDMI, ThemeModeSet.HDMI2,
				ThemeModeSet.HDMI3, ThemeModeSet.HDMI4, ThemeModeSet.USB, ThemeModeSet.YPBPR };
		String[] lists = { "01457", "014567", "0134567", "01234567", "01234567", "01234567", "01234567", "012457", "014567" };
		for (int threeD = 0; threeD < 2; threeD++)
			for (int i = 0; i < sources.length; i++) {
				String want = "";
				for (char c : lists[i].toCharArray())
					if (threeD == 0 || c != '3' || i < 2 || i > 6) // sources 2..6: VGA, HDMI..HDMI4
						want += NAMES[c - '0'] + " ";
				// Every list ends in 7, the mode built with, so only the last label carries *.
				// layout is read without showing anything, so construction alone builds the
				// radios.
				assertEquals(want.trim() + "*", shown(build(sources[i], 7, threeD == 1).layout));
			}
	}

	/** A mode id maps to its position in the source's list and back; a mode the source lacks checks none. */
	@Test
	public void checkedPresetFollowsModeId() throws Exception {
		open(ThemeModeSet.HDMI, 4, true);
		// HDMI in 3D offers ids 0, 1, 2, 4, 5, 6, 7, so mode 4 is checked at position 3.
		assertEquals("标准 夜景 电影 音乐* 体育 游戏 自定义", shown(dialog.getWindow().getDecorView()));
		// Position 4 in that list is id 5.
		key(radios.get(4), KEYCODE_ENTER, 0);
		assertEquals(5, mode());
		open(ThemeModeSet.TV, 3, false);
		// TV has no id 3, so no radio is checked and the own-mode rows stay hidden.
		assertFalse(shown(dialog.getWindow().getDecorView()).contains("*"));
		assertFalse(rowsShown());
		open(ThemeModeSet.TV, 7, false);
		assertTrue(rowsShown());
	}

	/** Job 14: UP RIGHT RIGHT on the first preset opens the number panel, 0816 enters factory mode. */
	@Test
	public void job14_serviceCode() throws Exception {
		open(ThemeModeSet.TV, 0, false);
		type("URR");
		assertTrue(CHSoftKeyboardManager.getInstance(act).panelOnShow);
		type("0816");
		// Queued work runs so that factory mode, the panel closing and the dialog dismissal have
		// all happened.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(tv.getMiscManager().factoryMode);
		assertFalse(CHSoftKeyboardManager.getInstance(act).panelOnShow);
		assertFalse(dialog.isShowing());
	}

	/** Codes match after stray digits; each starts its package; 8888 shows the system-info window, keeping the menu off ATV/DTV. */
	@Test
	public void eachCodeStartsItsMenu() throws Exception {
		String[][] codes = { { "0818", "com.changhong.spanner", "com.changhong.spanner.display.MaintainMenu" },
				{ "0828", "com.changhong.spanner", "com.changhong.spanner.display.MaintainMenu" },
				{ "0827", "com.changhong.tool", "com.changhong.tool.TVtoolActivity" },
				{ "2417", "com.changhong.commerce.listMenu", "com.changhong.commerce.listMenu.HotelMenuActivity" } };
		for (String[] c : codes) {
			open(ThemeModeSet.TV, 0, false);
			// The 9 after URR is a stray digit; the code typed after it still matches.
			type("URR9" + c[0]);
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			// Each started activity is taken from Robolectric's queue in turn, and the assertion
			// message names the code.
			Intent i = shadowOf(act.getApplication()).getNextStartedActivity();
			assertEquals(c[0], new ComponentName(c[1], c[2]), i.getComponent());
			assertFalse(c[0], dialog.isShowing());
			assertFalse(CHSoftKeyboardManager.getInstance(act).panelOnShow);
		}
		// The product name picks the image name; an empty file is enough here for the window to
		// open, as the window count shows.
		tv.getMiscManager().productName = "ThemeModeSetTest";
		File png = new File("/perm/chmw/systeminfo/ThemeModeSetTest.png");
		png.getParentFile().mkdirs();
		png.createNewFile();
		try {
			for (EnumInputSource input : new EnumInputSource[] { EnumInputSource.E_INPUT_SOURCE_ATV, EnumInputSource.E_INPUT_SOURCE_HDMI }) {
				open(ThemeModeSet.TV, 0, false);
				ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
				task.topActivity = new ComponentName("com.changhong.tv", "com.changhong.tv.Main");
				// The top task is not the file explorer, so the window starts its CPU reading.
				shadowOf((ActivityManager) act.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
				tv.getSourceManager().inputSource = input;
				// Cleared first so the assertion below shows 8888 set the lock.
				tv.getSystemManager().screenSaverLocked = false;
				ShadowWindowManagerImpl wm = Shadow.extract(act.getSystemService(WindowManager.class));
				int windows = infoWindows(wm);
				type("8888");
				Thread.sleep(100); // the CPU check divides by the /proc/stat ticks since show()
				ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
				assertTrue(tv.getSystemManager().screenSaverLocked);
				assertEquals(windows + 1, infoWindows(wm));
				// The menu dialog stays open only when the input is not ATV.
				assertEquals(input != EnumInputSource.E_INPUT_SOURCE_ATV, dialog.isShowing());
			}
		} finally {
			// Deletes the file, then each parent in turn, stopping at the first delete that fails,
			// such as a non-empty directory.
			for (File f = png; f != null && f.delete(); f = f.getParentFile());
		}
	}

	/** Out-of-order keys, other presets, the TV app off and HDMI4 open no panel; then it opens. */
	@Test
	public void sequenceStartsOverOnStrayKeys() throws Exception {
		open(ThemeModeSet.TV, 0, false);
		CHSoftKeyboardManager panel = CHSoftKeyboardManager.getInstance(act);
		// D breaks the sequence, and the RR after it, with no UP before, opens nothing.
		type("URDRR");
		assertFalse(panel.panelOnShow);
		// With no panel open, 0816 does not turn on factory mode.
		type("08D16");
		assertFalse(tv.getMiscManager().factoryMode);
		for (int k : new int[] { KEYCODE_DPAD_UP, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT })
			key(radios.get(1), k, 0);
		assertFalse(panel.panelOnShow);
		// With the TV app flag off, the sequence is ignored.
		tv.getSystemManager().atvDtvApkRunning = false;
		type("URR");
		assertFalse(panel.panelOnShow);
		tv.getSystemManager().atvDtvApkRunning = true;
		// On HDMI4 input the sequence is ignored too.
		tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_HDMI4;
		type("URR");
		assertFalse(panel.panelOnShow);
		tv.getSourceManager().inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
		// ATV input, app running, first preset: now the panel opens.
		type("URR");
		assertTrue(panel.panelOnShow);
	}
}
