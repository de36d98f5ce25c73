package com.belrarex.ui;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The package-private accessors serve code in com.belrarex.ui. Only the setters for title, view and
 * list are public.
 */
public abstract class VSettingItemBase {

    abstract Bitmap getIconBitmap();
    
    abstract View getView();
    
    abstract boolean setIcon(Bitmap titleIcon);

    public abstract boolean setTitle(String title);

    public abstract boolean setView(View child);
	
	public abstract boolean setView(int  layoutId);
	
	public abstract boolean setVListView(VListView item);
	
    abstract String getTitle();


}
