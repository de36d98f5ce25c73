/*
 * Tests VSetting as a whole menu and covers the following. The menu can be shown as a dialog, a
 * window or an embedded view. DPAD keys move between the category column and the content pane, and
 * keys are ignored for about 1.5 s after opening. The menu closes on BACK, MENU, a broadcast,
 * destroy() or 200 s without a key, and categories can be greyed or hidden. build() makes three
 * categories, each holding one Jump_To row, and counts onDestroy calls. show() displays the
 * dialog, gives its window focus and captures the category views. key() injects keys through the
 * view root like system input. Much of VSetting's state is static, so build() and resetStatics()
 * reset it around each test.
 */
package com.belrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrarex.ui.VListView;
import com.belrarex.ui.VListViewItem;
import com.belrarex.ui.VSetting;
import com.belrarex.ui.VSettingItem;
import com.belrarex.vview.Vsettingdialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VSettingMenuTest {

	private Activity act;
	private VSetting menu;
	private View root;
	/**
	 * Filled by show() or by the test itself, and read again after each showing.
	 */
	private View[] cats = new View[3];
	private VListViewItem[] rows = new VListViewItem[3];
	/**
	 * Counts OnDestroyListener calls. The count keeps rising while the same menu is shown and
	 * closed several times.
	 */
	private int destroyed;

	@After
	public void resetStatics() {
		// These VSetting and Vsettingdialog flags are static and shared by every instance, so they
		// are reset after each test so the next one starts from the defaults.
		VSetting.Mode_4K = false;
		VSetting.BackToLeft = false;
		Vsettingdialog.menuUse = true;
	}

	/** A caller's menu: three categories C0..C2, each with a list of one jump row R0..R2. */
	private void build(boolean mode4k) {
		// timeUp is cleared before showing so the tests can watch it turn true after the key
		// delay.
		VSetting.timeUp = false;
		VSetting.iswindow = false;
		act = Robolectric.buildActivity(Activity.class).setup().get();
		menu = mode4k ? new VSetting(act, true) : new VSetting(act);
		menu.setTitle("T");
		for (int i = 0; i < 3; i++) {
			VSettingItem item = new VSettingItem(act);
			item.setTitle("C" + i);
			VListView list = new VListView(act);
			rows[i] = new VListViewItem(act, "R" + i, "", VListViewItem.Jump_To);
			list.addListViewItem(rows[i]);
			item.setVListView(list);
			menu.addItem(item);
		}
		menu.setOnDestroyListener(() -> destroyed++);
	}

	/**
	 * Shows the dialog and gives its window focus as the TV does. idle(0) plays the opening
	 * animations (Robolectric moves the clock about 0.9 s), then 'ms' more pass.
	 */
	private void show(long ms) {
		assertTrue(menu.show());
		Dialog dialog = ShadowDialog.getLatestDialog();
		root = dialog.getWindow().getDecorView();
		idle(0);
		((ShadowViewRootImpl) Shadow.extract(root.getViewRootImpl())).callWindowFocusChanged(true);
		ViewGroup column = root.findViewById(R.id.vch_setting_menu);
		for (int i = 0; i < 3; i++)
			cats[i] = column.getChildAt(i);
		idle(ms);
	}

	private void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** A remote key: down and up through the window, as the system delivers it. */
	private void key(int code) {
		// dispatchInputEvent sends the key through the view root's input stages, as real input
		// arrives, rather than through a view's dispatchKeyEvent.
		root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle(100);
	}

	private String trail() {
		return ((TextView) root.findViewById(R.id.vch_setting_item_dec_title_first)).getText().toString();
	}

	private boolean dialogShowing() {
		return ShadowDialog.getLatestDialog().isShowing();
	}

	@Test
	public void dpadMovesBetweenCategoriesAndIntoThePane() {
		build(false);
		show(0); // the opening animations end before the 1.5 s key delay
		assertTrue(cats[0].isFocused());
		// About 0.9 s have passed since opening, so timeUp is still false.
		assertFalse(VSetting.timeUp);
		key(KeyEvent.KEYCODE_DPAD_DOWN); // swallowed
		assertTrue(cats[0].isFocused());
		// Worked numbers: about 0.9 s plus 0.1 s plus 1.0 s is roughly 2.0 s, past the 1.5 s mark,
		// so the next DOWN is handled.
		idle(1000);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(cats[1].isFocused());
		// Moving to a category changes the trail title and swaps in that category's list.
		assertEquals("C1", trail());
		assertTrue(rows[1].getView().isShown());
		assertFalse(rows[0].getView().isShown());
		key(KeyEvent.KEYCODE_DPAD_UP);
		key(KeyEvent.KEYCODE_DPAD_UP); // wraps from the first to the last
		assertTrue(cats[2].isFocused());
		assertEquals("C2", trail());
		assertTrue(rows[2].getView().isShown());
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(root.findViewById(R.id.vch_item_dec_cont).hasFocus());
		// Entering the pane takes focusability away from the categories in the column.
		assertFalse(cats[0].isFocusable());
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(cats[2].isFocused());
		key(KeyEvent.KEYCODE_ENTER);
		// ENTER on a category also moves focus into the pane.
		assertTrue(root.findViewById(R.id.vch_item_dec_cont).hasFocus());
		menu.leftItemfouce();
		assertTrue(cats[2].isFocused());
		// leftItemfouce returns focus to the current category and makes the column focusable
		// again.
		assertTrue(cats[0].isFocusable());
	}

	@Test
	public void backMenuBroadcastAndDestroyCloseTheMenu() {
		build(false);
		// 1600 ms puts the keys past the delay.
		show(1600);
		key(KeyEvent.KEYCODE_BACK); // on a category
		assertTrue(dialogShowing()); // teardown follows 1.6 s later
		idle(1600);
		assertFalse(dialogShowing());
		assertEquals(1, destroyed);
		// The same menu is shown again, and destroyed keeps counting across showings.
		show(1600);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_BACK); // in the pane
		idle(1600);
		assertFalse(dialogShowing());
		assertEquals(2, destroyed);
		show(1600);
		key(KeyEvent.KEYCODE_MENU);
		idle(1600);
		assertFalse(dialogShowing());
		assertEquals(3, destroyed);
		show(1600);
		// The destroy-settingmenu broadcast with the extra destroy=destroywindow closes the menu.
		act.sendBroadcast(new Intent("com.changhong.broadcast.destroy.settingmenu").putExtra("destroy", "destroywindow"));
		idle(1600);
		assertFalse(dialogShowing());
		assertEquals(4, destroyed);
		show(1600);
		menu.destroy();
		idle(1600);
		assertFalse(dialogShowing());
		assertEquals(5, destroyed);
		show(1600);
		menu.setBackToLeftWork(true);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_BACK); // in the pane: back to the column
		idle(1600);
		assertTrue(dialogShowing());
		assertTrue(cats[1].isFocused());
		// With setBackToLeftWork(true), BACK in the pane returns focus to C1 and onDestroy is not
		// called.
		assertEquals(5, destroyed);
	}

	@Test
	public void noKeyFor200SecondsClosesTheMenu() {
		build(false);
		show(1600);
		idle(150_000);
		key(KeyEvent.KEYCODE_DPAD_DOWN); // a key postpones the exit
		idle(150_000);
		// Worked numbers: 300 s have passed since opening, but only 150 s since the key, so the
		// menu stays open. Another 60 s makes 210 s since the key, past 200, and the menu closes.
		assertTrue(dialogShowing());
		assertEquals(0, destroyed);
		idle(60_000);
		assertFalse(dialogShowing());
		assertTrue(destroyed > 0);
		// a closed showing leaves no timer behind, and the next one gets its own
		show(1600);
		key(KeyEvent.KEYCODE_BACK);
		idle(1600);
		long sent = destroyRequests();
		idle(250_000);
		// 250 s is longer than the 200 s timeout, so a timer left over from the closed showing
		// would have raised this count.
		assertEquals(sent, destroyRequests());
		show(1600);
		idle(150_000);
		// The new showing gets its own 200 s: it is still open at 150 s and closed by 210 s.
		assertTrue(dialogShowing());
		idle(60_000);
		assertFalse(dialogShowing());
	}

	private long destroyRequests() {
		// Counts the destroy-settingmenu broadcasts the application has sent so far.
		return shadowOf(act.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.changhong.broadcast.destroy.settingmenu".equals(i.getAction())).count();
	}

	@Test
	public void showWindowAndHide() {
		build(false);
		assertTrue(menu.showWindow(0));
		idle(0);
		// showWindow opens no dialog, so the root is reached through a row's view.
		root = rows[0].getView().getRootView();
		assertTrue(root.isAttachedToWindow());
		assertEquals("T", ((TextView) root.findViewById(R.id.vch_main_title)).getText().toString());
		assertTrue(VSetting.iswindow);
		cats[0] = ((ViewGroup) root.findViewById(R.id.vch_setting_menu)).getChildAt(0);
		idle(1600);
		// After 1.6 s the key delay has passed and the first category holds focus.
		assertTrue(VSetting.timeUp);
		assertTrue(cats[0].isFocused());
		menu.hide();
		// hide() sends the suspend_app hide broadcast at once. The window is removed and onDestroy
		// is called 1.6 s later.
		assertEquals("com.changhong.system.suspend_app.hide",
				shadowOf(act.getApplication()).getBroadcastIntents().get(0).getAction());
		idle(1600);
		assertFalse(root.isAttachedToWindow());
		assertFalse(VSetting.iswindow);
		assertEquals(1, destroyed);
		assertTrue(menu.showWindow(1));
		// showWindow(1) sets timeUp at once, with no key delay.
		assertTrue(VSetting.timeUp); // at once
		idle(0);
		assertTrue(root.isAttachedToWindow());
		assertTrue(menu.showWindow(1)); // again while showing: keys stay on
		assertTrue(VSetting.timeUp);
	}

	/** A menu of one category with no rows: the window's focus task and a touch on the category find nothing to focus. */
	@Test
	public void emptyOrHiddenCategoriesTakeNoFocus() {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		menu = new VSetting(act);
		// With no categories, showWindow answers false.
		assertFalse(menu.showWindow(0)); // no categories yet
		idle(1600);
		VSettingItem bare = new VSettingItem(act);
		bare.setTitle("C0");
		menu.addItem(bare);
		assertTrue(menu.setItemInVisable(true, 0));
		// showWindow answers true even when its only category is hidden.
		assertTrue(menu.showWindow(0));
		idle(1600);
		assertTrue(VSetting.timeUp);
		menu.setItemInVisable(false, 0);
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(act.getWindowManager())).getViews();
		cats[0] = ((ViewGroup) windows.get(windows.size() - 1).findViewById(R.id.vch_setting_menu)).getChildAt(0);
		cats[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// After the category is made visible again, a touch on it finds no row to focus and leaves
		// rightnormal true.
		assertTrue(VSetting.rightnormal);
	}

	@Test
	public void getViewEmbedsAnd4kUsesTheLargeLayouts() {
		build(false);
		View view = menu.getView();
		// The embedded view gets the same key delay as a shown menu, and the first category takes
		// focus once it passes.
		act.setContentView(view);
		assertEquals(36f, ((TextView) view.findViewById(R.id.vch_main_title)).getTextSize(), 0);
		assertEquals("T", ((TextView) view.findViewById(R.id.vch_main_title)).getText().toString());
		assertFalse(VSetting.timeUp);
		idle(1600);
		assertTrue(VSetting.timeUp);
		assertTrue(((ViewGroup) view.findViewById(R.id.vch_setting_menu)).getChildAt(0).isFocused());
		assertTrue(rows[0].getView().isShown());
		build(true);
		view = menu.getView();
		// The 4K build uses larger layouts: the title is 72 instead of 36 and the category title
		// is 56.
		assertEquals(72f, ((TextView) view.findViewById(R.id.vch_main_title)).getTextSize(), 0);
		View cat = ((ViewGroup) view.findViewById(R.id.vch_setting_menu)).getChildAt(0);
		assertEquals(56f, ((TextView) cat.findViewById(R.id.vch_menu_item_title)).getTextSize(), 0);
	}

	@Test
	public void greyedCategoryIsSkippedHiddenOneGoneMenuKeyUseless() {
		build(false);
		// setItemLoseFocusable(true, 1) greys C1 before the menu is shown.
		assertTrue(menu.setItemLoseFocusable(true, 1));
		show(1600);
		TextView title1 = cats[1].findViewById(R.id.vch_menu_item_title);
		assertEquals(0.3f, title1.getAlpha(), 0.001);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		// DOWN from C0 skips the greyed C1 and lands on C2.
		assertTrue(cats[2].isFocused());
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_LEFT); // coming back keeps it skipped
		assertTrue(cats[2].isFocused());
		assertFalse(cats[1].isFocusable());
		assertTrue(menu.setItemLoseFocusable(false, 1));
		// Clearing the grey brings the title's alpha back to 1.
		assertEquals(1f, title1.getAlpha(), 0.001);
		assertTrue(menu.setItemInVisable(true, 0));
		// A hidden category is GONE from the column.
		assertEquals(View.GONE, cats[0].getVisibility());
		menu.setMenukeyUseless(true);
		key(KeyEvent.KEYCODE_MENU);
		idle(1600);
		assertTrue(dialogShowing());
		// With setMenukeyUseless(true), MENU neither closes the menu nor calls onDestroy.
		assertEquals(0, destroyed);
	}
}
