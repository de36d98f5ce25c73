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
     * The size at construction. getItemsCount, getItem and getMaximumLength read the live list.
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
        if (index >= 0 && index < list.size()) {
            return list.get(index).toString();
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        // The longest item's text length, in characters.
        int max = 0;
        for (T item : list) {
            max = Math.max(max, item.toString().length());
        }
        return max;
    }
}
