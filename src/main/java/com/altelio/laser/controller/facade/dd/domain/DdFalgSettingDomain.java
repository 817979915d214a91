/*
 * Carries one flag setting between the controller and the dd service: a code and type naming it,
 * an info value with two extra properties, a scope, the channel, member and tenant it belongs to,
 * and a data state. Instances go into DdFalgSettingServiceRepository's save and update calls, and
 * DdFalgSettingReDomain extends it for answers.
 */
package com.altelio.laser.controller.facade.dd.domain;

/**
 * 系统变量
 */
public class DdFalgSettingDomain {
	/**
	 * Key of the setting; the tests read it from saveFalgSetting's dataObj and pass it back as
	 * flagSettingId to get, update, delete and state changes.
	 */
	private Integer flagSettingId;
	private String flagSettingCode;
	/**
	 * In the tests, code and type together with the tenant form the cache key, as in T5-on-on.
	 */
	private String flagSettingType;
	/**
	 * The setting's value; in the tests ServiceCharge is saved with info 0.006, and orderMenuBar's
	 * info becomes a menu entry's title.
	 */
	private String flagSettingInfo;
	private String flagSettingPro;
	private String flagSettingPro2;
	private String flagSettingScope;
	private String channelCode;
	private String memberMcode;
	private String memberMname;
	/**
	 * In the tests a saved setting carries the signed-in tenant even when the request posts
	 * another tenantCode.
	 */
	private String tenantCode;
	/**
	 * Status number; in the tests a setting saved with no state can move from old state 0 to 1,
	 * and one saved with state 1 stays out of the cache.
	 */
	private Integer dataState;

	public Integer getFlagSettingId() {
		return flagSettingId;
	}

	public void setFlagSettingId(Integer flagSettingId) {
		this.flagSettingId = flagSettingId;
	}

	public String getFlagSettingCode() {
		return flagSettingCode;
	}

	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}

	public String getFlagSettingType() {
		return flagSettingType;
	}

	public void setFlagSettingType(String flagSettingType) {
		this.flagSettingType = flagSettingType;
	}

	public String getFlagSettingInfo() {
		return flagSettingInfo;
	}

	public void setFlagSettingInfo(String flagSettingInfo) {
		this.flagSettingInfo = flagSettingInfo;
	}

	public String getFlagSettingPro() {
		return flagSettingPro;
	}

	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}

	public String getFlagSettingPro2() {
		return flagSettingPro2;
	}

	public void setFlagSettingPro2(String flagSettingPro2) {
		this.flagSettingPro2 = flagSettingPro2;
	}

	public String getFlagSettingScope() {
		return flagSettingScope;
	}

	public void setFlagSettingScope(String flagSettingScope) {
		this.flagSettingScope = flagSettingScope;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
