/*
 * Builds a RadioGroup with one inflated button per added VRadio and routes keys, touches and check
 * changes to one OnVRadioGroupListener by button position. Add items with addVRadio and set the
 * starting choice with check before calling getVRadioGroup; use refreshCheck afterwards. Each
 * button's id equals its position, so ids and indices are interchangeable.
 */
package com.belrarex.vinterface;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.belrarex.ui.VSetting;
import com.belrarex.utils.Utilsmethod;
import com.belrarex.utils.VResource;

import java.util.ArrayList;

public class VRadioGroup {

	private Context mContext = null;
	private VSetting vsetting;
	private ArrayList<VRadioButton> RadioButtonlist = null;
	private OnVRadioGroupListener listener = null;
	public ArrayList<VRadio> radioList = null;
	LayoutInflater inflater ;
	private int Index = 0;
	private KeyEvent Event = null;
	private RadioGroup radioGroup = null;

	public VRadioGroup(Context context) {
		mContext = context;
		radioList = new ArrayList<VRadio>();
		radioGroup = new RadioGroup(mContext);
	}

	public boolean addVRadio(VRadio vRadio) {
		if (radioList == null || vRadio==null) {
			return false;
		}
		radioList.add(vRadio);
		return true;
	}
	public View getVRadioGroup(){
		if (radioList == null) {
			return null;
		}
		// Buttons are created on the first call only. Later calls reuse them but attach fresh key,
		// touch and checked-change listeners.
		if(RadioButtonlist == null) {
			RadioButtonlist = new ArrayList<VRadioButton>();
			LinearLayout.LayoutParams lp = null;
			inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			for (int i = 0; i < radioList.size(); i++) {
				VRadioButton radioButton = null;
				if(VSetting.Mode_4K){
					 lp =new LinearLayout.LayoutParams(1440, LinearLayout.LayoutParams.WRAP_CONTENT);
					 radioButton = (VRadioButton) inflater.inflate(VResource.getIdByName(mContext, VResource.layout_vch, "vch_radiobutton_4k"), null);
				}else{
					Log.d("belrarex", "=====width========"+VResource.getIdByName(mContext, VResource.dimens_vch, "vch_radiobuttonwidth"));
					 lp =new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(VResource.getIdByName(mContext, VResource.dimens_vch, "vch_radiobuttonwidth")), LinearLayout.LayoutParams.WRAP_CONTENT);
					 radioButton = (VRadioButton) inflater.inflate(VResource.getIdByName(mContext, VResource.layout_vch, "vch_radiobutton"), null);
				}
				// covertName already shortens long labels and appends an ellipsis, so the view's
				// own ellipsizing is turned off.
				radioButton.setText(covertName(radioList.get(i).getText()));
				radioButton.setEllipsize(null); 
				radioButton.setLayoutParams(lp);
				radioButton.setId(i);
				radioGroup.addView(radioButton);
				RadioButtonlist.add(radioButton);
				radioList.get(i).setView(radioButton);
				if(i == Index) {
					radioGroup.check(radioButton.getId());
				}
			}
		}
		for(int j = 0;j < RadioButtonlist.size();j++) {
			RadioButtonlist.get(j).setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if(event.getAction() == KeyEvent.ACTION_DOWN){
						// In window mode, a menu key sends the destroy broadcast, and every
						// key-down plays a click sound for center or enter and a move sound
						// otherwise.
						if(VSetting.iswindow){
							// 4104 is a device-specific key code
							if(event.getKeyCode() == 4104||event.getKeyCode()==KeyEvent.KEYCODE_MENU){
								sendDestroySettingMenu(mContext,true);
							}
							if ((event.getKeyCode()==KeyEvent.KEYCODE_DPAD_CENTER)||(event.getKeyCode()==KeyEvent.KEYCODE_ENTER)||(event.getKeyCode()==KeyEvent.KEYCODE_ENTER)){
								Utilsmethod.playVoice(Utilsmethod.Voice_Click, mContext);
							}else{							
								Utilsmethod.playVoice(Utilsmethod.Voice_Move, mContext);
							}
						}					
					}
					if (listener != null) {
						int index = RadioButtonlist.indexOf(v);
						if (keyCode != KeyEvent.KEYCODE_BACK) 
						{	
							VSetting.isDownUp = true;
							// On key-down with scan code 232, the pressed button takes focus and
							// is made the checked one through refreshCheck.
							if (event.getAction()==KeyEvent.ACTION_DOWN&&event.getScanCode()==232){
								v.requestFocus();
								// An unchecked button reports through the checked-change listener.
								if (radioGroup.getCheckedRadioButtonId() == v.getId()) {
									// check() on the already-checked id changes nothing, so both
									// callbacks are made here directly, onClick first.
									listener.onClick(index);
									listener.onCheckedChange(index);
								}
								refreshCheck(index);
							}
							return listener.onKey(keyCode, event,index);
						}
						else
						{
							VSetting.isDownUp = true;
							// Back goes to the listener first. Only when the listener does not
							// consume it does a key-down send the destroy broadcast and return
							// false, so the key keeps propagating.
							if (listener.onKey(keyCode, event,index) == true)
							{
								return true;
							}
							if (event.getAction() == KeyEvent.ACTION_DOWN&&mContext!=null){
								if(keyCode==KeyEvent.KEYCODE_BACK){
									sendDestroySettingMenu(mContext);
								}
								return false;
							}
						}
						
					}
					return false;
				}
			});
			
			RadioButtonlist.get(j).setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						// When VSetting.rightnormal is false, a touch-down is consumed without
						// changing the selection or notifying the listener.
						if(!VSetting.rightnormal)
							return true;
						int index = RadioButtonlist.indexOf(v);
						refreshCheck(index);
						if (listener != null)
							listener.onTouch(v, event, index);
						v.requestFocus();
						v.setFocusableInTouchMode(true);
						return true;
					default:
						break;
					}
					return false;
				}
			});
		}

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (RadioButtonlist == null) {
					return ;
				}
				for (int i = 0; i < RadioButtonlist.size(); i++) 
				{
					// Only the button whose id matches is reported, so clearing with check(-1)
					// fires no callback; here onCheckedChange runs before onClick.
					if(group.getCheckedRadioButtonId() == RadioButtonlist.get(i).getId()) 
					{
						Index = i;
						if (listener != null) {
							listener.onCheckedChange(i);
							listener.onClick(i);
						}
					}
				}
			}
		});
		return radioGroup;
	}

	

	public void setOnVRadioGroupListener(OnVRadioGroupListener Listener) {
		listener = Listener;
	}
	
	/**
	 * Only records the index. It moves the visible check only when the buttons are first built, so
	 * call refreshCheck after that.
	 */
	public void check(int index){
		Index = index;
	}
	
	/**
	 * -1 clears the group. An out-of-range index is stored but leaves the group unchanged; for
	 * example, refreshCheck(5) with three buttons sets Index to 5.
	 */
	public void refreshCheck(int index) {
		Index = index;
		if (index == -1) {
			radioGroup.check(-1);
		}else if (RadioButtonlist != null && index >= 0 && index < RadioButtonlist.size()) {
			radioGroup.check(RadioButtonlist.get(index).getId());
		}
	}
	public int getSelecedIndex(){
		return Index;
	}
	
	public interface OnVRadioGroupListener {
		boolean onKey(int keyCode, KeyEvent event,int Index );
		boolean onTouch(View v,MotionEvent event, int Index);
		void onClick(int Index);
		void onCheckedChange(int Index);
	};
	private void sendDestroySettingMenu(Context mContext,boolean flag){
		Intent mIntent=new Intent("com.changhong.broadcast.destroy.settingmenu");
		mIntent.putExtra("destroy","destroywindow");
		mContext.sendBroadcast(mIntent);
		return;
	}
	
	private void sendDestroySettingMenu(Context mContext){
		Intent mIntent=new Intent("com.changhong.broadcast.destroy.settingmenu");
		// With VSetting.BackToLeft set, the broadcast goes out without the destroywindow extra.
		if(!VSetting.BackToLeft)
			mIntent.putExtra("destroy","destroywindow");
		mContext.sendBroadcast(mIntent);
		return;
	}
	public boolean requestFocus(int direction) {
		if (radioGroup != null) {
			radioGroup.requestFocus(direction);
			return true;
		}
		return false;
	}
	
	/** 
	 * 功能：名称按GBK字节长度过长时截取并追加省略号
	 * @param label
	 * @return String
	 */
	 public static String covertName(String label) {
		// Width is counted in GBK bytes by re-decoding them as ISO8859_1, which gives one char per
		// byte. A label of 40 bytes or more is cut at the first point its GBK size reaches 34,
		// then "..." is added. For example, 25 two-byte characters become 17 plus "...". Shorter
		// labels come back unchanged; label must be non-null.
		String[] mChars = label.split("");
		String realWidthString = "";
		try {
			realWidthString = new String(label.getBytes("GBK"), "ISO8859_1");
		} catch (Exception ex) {
			realWidthString = "";
		}
		StringBuilder builder  = new StringBuilder();
		if (realWidthString.length() >= 40){
			int i = -1;
			do {
				i++;
				if (isChinese(mChars[i])) {
					builder.append(mChars[i]);
				} else {
					builder.append(mChars[i]);
				}
			} while (getSize(builder.toString()) < 34);
			builder.append("...");//截取名称超过34位长度
			return builder.toString();
		}
		return label;
	}
	
	/**
	 * True when the text takes more than one GBK byte; false for a single-byte character or when
	 * GBK is unavailable.
	 */
	private static boolean isChinese(String name) {
		String gbkText = "";
		try {
			gbkText = new String(name.getBytes("GBK"), "ISO8859_1");
		} catch (Exception e) {
			gbkText = "";
		}
		if (gbkText.length() > 1) {
			gbkText = null;
			return true;
		} else {
			gbkText = null;
			return false;
		}
	}

	/**
	 * GBK byte count of the text, or 0 when GBK is unavailable.
	 */
	private static int getSize(String name) {
		String gbkText = "";
		try {
			gbkText = new String(name.getBytes("GBK"), "ISO8859_1");
		} catch (Exception e) {
			gbkText = "";
		}
		return gbkText.length(); // ISO8859_1字符是单字节
	}
}
