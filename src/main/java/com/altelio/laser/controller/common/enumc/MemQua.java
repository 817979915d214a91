/*
 * Member qualifications, each tied to a string code; RETAILER's code is "retailer".
 */
package com.altelio.laser.controller.common.enumc;

/**
 * 会员资质
 */
public enum MemQua {
	RETAILER("retailer");

	private final String code;

	MemQua(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
