/*
 * Declares the abstract contract for one item of a VListView. It covers attaching a pull-down or
 * seek bar control, and wiring key, touch, click and pull-down callbacks through the nested
 * listener interfaces. It also covers refreshing and reading the item's title, subhead, seekbar
 * value, focus and status.
 */
package com.belrarex.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.belrarex.vinterface.VRadioGroup;
import com.belrarex.vinterface.VSeekbar;

public abstract class VListViewItemBase {

	/**
	 * VListViewItem's controller item
	 */
	
	public abstract boolean addPullDownItem(VRadioGroup pull_down_View);
	
	/**
	 * The addPullDownItem overloads take a VRadioGroup, a nested VListView, a plain View or a
	 * layout resource id. The boolean each returns is decided by the implementing subclass.
	 */
	public abstract boolean addPullDownItem(VListView vListView);
	
	public abstract boolean addSeekBarItem(VSeekbar VSeekBar);
	
	public abstract boolean addPullDownItem(View pull_down_View);

	public abstract boolean addPullDownItem(int resID);
	
	/**
	 * The listener callbacks receive a FirstClassNum as supplied by the implementation. The delete
	 * and key listeners return a boolean from their handlers, while the click and pull-down
	 * listeners return nothing.
	 */
	public interface OnItemViewDeletOnClickListener {
		public boolean onClick(int FirstClassNum);
	}
	public interface OnItemViewClickListener {
		public void onClickItemView(int FirstClassNum);
		public View getView();
	}
	
	public interface OnItemViewDeletOnKeyListener {
		public boolean onKey(View v, int KeyCode, KeyEvent event);

		public boolean onTouch(View v, MotionEvent event);
	}
	
	/**
	 * A protected nested type, so only subclasses and classes in com.belrarex.ui can refer to it.
	 */
	protected interface OnItemOnKeyListener {
		public boolean onKey(View v, int KeyCode, KeyEvent event);

	}

	public interface OnItemViewOnKeyListener {
		public boolean onKey(View v, int KeyCode, KeyEvent event);

		public boolean onTouch(View v, MotionEvent event);
	}
	
	public interface OnPulldownListener {
		public void OnPulldown(int FirstClassNum);
	}

	public abstract boolean setOnKeyListener(OnItemViewOnKeyListener onKeyListener);
	
	public abstract boolean setOnClickListener(OnItemViewClickListener onClickListener);

	public abstract boolean setLosefocuse(boolean loseFocus);
	
	public abstract void setSwitchOn(boolean switchOn);

	public abstract boolean refreshSeekbar(int value);

	public abstract boolean refreshSubhead(String subhead);

	public abstract boolean refreshTitle(String title);

	public abstract View getView();

	public abstract boolean isfouse();

	public abstract String getTitle();
	
	public abstract String getSubhead();

	public abstract int getStatus();

	protected abstract void setRelateItemChoose(boolean isRelated);
	
	
}
