/*
 * Launches SettingMenu and checks the menu dialog it shows. The test covers the main title, the
 * two categories with the first one focused, and the first category's rows with their controls and
 * values.
 */
package com.belrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrarex.test.SettingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingMenuTest {

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsMultimediaMenu() {
		Robolectric.buildActivity(SettingMenu.class).setup();
		// Three seconds let the dialog open and its posted work run before views are read.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View root = dialog.getWindow().getDecorView();
		assertEquals("多媒体设置", text(root, R.id.vch_main_title));
		ViewGroup column = root.findViewById(R.id.vch_setting_menu);
		assertEquals(2, column.getChildCount());
		assertEquals("一桌子菜", text(column.getChildAt(0), R.id.vch_menu_item_title));
		assertEquals("自定义", text(column.getChildAt(1), R.id.vch_menu_item_title));
		assertTrue(column.getChildAt(0).isFocused());
		assertEquals("一桌子菜", text(root, R.id.vch_setting_item_dec_title_first));
		// the first category's list: spacer, seek bar, switch, jump, spacer, pull-down, spacer
		ViewGroup rows = root.findViewById(R.id.vch_item_dec_cont).findViewById(R.id.vch_test_items);
		// Only children 1, 2, 3 and 5 are real rows, so those are the indices read below.
		SeekBar bar = rows.getChildAt(1).findViewById(R.id.vch_seek);
		assertTrue(bar.isShown());
		assertEquals(100, bar.getMax());
		assertEquals(23, bar.getProgress());
		assertEquals("音量", text(rows.getChildAt(1), R.id.vch_seekbar_title));
		// The progress of 23 is also shown as text in vch_progress.
		assertEquals("23", text(rows.getChildAt(1), R.id.vch_progress));
		View onOff = rows.getChildAt(2).findViewById(R.id.vch_switch_On);
		assertTrue(onOff.isShown());
		// The switch in its on state is drawn with evch_on. The surround switch in ThemePanelsTest
		// uses vch_on instead.
		assertEquals(R.drawable.evch_on, shadowOf(onOff.getBackground()).getCreatedFromResId());
		assertTrue(rows.getChildAt(3).findViewById(R.id.vch_Jump_To).isShown());
		assertTrue(rows.getChildAt(5).findViewById(R.id.vch_Pull_down).isShown());
	}
}
