/*
 * Read-only holder: the constructor sets province, name and code once, and the getters only read
 * them because there are no setters.
 */
package com.belrarex.wheel;

/**
 * One provider entry: its province, display name and code. DTVProviderList groups entries by
 * province.
 */
public class DTVProvider {
	private String province;//省份
	private String name;//名称
	private int code;

	public DTVProvider(String province, String name, int code) {
		this.province = province;
		this.name = name;
		this.code = code;
	}

	public String getProvince() {
		return province;
	}

	public String getName() {
		return name;
	}

	public int getCode() {
		return code;
	}
}
