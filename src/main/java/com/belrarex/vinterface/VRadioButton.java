/*
 * Adds no behaviour to RadioButton; the two constructors let it be built in code or inflated from
 * layout XML with attributes.
 */
package com.belrarex.vinterface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Root view of the vch_radiobutton layouts that VRadioGroup inflates. It stays a plain RadioButton
 * so the RadioGroup manages its checked state.
 */
public class VRadioButton extends RadioButton {

	public VRadioButton(Context context) {
		super(context);
	}

	public VRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
