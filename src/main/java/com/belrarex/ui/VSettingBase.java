package com.belrarex.ui;

import android.view.View;

/**
 * Abstract contract for the settings menu that hosts VSettingItem entries.
 */
public abstract class VSettingBase {
	/*
	 * base item of VSetting to add;
	 */
	public abstract boolean addItem(VSettingItem Item);

	public abstract boolean jumpToNextItem(VSettingItem ParentItem,
			VSettingItem ChildItem);

	public abstract boolean backToNextItem(VSettingItem CurentItem,
			VSettingItem ParentItem);

	public abstract void setMenukeyUseless(boolean Useless);

	public abstract boolean setItemLoseFocusable(boolean loseFocusable, int position);
	
	public abstract boolean setItemInVisable(boolean invisible, int position);
	/*
	 * add support for setting of Item in VSetting ;
	 */

	public abstract boolean setTitle(String title);

	public abstract void leftItemfouce();

	public abstract boolean destroy();
	
	public abstract boolean destroyforprogressbar();

	public abstract View getView();

	public abstract boolean isShowing();

	public abstract boolean setOnfocuseListener(OnSetfocuseListener onfocuseListener);

	public abstract void SetfocuseContent(boolean setrelative);

	/**
	 * The public listener types can be implemented by outside code.
	 */
	public static interface OnSetfocuseListener {
		public int setfocuse();

		public boolean getpulldown();

	}
	public static interface OnDestroyListener {
		public int Destroy();
	}

	public abstract boolean setOnDestroyListener(OnDestroyListener onDestroyListener);

	public abstract boolean show();
	/*
	 * package function for refresh VSetting;
	 */
	abstract boolean removeAll();

	/**
	 * These removal methods and OnRefreshViewListener are package-private, so only classes in
	 * com.belrarex.ui can refresh the menu through them.
	 */
	abstract boolean removeCategorySetting(String Title);

	abstract boolean removeCategorySetting(int Position);

	interface OnRefreshViewListener {
		public void OnGetRefresh(int status, View onfouceView);
	}
}
