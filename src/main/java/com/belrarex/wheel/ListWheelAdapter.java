package com.belrarex.wheel;

import java.util.List;

/**
 * The simple list wheel adapter
 * @param <T> the element type
 */
public class ListWheelAdapter<T> implements WheelAdapter {
    
    
    /** The list */
    private List<T> list;
    /**
     * The size is fixed at construction. getItem and getMaximumLength use it, while getItemsCount
     * reads the live list.
     */
    private int length;
    /**
     * Constructor
     * @param list the list
     */
    public ListWheelAdapter (List<T> list) {
        this.list=list;
        this.length = list.size();
    }

    @Override
    public int getItemsCount() {
    	return list.size();
    }
    public String getItem(int index) {
        // An index outside the list returns null instead of throwing.
        if (index >= 0 && index < length) {
            return list.get(index).toString();
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        return length;
    }
}
