/*
 * Shows adapter strings as five rows centred on a selected index, and moves that selection with
 * D-pad keys instead of touch scrolling. The adapter supplies the count and text, and currentItem
 * is the only selection state. setCurrentItem is the one place that changes it and notifies
 * listeners, while setAdapter resets it without notifying. onMeasure sizes the view from the
 * widest item and five row heights. onDraw repaints everything from currentItem, so each setter
 * only invalidates or requests layout.
 */
package com.belrarex.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.belrarex.utils.VResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Focusable wheel that shows the current item and two neighbours on each side. UP/DOWN step the
 * current row, CENTER/ENTER report it to the OK listeners; other keys go to View.
 */
public class WheelView extends View {
    // 当前项上下各显示的行数
    private static final int SIDE_ROWS = 2;
    /**
     * Fallback text size in pixels, used when the dimension resource id comes back as 0.
     */
    private static final int DEFAULT_TEXT_SIZE = 24;

    /**
     * Null means no items: getCount returns 0, so onDraw and the OK key then do nothing.
     */
    private WheelAdapter adapter = null;
    /**
     * Index into the adapter items; setCurrentItem keeps it within 0..count-1, but setAdapter sets
     * it to 0 even for an empty adapter.
     */
    private int currentItem = 0;
    /**
     * When true, stepping past either end wraps around, and onDraw fills the neighbour rows from
     * the other end.
     */
    private boolean cyclic = false;
    /**
     * One paint shared by all rows: onDraw changes its colour and alpha for each row, and its text
     * size also sets the row height.
     */
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint();
    /**
     * Called in registration order with the old and new index; a listener added twice is called
     * twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelOKListener> okListeners = new ArrayList<OnWheelOKListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int textSize = DEFAULT_TEXT_SIZE;
        // The code treats an id of 0 as not found and keeps the default size.
        int id = VResource.getIdByName(context, VResource.dimens_vch, VResource.dimens_VCH.vch_wheeltextsize);
        if (id != 0) {
            textSize = context.getResources().getDimensionPixelSize(id);
        }
        itemPaint.setTextSize(textSize);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        // Focusable, so that D-pad keys reach onKeyDown.
        setFocusable(true);
    }

    /** Replaces the items and moves back to row 0 without notifying the changing listeners. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Reset because the old index may be out of range for the new items.
        currentItem = 0;
        // requestLayout is needed because the measured width depends on the item text widths.
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Cyclic wheels wrap the index; otherwise an index outside the items is ignored. Listeners run
     * only when the row actually changes.
     */
    public void setCurrentItem(int index) {
        // With no items every index is rejected, so listeners never fire on an empty wheel.
        int count = getCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // The double modulo keeps negative indexes positive: with 5 items, -1 becomes ((-1 %
            // 5) + 5) % 5 = 4, and 7 becomes 2.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        // The same index causes no redraw and no callback, so UP at row 0 on a non-cyclic wheel
        // does nothing visible.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            invalidate();
            // currentItem is already updated here, so getCurrentItem called inside onChanged
            // returns the new index.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Text size drives both row height and width, hence requestLayout as well as invalidate.
     */
    public void setTextSize(int size) {
        itemPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setFakeBoldText(boolean flag) {
        itemPaint.setFakeBoldText(flag);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addOKListener(OnWheelOKListener listener) {
        okListeners.add(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getRowHeight() {
        Paint.FontMetricsInt fm = itemPaint.getFontMetricsInt();
        // Integer arithmetic: ascent -22 and descent 6 give 28 × 3 / 2 = 42 px.
        return (fm.descent - fm.ascent) * 3 / 2;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_UP:
        case KeyEvent.KEYCODE_DPAD_DOWN:
            // 上下键逐行移动; stops at the ends unless cyclic
            setCurrentItem(currentItem + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1));
            // The key is consumed even when the index did not move, so UP/DOWN at an end of the
            // wheel are still handled here.
            return true;
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:
            // 确认键: report the current row index
            if (getCount() > 0) {
                for (OnWheelOKListener listener : okListeners) {
                    listener.onOK(this, currentItem);
                }
            }
            // Consumed even with no items.
            return true;
        default:
            // Other keys return View's result, so ones not handled there, such as LEFT/RIGHT, stay
            // free for focus navigation.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Redraw because the highlight colour depends on isFocused.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits the widest item as drawn; getMaximumLength counts characters, not pixels.
        float textWidth = itemPaint.getTextSize() * 4;
        // The width starts at four text sizes as a minimum, then grows to the widest non-null item
        // measured in pixels.
        for (int i = 0; i < getCount(); i++) {
            String item = adapter.getItem(i);
            if (item != null) {
                textWidth = Math.max(textWidth, itemPaint.measureText(item));
            }
        }
        // One row height is added across the width; a 150 px widest item with 42 px rows and no
        // padding gives 192.
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + getRowHeight();
        // Five rows tall: 42 px rows with no padding give 210 px.
        int height = getRowHeight() * (SIDE_ROWS * 2 + 1) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an EXACTLY spec win and caps the wanted size at an AT_MOST limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        int rowHeight = getRowHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // 选中行背景; dimmer when the wheel has no focus
        highlightPaint.setColor(isFocused() ? 0x6633B5E5 : 0x33FFFFFF);
        // The band is one row tall around the vertical centre, which is where the current row is
        // drawn.
        canvas.drawRect(0, centerY - rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, highlightPaint);
        Paint.FontMetrics fm = itemPaint.getFontMetrics();
        // This puts the text's vertical middle on the row centre: with ascent -22 and descent 6,
        // the baseline goes 8 px below the centre.
        float baseOffset = -(fm.ascent + fm.descent) / 2;
        for (int off = -SIDE_ROWS; off <= SIDE_ROWS; off++) {
            int index = currentItem + off;
            if (cyclic) {
                // With 2 items only offsets -1..1 are drawn; with 1 item only the centre row is
                // drawn.
                if (Math.abs(off) >= count) {
                    continue; // too few items to fill the rows without repeats
                }
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue; // 两端以外留空
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Colour is set before alpha because setColor also replaces the paint's alpha.
            itemPaint.setColor(off == 0 ? Color.WHITE : Color.GRAY);
            // Alpha falls by 70 per row away from the centre: 255, then 185, then 115.
            itemPaint.setAlpha(255 - Math.abs(off) * 70);
            // The row centre is centerY plus off row heights; baseOffset turns that point into a
            // text baseline.
            canvas.drawText(text, centerX, centerY + off * rowHeight + baseOffset, itemPaint);
        }
    }
}
