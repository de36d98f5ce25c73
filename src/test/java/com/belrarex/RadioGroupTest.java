/*
 * Tests VRadioGroup, which turns VRadio labels into RadioButtons in one RadioGroup and reports
 * key, touch, click and check events to its OnVRadioGroupListener with the radio's position.
 * build() adds three radios and calls check(1) before attaching a listener that records each call
 * as a tag such as "key0". It then sets the group's view as the activity content. key() and
 * touch() send events straight to one child. The listener always answers false, and the tests show
 * that the group still checks the radio after that.
 */
package com.belrarex;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belrarex.ui.VSetting;
import com.belrarex.vinterface.VRadio;
import com.belrarex.vinterface.VRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RadioGroupTest {
	/**
	 * LONG holds 40 single-byte characters, which is enough for covertName to cut it. The third
	 * radio therefore shows its first 34 characters plus "...".
	 */
	static final String LONG = "0123456789abcdefghijklmnopqrstuvwxyzABCD";
	List<String> calls = new ArrayList<>();
	VRadioGroup group;
	RadioGroup view;

	// A group of three radios, as a caller builds it, shown in an activity; check(1) before the build.
	void build() {
		VSetting.Mode_4K = false;
		VSetting.iswindow = false;
		// A touch is acted on only while rightnormal is true, as
		// refreshCheckClearsOnMinusOneAndIgnoresOutOfRange shows.
		VSetting.rightnormal = true;
		Activity activity = Robolectric.setupActivity(Activity.class);
		group = new VRadioGroup(activity);
		for (String s : new String[] { "A", "B", LONG })
			group.addVRadio(new VRadio(s));
		group.check(1);
		group.setOnVRadioGroupListener(new VRadioGroup.OnVRadioGroupListener() {
			public boolean onKey(int keyCode, KeyEvent event, int i) {
				calls.add("key" + i);
				return false;
			}

			public boolean onTouch(View v, MotionEvent event, int i) {
				calls.add("touch" + i);
				return false;
			}

			public void onClick(int i) {
				calls.add("click" + i);
			}

			public void onCheckedChange(int i) {
				calls.add("checked" + i);
			}
		});
		view = (RadioGroup) group.getVRadioGroup();
		activity.setContentView(view);
	}

	/**
	 * Returns what the down event's dispatch answered. The scan code lets a test send a key that
	 * carries only a scan code and no key code.
	 */
	boolean key(int i, int keyCode, int scanCode) {
		long t = SystemClock.uptimeMillis();
		View b = view.getChildAt(i);
		boolean down = b.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, keyCode, 0, 0, 0, scanCode));
		b.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, keyCode, 0, 0, 0, scanCode));
		return down;
	}

	void touch(int i) {
		// Only ACTION_DOWN is sent, at (1,1). The tests expect that alone to check the radio and
		// give it focus.
		view.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	@Test
	public void enterScanCodeAndTouchCheckARadioAndTellItsPosition() {
		build();
		assertEquals(3, view.getChildCount());
		// Radio ids equal their positions, so the checked id is also the index.
		assertEquals(1, view.getCheckedRadioButtonId());
		assertEquals("0123456789abcdefghijklmnopqrstuvwx...", ((RadioButton) view.getChildAt(2)).getText().toString());

		key(0, KeyEvent.KEYCODE_ENTER, 0);
		assertEquals(0, view.getCheckedRadioButtonId());
		assertTrue(calls.contains("key0"));
		assertTrue(calls.contains("checked0"));
		assertTrue(calls.contains("click0"));

		calls.clear();
		// The remote's OK by scan code alone; no confirm key code, so no click does it.
		key(2, KeyEvent.KEYCODE_UNKNOWN, 232);
		assertEquals(2, view.getCheckedRadioButtonId());
		// getSelecedIndex follows the checked radio, here the one chosen by scan code.
		assertEquals(2, group.getSelecedIndex());
		assertTrue(calls.contains("checked2"));

		calls.clear();
		touch(1);
		assertEquals(1, view.getCheckedRadioButtonId());
		assertTrue(calls.contains("touch1"));
		assertTrue(calls.contains("checked1"));
		assertTrue(view.getChildAt(1).hasFocus());
	}

	@Test
	public void refreshCheckClearsOnMinusOneAndIgnoresOutOfRange() {
		build();
		group.refreshCheck(2);
		assertEquals(2, view.getCheckedRadioButtonId());
		assertTrue(calls.contains("checked2"));
		// 7 is past the last index 2, so nothing changes. -1 below clears every radio.
		group.refreshCheck(7);
		assertEquals(2, view.getCheckedRadioButtonId());
		group.refreshCheck(-1);
		assertEquals(-1, view.getCheckedRadioButtonId());
		for (int i = 0; i < 3; i++)
			assertFalse(((RadioButton) view.getChildAt(i)).isChecked());
		// While the pane is not in normal state, a touch is swallowed and changes nothing.
		VSetting.rightnormal = false;
		calls.clear();
		touch(0);
		assertEquals(-1, view.getCheckedRadioButtonId());
		assertTrue(calls.isEmpty());
		// With no listener a touch still checks the radio.
		VSetting.rightnormal = true;
		group.setOnVRadioGroupListener(null);
		touch(0);
		assertEquals(0, view.getCheckedRadioButtonId());
	}

	@Test
	public void longLabelsAreCutTo34GbkBytesKeepingTheFirstCharacter() {
		assertEquals("0123456789abcdefghijklmnopqrstuvwx...", VRadioGroup.covertName(LONG));
		String shortOne = LONG.substring(1);
		// A 39-character ASCII label comes back uncut as the same String instance.
		assertSame(shortOne, VRadioGroup.covertName(shortOne));
		// Two GBK bytes a character: 20 characters are 40 bytes, 17 of them are kept.
		String cn = "一二三四五六七八九十甲乙丙丁戊己庚辛壬癸";
		assertEquals(cn.substring(0, 17) + "...", VRadioGroup.covertName(cn));
		// A mixed label stops at the first character that reaches 34 bytes.
		assertEquals("a" + cn.substring(0, 17) + "...", VRadioGroup.covertName("a" + cn));
	}
}
