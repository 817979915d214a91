/*
 * JSON answer to a request: the two-argument constructor builds a failure with an error code and
 * message, the one-argument constructor a success carrying data.
 */
package com.altelio.laser.controller.core.bean;

/**
 * JSON应答
 */
public class HtmlJsonReBean {
	public static final String ERRORCODE = "error";

	/**
	 * Only the error constructor sets this false, so a success built with null data still reports
	 * success.
	 */
	private boolean success = true;
	private String errorCode;
	private String msg;
	private Object dataObj;

	public HtmlJsonReBean(String errorCode, String msg) {
		this.success = false;
		this.errorCode = errorCode;
		this.msg = msg;
	}

	public HtmlJsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public Object getDataObj() {
		return dataObj;
	}
}
