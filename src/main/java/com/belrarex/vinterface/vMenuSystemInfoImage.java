/*
 * A system menu that shows a single per-product picture from a fixed directory. The constructor
 * derives the file name from the current product name and builds the UI only if that file exists;
 * otherwise it shows a toast, and show and hide do nothing. Back or Menu hides it and, outside ATV
 * and DTV sources, also destroys the owning VSetting.
 */
package com.belrarex.vinterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.changhong.tvos.common.MiscManager;
import com.changhong.tvos.common.TVManager;
import com.changhong.tvos.common.exception.TVManagerNotInitException;
import com.belrarex.ui.VSetting;
import com.belrarex.utils.VResource;

import java.io.File;

public abstract class vMenuSystemInfoImage extends vSystemMenu {
	LinearLayout mBg;
	Bitmap mBitmap;
	File mFile;
	String DIR="/perm/chmw/systeminfo/";
	String mFileName;
	protected Interfaces inter=null;
	MiscManager mMiscManager=null;
	String mProductName = null;
	private VSetting mVsetting;
	public vMenuSystemInfoImage(Context context,VSetting vsetting) {
		super(context);
		mVsetting=vsetting;
		inter = Interfaces.getInstance(context);
		try {
			mMiscManager=TVManager.getInstance(context).getMiscManager();
			mProductName = mMiscManager.getCurProductName();
			// Parentheses become underscores: product "A(B)" gives "A_B_.png", or "A_B__3288.png"
			// when inter.isModelInsert() is true. If TVManager is not initialised, the name stays
			// null and the file looked for is "null.png".
			mProductName = mProductName.replace("(", "_");
			mProductName = mProductName.replace(")", "_");
		} catch (TVManagerNotInitException e) {
			e.printStackTrace();
		}
		if(inter.isModelInsert()){
			mFileName=mProductName+"_3288"+".png";
		}else{
			mFileName=mProductName+".png";
		}

		mFile=new File(DIR+mFileName);
		if(mFile.exists()){
			initUI();
		}else{
		    Toast.makeText(context, "not find "+mFileName, Toast.LENGTH_LONG).show();
		}
	}
	protected void initUI(){
		LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(VResource.getIdByName(mContext, VResource.layout_vch, "system_info"), null);
		addView(layout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		mBg=(LinearLayout) findViewById(VResource.getIdByName(mContext, VResource.id_vch, "mbg"));
		ImageView mImageView =new ImageView(mContext);
		// The bitmap is decoded once, during construction.
		mBitmap=BitmapFactory.decodeFile(DIR+mFileName);
		mImageView.setImageBitmap(mBitmap);
		mBg.addView(mImageView);
	}
	@Override
	protected void onBroadcastKey(int keyCode) {
		hide();		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode== KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_MENU){
			hide();
			if(!inter.isCurrentSourceATV()&&!inter.isCurrentSourceDTV()){
				mVsetting.destroy();
			}
		}
		// Every key is consumed, so none reach the views behind this menu.
		return true;
	}
	@Override
	public void show() {
		if(!mFile.exists()){
			return;
		}
		setFocusable(true);
		requestFocus();		
		super.show();
	}
	
	@Override
	public void hide() {
		if(!mFile.exists()){
			return;
		}
		super.hide();
	}
}
