/*
 * Tests the other VListViewItem row types and the row-level calls by building a VListView the way
 * a caller would, wrapping it in a one-category VSetting and showing it as a dialog. Each test
 * first adds rows through add(), which keeps each row's root view, and attaches recorders through
 * rec(). Only then does it call show(), and it queries views and sends keys afterwards. Keys go to
 * the shown dialog as down/up pairs through key() or enter(). Each key is followed by an idle so
 * that work posted by the handlers has run before the assertions read any state.
 */
package com.belrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrarex.ui.VListView;
import com.belrarex.ui.VListViewItem;
import com.belrarex.ui.VListViewItemBase;
import com.belrarex.ui.VSetting;
import com.belrarex.ui.VSettingItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Job 11: the other row types and row calls, in a VSetting built as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class OtherRowsTest {
	private Activity act;
	private VListView list;
	private Dialog dialog;

	@Before
	public void setUp() {
		// These VSetting and VListViewItem flags are static and survive from test to test in the
		// same JVM, so each test resets them before it builds anything.
		VSetting.Mode_4K = false;
		VSetting.iswindow = false;
		VListViewItem.collpaseAnmi = false;
		act = Robolectric.buildActivity(Activity.class).setup().get();
		list = new VListView(act);
	}

	/** Row roots, kept at add time: a later getView() would make the row focusable again. */
	private final Map<VListViewItem, View> roots = new HashMap<>();

	/**
	 * Every row gets the subhead "副". The pull-row assertions in rowTypesActOnEnter expect to find
	 * exactly that text in the right-attach view.
	 */
	private VListViewItem add(String title, int type) {
		VListViewItem row = new VListViewItem(act, title, "副", type);
		list.addListViewItem(row);
		roots.put(row, row.getView());
		return row;
	}

	/** Shows a menu whose one category holds the list, and lets keys count. */
	private void show() {
		VSettingItem page = new VSettingItem(act);
		page.setTitle("页");
		page.setVListView(list);
		VSetting setting = new VSetting(act);
		setting.addItem(page);
		setting.show();
		idle(3000);
		// show() opens the menu's dialog last, so the latest dialog is the one key() dispatches
		// into.
		dialog = ShadowDialog.getLatestDialog();
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private void key(int code) {
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		// One second of idle lets handlers that the key posts, such as panel opening or focus
		// moves, finish before the caller asserts.
		idle(1000);
	}

	private void enter(VListViewItem row) {
		// Asserting the focus request first makes an ENTER that landed on the wrong view fail
		// here. deleteRowMovesRightToItsButton calls requestfouse directly instead, because that
		// row type answers false.
		assertTrue(row.requestfouse());
		key(KeyEvent.KEYCODE_ENTER);
	}

	private <T extends View> T in(VListViewItem row, int id) {
		return roots.get(row).findViewById(id);
	}

	private String text(VListViewItem row, int id) {
		return ((TextView) in(row, id)).getText().toString();
	}

	/**
	 * Records the index of the last onClickItemView call, where -1 means it was never called.
	 * getView() hands back whatever view the test stores in the view field.
	 */
	private static class Rec implements VListViewItemBase.OnItemViewClickListener {
		int last = -1;
		View view;

		public void onClickItemView(int n) {
			last = n;
		}

		public View getView() {
			return view;
		}
	}

	private static Rec rec(VListViewItem row) {
		Rec rec = new Rec();
		row.setOnClickListener(rec);
		return rec;
	}

	@Test
	public void rowTypesActOnEnter() {
		VListViewItem plain = add("文本", VListViewItem.Text_pure);
		VListViewItem pull = add("下拉文本", VListViewItem.Text_pure_pull);
		VListViewItem one = add("单选", VListViewItem.Relate_choseOne);
		VListViewItem user = add("自定", VListViewItem.User_define);
		Rec text = rec(plain), pulled = rec(pull), chosen = rec(one), own = rec(user);
		// Only the pull row's recorder gets a view. After ENTER the test asserts that this view is
		// shown, so the pull row displays its listener's view.
		pulled.view = new TextView(act);
		// A one-element array lets the lambda write the pull-down state that the test later reads.
		int[] state = { -1 };
		one.setOnPulldownListener(n -> state[0] = n);
		TextView mine = new TextView(act);
		// addUserdefine accepts a view only on the User_define row. The Text_pure_pull row below
		// answers false.
		assertTrue(user.addUserdefine(mine));
		assertFalse(pull.addUserdefine(new TextView(act)));
		show();
		assertEquals("副", text(pull, R.id.vch_item_right_attach_text));
		assertEquals("", text(pull, R.id.vch_item_center_text));
		assertSame(mine, ((ViewGroup) in(user, R.id.vch_item_first_class)).getChildAt(0));
		enter(plain);
		// A Text_pure row reports 1 on ENTER, while the pull, choose-one and user-defined rows
		// report 0.
		assertEquals(1, text.last);
		enter(pull);
		assertEquals(0, pulled.last);
		assertTrue(pulled.view.isShown());
		enter(one);
		// The first ENTER on the choose-one row gives 0 to the click listener, 1 to the pull-down
		// listener, and the vch_selected background to its mark.
		assertEquals(0, chosen.last);
		assertEquals(1, state[0]);
		View mark = in(one, R.id.vch_singleselec);
		assertEquals(R.drawable.vch_selected, shadowOf(mark.getBackground()).getCreatedFromResId());
		enter(one); // chosen again: still selected, still 0, the panel closes
		assertEquals(0, chosen.last);
		assertEquals(0, state[0]);
		assertEquals(R.drawable.vch_selected, shadowOf(mark.getBackground()).getCreatedFromResId());
		enter(user);
		assertEquals(0, own.last);
	}

	@Test
	public void deleteRowMovesRightToItsButton() {
		VListViewItem del = add("删除行", VListViewItem.Delet_garbage);
		Rec rec = rec(del);
		int[] deleted = { -1 };
		del.setDelteOnClickListener(n -> {
			deleted[0] = n;
			return true;
		});
		show();
		assertEquals("删除行", text(del, R.id.vch_item_third_left_text));
		View button = in(del, R.id.vch_third_garbage_attach);
		// The delete button stays hidden until the row itself has been entered.
		assertFalse(button.isShown());
		del.requestfouse(); // answers false for this type, but focuses the row
		key(KeyEvent.KEYCODE_ENTER); // the row itself reports to its click listener
		assertEquals(0, rec.last);
		// ENTER on the row reaches only the click listener. The delete listener keeps its -1 while
		// the button appears.
		assertEquals(-1, deleted[0]);
		assertTrue(button.isShown());
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// DPAD_RIGHT moves focus onto the button and takes focusability away from the row's
		// container.
		assertTrue(button.isFocused());
		assertFalse(in(del, R.id.vch_item_third_class).isFocusable());
		assertTrue(button.isShown());
		key(KeyEvent.KEYCODE_ENTER);
		// ENTER on the focused button calls the delete listener with 0.
		assertEquals(0, deleted[0]);
		key(KeyEvent.KEYCODE_DPAD_LEFT); // the row is focusable again for the window's left move
		assertTrue(in(del, R.id.vch_item_third_class).isFocusable());
	}

	private void assertGrey(VListViewItem row, boolean grey) {
		// A greyed row has alpha 0.3, a container that cannot take focus, and isfouse() false. A
		// normal row has alpha 1 and both of those true.
		assertEquals(grey ? 0.3f : 1f, roots.get(row).getAlpha(), 0.01);
		assertEquals(!grey, in(row, R.id.vch_item_first_class).isFocusable());
		assertEquals(!grey, row.isfouse());
	}

	@Test
	public void rowCallsGreyRetitleHideAndFind() {
		VListViewItem a = add("甲", VListViewItem.Text_pure);
		VListViewItem b = add("乙", VListViewItem.Text_pure);
		VListViewItem c = new VListViewItem(act, "丙", "", VListViewItem.Text_pure);
		// Rows added with false are not kept by add(), so their root view is stored here by hand.
		list.addListViewItem(c, false);
		roots.put(c, c.getView());
		show();
		assertSame(b, list.getItemByTitle("乙"));
		assertNull(list.getItemByTitle("无"));
		assertGrey(c, true); // added with false: greyed once shown
		// Both calls answer true for rows in the list and false for a row that was never added.
		assertTrue(list.setItemGetfouse(c));
		assertTrue(list.setItemLosefouse(a));
		assertFalse(list.setItemLosefouse(new VListViewItem(act, "外", "", VListViewItem.Text_pure)));
		// setLosefocuse(true) greys the row, and idle(100) lets the change apply before assertGrey
		// reads it.
		b.setLosefocuse(true);
		idle(100);
		assertGrey(c, false);
		assertGrey(a, true);
		assertGrey(b, true);
		assertFalse(b.requestfouse());
		b.setLosefocuse(false);
		b.refreshTitle("新");
		b.refreshSubhead("新副");
		idle(100);
		assertGrey(b, false);
		assertEquals("新", text(b, R.id.vch_item_left_text));
		assertEquals("新副", text(b, R.id.vch_item_center_text));
		// After refreshTitle, getItemByTitle finds the row under its new title.
		assertSame(b, list.getItemByTitle("新"));
		b.setVisiable(false);
		// setVisiable(false) sets the root to GONE and makes requestfouse answer false. Setting it
		// true again lets focus land on the first-class container.
		assertEquals(View.GONE, roots.get(b).getVisibility());
		assertFalse(b.requestfouse());
		b.setVisiable(true);
		assertTrue(b.requestfouse());
		assertTrue(in(b, R.id.vch_item_first_class).isFocused());
	}
}
