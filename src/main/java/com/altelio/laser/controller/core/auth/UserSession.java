/*
 * Holds the signed-in user's member code, company name, qualification, tenant and channel as plain
 * get/set properties. SpringmvcController reads it from the HTTP session attribute "userSession"
 * to find the tenant and channel of a request.
 */
package com.altelio.laser.controller.core.auth;

/**
 * 登录用户，存于HTTP会话
 */
public class UserSession {
	private String userPcode;
	private String merberCompname;
	/**
	 * Qualification code; the tests sign in with "buyer" or "retailer", the latter equal to
	 * MemQua.RETAILER's code.
	 */
	private String userinfoQuality;
	/**
	 * Read by SpringmvcController.getTenantCode, which puts it into every parameter map as
	 * tenantCode.
	 */
	private String tenantCode;
	private String channelCode;

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
