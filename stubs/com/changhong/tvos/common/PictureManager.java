// Stand-in for the TV platform SDK (the device's own SDK), not the real one.
package com.changhong.tvos.common;

import com.changhong.tvos.common.exception.IllegalValueException;

public class PictureManager {
	public int contrast;
	public int brightness;
	public int saturation;
	public int hue;
	public int sharpness;
	public int redGain;
	public int greenGain;
	public int blueGain;
	public int backLight;
	public int memcFlag;
	public boolean pcModeFlag = false;

	public PictureManager() {
		resetPictrue();
	}

	/** Back to the defaults: values 50, hue 0 (middle of -50..50), backlight 100, MEMC 0. */
	public void resetPictrue() {
		contrast = 50;
		brightness = 50;
		saturation = 50;
		hue = 0;
		sharpness = 50;
		redGain = 50;
		greenGain = 50;
		blueGain = 50;
		backLight = 100;
		memcFlag = 0;
	}

	public int getContrast() throws IllegalValueException {
		return contrast;
	}

	public void setContrast(int value) throws IllegalValueException {
		contrast = value;
	}

	public int getBrightness() throws IllegalValueException {
		return brightness;
	}

	public void setBrightness(int value) throws IllegalValueException {
		brightness = value;
	}

	public int getSaturation() throws IllegalValueException {
		return saturation;
	}

	public void setSaturation(int value) throws IllegalValueException {
		saturation = value;
	}

	public int getHue() throws IllegalValueException {
		return hue;
	}

	public void setHue(int value) throws IllegalValueException {
		hue = value;
	}

	public int getSharpness() throws IllegalValueException {
		return sharpness;
	}

	public void setSharpness(int value) throws IllegalValueException {
		sharpness = value;
	}

	public int getRedGain() throws IllegalValueException {
		return redGain;
	}

	public void setRedGain(int value) throws IllegalValueException {
		redGain = value;
	}

	public int getGreenGain() throws IllegalValueException {
		return greenGain;
	}

	public void setGreenGain(int value) throws IllegalValueException {
		greenGain = value;
	}

	public int getBlueGain() throws IllegalValueException {
		return blueGain;
	}

	public void setBlueGain(int value) throws IllegalValueException {
		blueGain = value;
	}

	public int getBackLight() throws IllegalValueException {
		return backLight;
	}

	public void setBackLight(int value) throws IllegalValueException {
		backLight = value;
	}

	public boolean getPCModeFlag() throws IllegalValueException {
		return pcModeFlag;
	}

	public int getMemmcFlag() {
		return memcFlag;
	}

	public void setMemmcFlag(int value) {
		memcFlag = value;
	}
}
