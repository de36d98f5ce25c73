package com.belrarex.ui;

import android.view.View;

/**
 * Abstract contract for a list of VListViewItem entries. getView supplies the view that a VSetting
 * item embeds.
 */
public abstract class VListViewBase {
	/*
	 * @param item VListViewItem to add into VListView
	 */
	
	public abstract boolean addListViewItem(VListViewItem item);
	
	public abstract boolean addListViewItem(VListViewItem Item, boolean isfouse);

	/**
	 * The protected members are reachable only from subclasses and from classes in com.belrarex.ui.
	 * Outside callers use the add, focus and lookup methods.
	 */
	protected abstract void setRelateChooseOne(boolean isRelative);
	
	protected abstract void setGrayControl(boolean grey, int control);
	
	protected abstract void setGrayControl(boolean grey, int control,int length);
    
	public abstract View getView();
	
	public abstract boolean setItemGetfouse(VListViewItem getfouseItem);
	
	public abstract boolean setItemLosefouse(VListViewItem losefouseItem);
	
	public abstract VListViewItem getItemByTitle(String title);
	
}
