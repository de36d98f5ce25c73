/*
 * Builds a two-wheel picker from an inflated layout. The left wheel lists the provinces of a
 * DTVProviderList, and the right wheel lists the providers of the selected province. Turning the
 * province wheel swaps the provider adapter and resets it to its first item. The OK handler turns
 * the chosen provider index into that provider's code before passing it on. init runs in the
 * constructor, so the wheels exist before any setter is called.
 */
package com.belrarex.wheel;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.belrarex.utils.VResource;

import java.util.List;

public class DTVProviderSelector {
	Context mContext;
	DTVProviderList list;
	View mView;
	private WheelView provincewheel,providerwheel;
	private LayoutInflater inflater;
	/**
	 * Stays -1 until init reads the province wheel, then follows the change listener; the OK
	 * handler uses it to pick the code list.
	 */
	private int currentprovince=-1;
	private List<String> province;
	/**
	 * Holds the last value from either cyclic setter; only init reads it.
	 */
	private boolean cyclic=true;
	private OnWheelOKListener oklistener=null;
	public DTVProviderSelector(Context context ,DTVProviderList providerlist) {
		
		mContext = context;
		list=providerlist;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		province=list.getProvinceList();//省份
		init();
	}
	public void SetOnclickListener(OnWheelOKListener listener){
		oklistener=listener;
		providerwheel.addOKListener(new OnWheelOKListener() {
			
			@Override
			public void onOK(WheelView wheel, int value) {
				
				// Example: if the current province's codes are [101, 205], OK at value 1 passes
				// 205 to oklistener.
				int code=list.getCodeList(currentprovince).get(value);
				oklistener.onOK(wheel, code);
			}
		});
	}
	public void setProvinceOnkeyListener(View.OnKeyListener listener){
		provincewheel.setOnKeyListener(listener);
	}
	public void setProviderOnkeyListener(View.OnKeyListener listener){
		providerwheel.setOnKeyListener(listener);
	}
	public void setCurrentProvince(int index){
		provincewheel.setCurrentItem(index);
	}
	public void setCurrentProvider(int index){
		providerwheel.setCurrentItem(index);
	}
	public void setTextSize(int size){
		provincewheel.setTextSize(size);
		providerwheel.setTextSize(size);
	}
	public void setFakeBoldText(boolean flag) {
		provincewheel.setFakeBoldText(flag);
		providerwheel.setFakeBoldText(flag);
	}
	public void setProvinceCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		provincewheel.setCyclic(cyclic);
	}
	public void setProviderCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		providerwheel.setCyclic(cyclic);
	}
	private void init(){
		// The layout and view ids are looked up by name through VResource.
		mView=inflater.inflate(VResource.getIdByName(mContext, VResource.layout_vch,"layout_for_dtv"), null);
		provincewheel = (WheelView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch,"province_scroller"));
		provincewheel.setAdapter(new ListWheelAdapter<String>(province));
		provincewheel.setCyclic(cyclic);
		providerwheel = (WheelView) mView.findViewById(VResource.getIdByName(mContext, VResource.id_vch,"provider_scroller"));
		provincewheel.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				Log.d("whel", "newnew=="+newValue);
				currentprovince=newValue;
				List<String> providerlist = list.getProvidresList(currentprovince);
				providerwheel.setAdapter(new ListWheelAdapter<String>(providerlist));
				providerwheel.setCurrentItem(0);
				
			}
		});
		
		// Reading the start index fills the provider wheel before any change event; the provider
		// list needs at least one province, or getProvidresList throws.
		currentprovince=provincewheel.getCurrentItem();
		
		providerwheel.setAdapter(new ListWheelAdapter<String>(list.getProvidresList(currentprovince)));
		
	}
	public View getView(){
		return mView;
		
	}
	
}
