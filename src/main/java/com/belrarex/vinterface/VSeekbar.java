/*
 * Holds one seekbar item's values: label (empty when null), progress, total and an optional start.
 * When built with a String array, getDSType returns true and getDSPrograss(p) returns the array
 * entry at p, so p must lie within the array. Otherwise it returns an empty string.
 */
package com.belrarex.vinterface;

public class VSeekbar implements VInterface.PullDownSeekbarItem{

	private String text="";
	private int Prograss=0;
	private int Total=0;
	private int start=0;
	private boolean Discrete_Series=false;
	private String[] DS;
	
	public VSeekbar (String label,int Pro,int total){
		if(label!=null){
			text=label;
		}
		Prograss=Pro;
		Total=total;
	}
	
	public VSeekbar (String label,int Pro,int total,int start_bak){
		if(label!=null){
			text=label;
		}
		Prograss=Pro;
		Total=total;
		start=start_bak;
	}
	
	/**
	 * This form leaves start at 0.
	 */
	public VSeekbar (String label,int Pro,int total,String[] ds){
		if(label!=null){
			text=label;
		}
		Discrete_Series=true;
		Prograss=Pro;
		Total=total;
		DS=ds;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public int getPrograss() {
		return Prograss;
	}

	@Override
	public boolean onClick() {
		return false;
	}

	@Override
	public int getTotal() {
		return Total;
	}

	public int getStart() {
		return start;
	}
	
	@Override
	public boolean name() {
		return false;
	}

	@Override
	public boolean getDSType() {
		return Discrete_Series;
	}

	@Override
	public String getDSPrograss(int prograss) {
		if(Discrete_Series){
			return DS[prograss];
		}
		return "";
	}

}
