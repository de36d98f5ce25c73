/*
 * Declares two callback contracts for pull-down setting items: one for radio choices with a label
 * and flag, and one for seekbar entries with progress, total and an optional string per step.
 */
package com.belrarex.vinterface;

public class VInterface {
	
    /* 所有下拉框的时间名字及处理接口 */
    public interface PullDownRadioItem 
    {
    	public boolean onClick();
    	/**
    	 * 返回该项需要显示的文字内容
    	 */
    	public String getText();
    	public boolean getflag();
    }

    /* Seekbar的事件名字及处理接口 */
    public interface PullDownSeekbarItem 
    {
    	public boolean onClick();
    	/**
    	 * 返回该项需要显示的文字内容
    	 */
    	public String getText();
    	public int getPrograss();
    	public int getTotal();
    	public boolean name();
    	public boolean getDSType();
    	public String getDSPrograss(int prograss);
    }
}
