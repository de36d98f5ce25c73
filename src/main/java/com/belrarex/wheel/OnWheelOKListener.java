/*
 * Callback fired on a wheel's OK action, with the wheel and an int value.
 */
package com.belrarex.wheel;

public interface OnWheelOKListener {
	void onOK(WheelView wheel, int value);
}
