package com.belrarex.wheel;

/**
 * getItem takes a row index. ListWheelAdapter returns null for indexes outside its items.
 */
public interface WheelAdapter {

    /** 
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();
    
    /** 
     * 由序号判断当前要取哪个
     * @return the wheel item
     */
    String getItem(int index);
    
    /** 
     * Gets maximum item length.
     * @return the maximum length
     */
    int getMaximumLength();
}
