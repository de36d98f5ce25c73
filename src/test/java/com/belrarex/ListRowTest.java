/*
 * Robolectric tests for list rows: seek-bar, on/off switch, jump and pull-down rows, driven by
 * D-pad key events sent to the settings dialog or to an activity. start() launches SettingMenu,
 * waits for its dialog and reads its VListView by reflection, so rows can be found by title. key()
 * sends a full press, then lets the main looper run for a second in 16 ms steps so animations and
 * posted work finish. Other tests build rows and pages by hand in a bare activity, after clearing
 * the same static flags.
 */
package com.belrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrarex.anmi.UpAnimation;
import com.belrarex.anmi.WindAnimation;
import com.belrarex.test.SettingMenu;
import com.belrarex.ui.VListView;
import com.belrarex.ui.VListViewItem;
import com.belrarex.ui.VListViewItemBase;
import com.belrarex.ui.VSetting;
import com.belrarex.ui.VSettingItem;
import com.belrarex.vinterface.VSeekbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Jobs 3-6: seek-bar, on/off, jump and pull-down rows, mostly through SettingMenu. */
@RunWith(RobolectricTestRunner.class)
public class ListRowTest {
	/**
	 * The dialog that key() sends events to; set by start or by a test that shows its own
	 * VSetting.
	 */
	private Dialog dialog;
	/**
	 * Set by start; used to look up rows by title and to call the list's pull-down methods.
	 */
	private VListView list;

	/** Clears static state other runs may leave behind, and gives a context. */
	private static Activity activity() {
		reset();
		// setup() takes the activity through resume, so views attached to it can take focus and
		// get key events.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static void reset() {
		VSetting.Mode_4K = false;
		VSetting.iswindow = false;
		VListViewItem.collpaseAnmi = false;
	}

	/** Starts SettingMenu, lets keys count, and returns its row titled title. */
	private VListViewItem start(String title) {
		reset();
		// setup runs the menu's lifecycle, and 3 s of idle time lets its dialog open and its
		// posted work and animations finish.
		SettingMenu menu = Robolectric.buildActivity(SettingMenu.class).setup().get();
		idle(3000);
		dialog = ShadowDialog.getLatestDialog();
		// vListView is a private field of SettingMenu.
		list = ReflectionHelpers.getField(menu, "vListView"); // the list it built
		return list.getItemByTitle(title);
	}

	private void key(int code) {
		// A full press; the idle afterwards lets animations started by the key finish before the
		// caller asserts.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle(1000);
	}

	/** In frame-sized steps, so that animations move on with the clock. */
	private static void idle(long ms) {
		// Stepping 16 ms at a time, about one frame at 60 Hz, gives animations one frame per step
		// instead of a single jump past their end; 3000 ms takes 188 steps.
		for (long t = 0; t < ms; t += 16) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * The cast is unchecked: the caller's target type must match the view behind that id.
	 */
	private static <T extends View> T in(VListViewItem row, int id) {
		return row.getView().findViewById(id);
	}

	private static String text(VListViewItem row, int id) {
		// Trimmed, so whitespace around the label does not affect comparisons.
		return ((TextView) in(row, id)).getText().toString().trim();
	}

	private static int image(View v) {
		// Identifies a background by the resource id it was created from, through Robolectric's
		// shadow.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/**
	 * Keeps the last number a row passed to onClickItemView; -1 means it was never called.
	 */
	private static class Rec implements VListViewItemBase.OnItemViewClickListener {
		int last = -1;

		public void onClickItemView(int n) {
			last = n;
		}

		/**
		 * Returns null; the tests never use it.
		 */
		public View getView() {
			return null;
		}
	}

	@Test
	public void seekBarRowStepsByKeysAndRefresh() {
		VListViewItem seek = start("音量啊");
		Rec rec = new Rec();
		seek.setOnClickListener(rec);
		// Starts at 23, the value SettingMenu sets up.
		SeekBar bar = in(seek, R.id.vch_seek);
		assertEquals(23, bar.getProgress());
		assertEquals("音量", text(seek, R.id.vch_seekbar_title));
		key(KeyEvent.KEYCODE_DPAD_RIGHT); // category -> pane, the seek row takes focus
		key(KeyEvent.KEYCODE_DPAD_RIGHT); // the first press on the row only enters the bar
		assertTrue(bar.isFocused());
		assertEquals(23, bar.getProgress());
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// Each press moves one step, and the label and the listener get the new value.
		assertEquals(24, bar.getProgress());
		assertEquals("24", text(seek, R.id.vch_progress));
		assertEquals(24, rec.last);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(22, bar.getProgress());
		assertEquals("22", text(seek, R.id.vch_progress));
		assertEquals(22, rec.last);
		// refreshSeekbar returns true and, after a short idle, updates the bar, the label and the
		// listener alike.
		assertTrue(seek.refreshSeekbar(60));
		idle(100);
		assertEquals(60, bar.getProgress());
		assertEquals("60", text(seek, R.id.vch_progress));
		assertEquals(60, rec.last);
	}

	@Test
	public void seekBarKeepsStartTotalAndLabels() {
		Activity act = activity();
		VListViewItem big = new VListViewItem(act, "b", "", VListViewItem.SeekBar);
		big.addSeekBarItem(new VSeekbar("x", 150, 200));
		assertEquals(150, ((SeekBar) in(big, R.id.vch_seek)).getProgress()); // max is set first
		VListViewItem from10 = new VListViewItem(act, "s", "", VListViewItem.SeekBar);
		Rec rec = new Rec();
		from10.setOnClickListener(rec);
		// With a start of 10 the bar holds value minus start: 25 shows as 15 and a refresh to 30
		// as 20, while the listener and label get the real value 30.
		from10.addSeekBarItem(new VSeekbar("x", 25, 100, 10));
		SeekBar bar = in(from10, R.id.vch_seek);
		assertEquals(15, bar.getProgress());
		from10.refreshSeekbar(30);
		idle(100);
		assertEquals(20, bar.getProgress());
		assertEquals(30, rec.last);
		assertEquals("30", text(from10, R.id.vch_progress));
		VListViewItem named = new VListViewItem(act, "n", "", VListViewItem.SeekBar);
		// Named steps: value 1 picks the second label, and value 2 the third.
		named.addSeekBarItem(new VSeekbar("x", 1, 2, new String[] { "低", "中", "高" }));
		assertEquals("中", text(named, R.id.vch_progress));
		named.refreshSeekbar(2);
		idle(100);
		assertEquals("高", text(named, R.id.vch_progress));
		// A key the row does not use is passed to its list once.
		int[] told = { 0 };
		VListViewItem counted = new VListViewItem(act, "c", "", VListViewItem.SeekBar) {
			{
				// The listener counts its calls and returns false, because ++told[0] is never
				// below 0.
				setOnKeyListener((OnItemOnKeyListener) (v, k, e) -> ++told[0] < 0);
			}
		};
		counted.addSeekBarItem(new VSeekbar("x", 1, 2));
		act.setContentView(counted.getView());
		idle(100);
		in(counted, R.id.vch_item_first_class_attach).requestFocus();
		// Only ACTION_DOWN is sent, so the single count comes from this one event.
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(1, told[0]);
	}

	@Test
	public void switchRowFlipsAndDrivesTheSeekBar() {
		VListViewItem sw = start("我刷新那个seekbar");
		VListViewItem seek = list.getItemByTitle("音量啊");
		ImageView pic = in(sw, R.id.vch_switch_On);
		// In the default locale the e-prefixed images are used; the zh-rCN test expects the images
		// without the prefix.
		assertEquals(R.drawable.evch_on, image(pic));
		sw.requestfouse();
		// Switching off sets the seek row to 11, fully opaque and focusable; switching back on
		// dims it to 0.3 alpha and makes it unfocusable.
		key(KeyEvent.KEYCODE_ENTER);
		assertEquals(R.drawable.evch_off, image(pic));
		assertEquals(11, ((SeekBar) in(seek, R.id.vch_seek)).getProgress());
		assertEquals("11", text(seek, R.id.vch_progress));
		assertEquals(1f, seek.getView().getAlpha(), 0.01);
		assertTrue(in(seek, R.id.vch_item_first_class_attach).isFocusable());
		key(KeyEvent.KEYCODE_ENTER);
		assertEquals(R.drawable.evch_on, image(pic));
		assertEquals(0.3f, seek.getView().getAlpha(), 0.01);
		assertFalse(in(seek, R.id.vch_item_first_class_attach).isFocusable());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void switchShowsChineseImagesAndReportsOneOrZero() {
		VListViewItem sw = start("我刷新那个seekbar");
		Rec rec = new Rec();
		sw.setOnClickListener(rec);
		ImageView pic = in(sw, R.id.vch_switch_On);
		assertEquals(R.drawable.vch_on, image(pic));
		sw.requestfouse();
		key(KeyEvent.KEYCODE_ENTER);
		assertEquals(R.drawable.vch_off, image(pic));
		// Off reports 0 and on reports 1.
		assertEquals(0, rec.last);
		key(KeyEvent.KEYCODE_ENTER);
		assertEquals(R.drawable.vch_on, image(pic));
		assertEquals(1, rec.last);
		sw.setSwitchOn(false); // no click: the listener is not told
		assertEquals(R.drawable.vch_off, image(pic));
		assertEquals(1, rec.last);
	}

	private View title(int id) {
		// Title views live in the dialog's window, outside any row.
		return dialog.getWindow().getDecorView().findViewById(id);
	}

	@Test
	public void jumpRowShowsTargetInTitleTrail() {
		VListViewItem jump = start("我是个跳转呀");
		jump.requestfouse();
		key(KeyEvent.KEYCODE_ENTER);
		// After the jump the first title is the target page and the second is the page it came
		// from.
		assertEquals("自定义", ((TextView) title(R.id.vch_setting_item_dec_title_first)).getText());
		assertEquals("一桌子菜", ((TextView) title(R.id.vch_setting_item_dec_title_second)).getText());
		assertTrue(title(R.id.vch_setting_item_dec_title_second).isShown());
		assertTrue(title(R.id.vch_setting_item_dec_title_icon).isShown());
		assertFalse(jump.getView().isShown());
		// v2 is read by reflection from the context of the list's view.
		VListView v2 = ReflectionHelpers.getField(list.getView().getContext(), "v2");
		assertTrue(v2.getItemByTitle("hi 我是开关").getView().isShown()); // the pane shows 自定义's rows
	}

	/**
	 * Wraps rows in a VListView and a titled VSettingItem, the form that jumpToNextItem and
	 * backToNextItem take.
	 */
	private static VSettingItem page(Activity act, String title, VListViewItem... rows) {
		VListView l = new VListView(act);
		for (VListViewItem r : rows) {
			l.addListViewItem(r);
		}
		VSettingItem page = new VSettingItem(act);
		page.setTitle(title);
		page.setVListView(l);
		return page;
	}

	@Test
	public void jumpCascadesTheTargetListInAndBackRestoresTheBase() {
		Activity act = activity();
		VListViewItem b1 = new VListViewItem(act, "b1", "", VListViewItem.Text_pure);
		VListViewItem t1 = new VListViewItem(act, "t1", "", VListViewItem.Text_pure);
		VListViewItem t2 = new VListViewItem(act, "t2", "", VListViewItem.Text_pure);
		VSettingItem base = page(act, "A", b1);
		VSettingItem target = page(act, "B", t1, t2);
		VSetting setting = new VSetting(act);
		setting.addItem(base);
		setting.show();
		idle(3000);
		dialog = ShadowDialog.getLatestDialog();
		ShadowChoreographer.setPaused(true); // frames only as the clock is moved
		assertFalse(setting.jumpToNextItem(target, base)); // the base must be a category
		assertTrue(setting.jumpToNextItem(base, target));
		// Target rows start INVISIBLE and are shown one at a time, each with WindAnimation.
		assertEquals(View.INVISIBLE, t1.getView().getVisibility());
		idle(60); // rows come in one by one, 50 ms apart
		assertEquals(View.VISIBLE, t1.getView().getVisibility());
		assertTrue(t1.getView().getAnimation() instanceof WindAnimation);
		assertEquals(View.INVISIBLE, t2.getView().getVisibility());
		idle(400); // then vch_shake_left
		// 400 ms later both rows have moved on to a TranslateAnimation.
		assertTrue(t1.getView().getAnimation() instanceof TranslateAnimation);
		assertTrue(t2.getView().getAnimation() instanceof TranslateAnimation);
		assertTrue(t2.getView().isShown());
		assertFalse(b1.getView().isShown());
		assertEquals("B", ((TextView) title(R.id.vch_setting_item_dec_title_first)).getText());
		assertEquals("A", ((TextView) title(R.id.vch_setting_item_dec_title_second)).getText());
		// Going back with base as both arguments restores A's rows and leaves only the first title
		// shown.
		assertTrue(setting.backToNextItem(base, base));
		idle(1000);
		assertTrue(b1.getView().isShown());
		assertFalse(t1.getView().isShown());
		assertEquals("A", ((TextView) title(R.id.vch_setting_item_dec_title_first)).getText());
		assertFalse(title(R.id.vch_setting_item_dec_title_second).isShown());
	}

	/** Panel, arrow, spacers around the row (children 0, 4, 6 of the list) and the listener. */
	private void assertPulled(VListViewItem pull, int[] state, boolean open) {
		View panel = in(pull, R.id.vch_item_second_class);
		ViewGroup rows = (ViewGroup) pull.getView().getParent();
		assertEquals(open ? View.VISIBLE : View.GONE, panel.getVisibility());
		assertEquals(open ? R.drawable.vch_up : R.drawable.vch_down, image(in(pull, R.id.vch_Pull_down)));
		assertEquals(open ? View.GONE : View.VISIBLE, rows.getChildAt(0).getVisibility());
		assertEquals(open ? View.VISIBLE : View.GONE, rows.getChildAt(4).getVisibility());
		assertEquals(open ? View.VISIBLE : View.GONE, rows.getChildAt(6).getVisibility());
		// The listener gets 1 on open and 0 on close.
		assertEquals(open ? 1 : 0, state[0]);
		if (open) {
			RadioGroup radios = (RadioGroup) ((ViewGroup) panel).getChildAt(0);
			// An open panel holds a RadioGroup of 10 buttons, with id 1 checked.
			assertEquals(10, radios.getChildCount());
			assertEquals(1, radios.getCheckedRadioButtonId());
			// instanceof also accepts UpAnimation subclasses, such as UpforLastAnimation.
			assertTrue(list.getItemByTitle("音量啊").getView().getAnimation() instanceof UpAnimation);
		}
	}

	@Test
	public void pullDownRowOpensAndClosesByKeysAndCalls() {
		VListViewItem pull = start("NHFHSDF");
		int[] state = { -1 };
		pull.setOnPulldownListener(n -> state[0] = n);
		// The pull-down row is child 5 of its parent, between spacers 4 and 6.
		assertEquals(pull.getView(), ((ViewGroup) pull.getView().getParent()).getChildAt(5));
		pull.requestfouse();
		// ENTER opens the panel and LEFT closes it.
		key(KeyEvent.KEYCODE_ENTER);
		assertPulled(pull, state, true);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertPulled(pull, state, false);
		// The calls do the same as the keys: PullDown(true) then openpulldown opens the panel, and
		// colsepulldown closes it.
		pull.PullDown(true);
		list.openpulldown(pull);
		idle(1000);
		assertPulled(pull, state, true);
		list.colsepulldown();
		idle(1000);
		assertPulled(pull, state, false);
	}
}
