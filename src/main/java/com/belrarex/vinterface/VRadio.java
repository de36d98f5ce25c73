/*
 * Holds one radio label (empty when null is given) for VRadioGroup, which stores the inflated
 * button here through setView; onClick and getflag always return false.
 */
package com.belrarex.vinterface;

import android.view.View;
import android.widget.RadioButton;

public class VRadio implements VInterface.PullDownRadioItem{

	private String text="";
	private boolean Flag=false;
	private RadioButton view;
	
	public VRadio (String label){
		if(label!=null){
			text=label;
		}
	}
	@Override
	public String getText() {
		return text;
	}

	@Override
	public boolean onClick() {
		return false;
	}

	@Override
	public boolean getflag() {
		return Flag;
	}
	
	public View getView(){
		return view;
	}
	
	public void setView(RadioButton view){
		this.view=view;
	}
}
