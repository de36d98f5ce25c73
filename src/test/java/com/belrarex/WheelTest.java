/*
 * Robolectric tests drive WheelView and the province/provider selector only through key events and
 * setters. They read the results back from getCurrentItem, from the texts one draw pass emits, and
 * from the listener calls recorded in calls. wheel() wires every change and confirm of a plain
 * wheel into calls, so each test asserts the exact ordered event sequence. The selector test
 * writes only the selector's own code callback there.
 */
package com.belrarex;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;

import com.belrarex.wheel.DTVProvider;
import com.belrarex.wheel.DTVProviderList;
import com.belrarex.wheel.DTVProviderSelector;
import com.belrarex.wheel.ListWheelAdapter;
import com.belrarex.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelTest {
	/**
	 * JUnit builds a new WheelTest for every test, so each test gets its own activity and an empty
	 * calls list.
	 */
	Activity activity = Robolectric.setupActivity(Activity.class);
	List<String> calls = new ArrayList<>();

	/**
	 * Sends the down half and then the up half, so a handler acting on either one sees a whole
	 * press.
	 */
	static void key(View v, int keyCode) {
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	// The texts the wheel draws, top row first.
	static List<String> shown(WheelView w) {
		// Only the drawText(String, float, float, Paint) overload is recorded, and blank rows past
		// a non-cyclic wheel's ends draw nothing, so they are absent from the list rather than
		// empty strings.
		List<String> texts = new ArrayList<>();
		w.draw(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	WheelView wheel(boolean cyclic, String... items) {
		WheelView w = new WheelView(activity);
		w.setAdapter(new ListWheelAdapter<String>(Arrays.asList(items)));
		w.setCyclic(cyclic);
		// A change is recorded as old and new index, so moving from 0 to 1 gives "0>1"; a confirm
		// gives "ok" plus the index.
		w.addChangingListener((wv, o, n) -> calls.add(o + ">" + n));
		w.addOKListener((wv, v) -> calls.add("ok" + v));
		return w;
	}

	@Test
	public void pickerReloadsProvidersOnProvinceChangeAndReportsTheCode() {
		DTVProviderList list = new DTVProviderList();
		list.add(new DTVProvider("四川", "川网", 101));
		list.add(new DTVProvider("四川", "成都", 102));
		list.add(new DTVProvider("北京", "歌华", 201));
		list.add(new DTVProvider("北京", "北京有线", 202));
		list.add(new DTVProvider("北京", "数字", 203));
		DTVProviderSelector selector = new DTVProviderSelector(activity, list);
		selector.SetOnclickListener((w, code) -> calls.add("code" + code));
		View root = selector.getView();
		activity.setContentView(root);
		WheelView province = root.findViewById(R.id.province_scroller);
		WheelView provider = root.findViewById(R.id.provider_scroller);
		// The province wheel wraps: 四川 at index 0 sits in the middle with 北京 on both sides. The
		// provider wheel, at 川网, leaves its upper row blank, so only two texts come out.
		assertEquals(Arrays.asList("北京", "四川", "北京"), shown(province));
		assertEquals(Arrays.asList("川网", "成都"), shown(provider));

		// Moving the province reloads the provider wheel with that province's three providers.
		key(province, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1, province.getCurrentItem());
		assertEquals(Arrays.asList("歌华", "北京有线", "数字"), shown(provider));
		key(provider, KeyEvent.KEYCODE_DPAD_DOWN);
		key(provider, KeyEvent.KEYCODE_DPAD_DOWN);
		// Two DOWNs reach 数字, whose code 203 the selector reports on CENTER.
		key(provider, KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(Arrays.asList("code203"), calls);

		// Back to the first province (the province wheel wraps): its list, from its first row.
		key(province, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(0, province.getCurrentItem());
		assertEquals(0, provider.getCurrentItem());
		// ENTER confirms just as DPAD_CENTER does, here with 川网's code 101.
		key(provider, KeyEvent.KEYCODE_ENTER);
		assertEquals(Arrays.asList("code203", "code101"), calls);
	}

	@Test
	public void nonCyclicWheelStopsAtTheEndsAndLeavesRowsBlank() {
		WheelView w = wheel(false, "a", "b", "c", "d");
		// UP at index 0 stays there and records no change event.
		key(w, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0, w.getCurrentItem());
		// Five rows are centred on the current one; the two above index 0 are blank, leaving a, b,
		// c.
		assertEquals(Arrays.asList("a", "b", "c"), shown(w));
		// Four DOWNs but only three moves: the last press, at index 3, is ignored, so three change
		// events.
		key(w, KeyEvent.KEYCODE_DPAD_DOWN);
		key(w, KeyEvent.KEYCODE_DPAD_DOWN);
		key(w, KeyEvent.KEYCODE_DPAD_DOWN);
		key(w, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(3, w.getCurrentItem());
		assertEquals(Arrays.asList("b", "c", "d"), shown(w));
		// Setting the current index again, or the out-of-range 4 and -1, adds nothing to calls, as
		// the final assert shows.
		w.setCurrentItem(3);
		w.setCurrentItem(4);
		w.setCurrentItem(-1);
		key(w, KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(Arrays.asList("0>1", "1>2", "2>3", "ok3"), calls);
	}

	@Test
	public void cyclicWheelWrapsBothWays() {
		WheelView w = wheel(true, "a", "b", "c", "d", "e");
		// UP from 0 wraps to the last index, giving "0>4", and the five rows around e wrap to c,
		// d, e, a, b.
		key(w, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(4, w.getCurrentItem());
		assertEquals(Arrays.asList("c", "d", "e", "a", "b"), shown(w));
		key(w, KeyEvent.KEYCODE_DPAD_DOWN);
		// 7 wraps modulo the five items to 2, so the event is "0>2".
		w.setCurrentItem(7);
		key(w, KeyEvent.KEYCODE_ENTER);
		assertEquals(Arrays.asList("0>4", "4>0", "0>2", "ok2"), calls);
		// A new list starts at its first row, silently; an empty wheel has nothing to confirm.
		w.setAdapter(new ListWheelAdapter<String>(new ArrayList<String>()));
		assertEquals(0, w.getCurrentItem());
		key(w, KeyEvent.KEYCODE_DPAD_DOWN);
		key(w, KeyEvent.KEYCODE_ENTER);
		assertTrue(shown(w).isEmpty());
		// calls still holds only the four earlier entries: the reset to 0 fired no event, and DOWN
		// and ENTER on the empty wheel did nothing.
		assertEquals(4, calls.size());
		// Length is counted in characters: 重庆有线 has 4, more than 川网 with 2 and a with 1.
		assertEquals(4, new ListWheelAdapter<String>(Arrays.asList("川网", "重庆有线", "a")).getMaximumLength());
	}
}
