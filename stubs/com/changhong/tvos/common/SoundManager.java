// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.common;

import com.changhong.tvos.common.exception.IllegalValueException;

public class SoundManager {
	public int eq120Hz = 50;
	public int eq500Hz = 50;
	public int eq1500Hz = 50;
	public int eq5KHz = 50;
	public int eq10KHz = 50;
	public boolean surround = false;
	public boolean keySound = false;

	public int getEQ120Hz() throws IllegalValueException {
		return eq120Hz;
	}

	public void setEQ120Hz(int value) throws IllegalValueException {
		eq120Hz = value;
	}

	public int getEQ500Hz() throws IllegalValueException {
		return eq500Hz;
	}

	public void setEQ500Hz(int value) throws IllegalValueException {
		eq500Hz = value;
	}

	public int getEQ1500Hz() throws IllegalValueException {
		return eq1500Hz;
	}

	public void setEQ1500Hz(int value) throws IllegalValueException {
		eq1500Hz = value;
	}

	public int getEQ5KHz() throws IllegalValueException {
		return eq5KHz;
	}

	public void setEQ5KHz(int value) throws IllegalValueException {
		eq5KHz = value;
	}

	public int getEQ10KHz() throws IllegalValueException {
		return eq10KHz;
	}

	public void setEQ10KHz(int value) throws IllegalValueException {
		eq10KHz = value;
	}

	public boolean getSurroundFlag() {
		return surround;
	}

	public void setSurroundFlag(boolean on) throws IllegalValueException {
		surround = on;
	}

	public boolean isEnableKeySound() {
		return keySound;
	}

	public void setKeySound(boolean on) {
		keySound = on;
	}
}
