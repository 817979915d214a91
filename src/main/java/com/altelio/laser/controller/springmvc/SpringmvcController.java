/*
 * Base for controllers. It reads the signed-in UserSession from the HTTP session without creating
 * a session, derives tenant and channel from it, and turns request parameters into a map for
 * service calls. makeMapParam builds on assemMapParam, adding a paging offset when both page and
 * rows are posted.
 */
package com.altelio.laser.controller.springmvc;

import com.altelio.laser.controller.core.auth.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 控制类基类：登录用户、租户、渠道与请求参数
 */
public abstract class SpringmvcController {
	public static final String USER_SESSION = "userSession";

	protected final Logger logger = new Logger();

	protected abstract String getContext();

	protected UserSession getUserSession(HttpServletRequest request) {
		// getSession(false) creates no session for an anonymous request; with no session or no
		// user, each getter here gives null.
		HttpSession session = request.getSession(false);
		return null == session ? null : (UserSession) session.getAttribute(USER_SESSION);
	}

	protected String getTenantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		return null == userSession ? null : userSession.getTenantCode();
	}

	protected String getNowChannel(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		return null == userSession ? null : userSession.getChannelCode();
	}

	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> param = new HashMap<String, Object>();
		for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
			// Keeps only the first value of a repeated parameter.
			param.put(entry.getKey(), entry.getValue()[0]);
		}
		// Put after the posted parameters, so a posted tenantCode is overwritten by the session's
		// tenant, or by null when signed out; the test saving with tenantCode=other gets T1.
		param.put("tenantCode", getTenantCode(request));
		return param;
	}

	protected Map<String, Object> makeMapParam(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String page = request.getParameter("page");
		String rows = request.getParameter("rows");
		if (null != page && null != rows) {
			// Zero-based offset: page 2 with rows 10 gives startRow 10. A non-numeric page or rows
			// throws NumberFormatException.
			param.put("startRow", (Integer.valueOf(page) - 1) * Integer.valueOf(rows));
			// Replaces the posted rows string with an Integer.
			param.put("rows", Integer.valueOf(rows));
		}
		return param;
	}

	public static class Logger {
		public void error(String code, String message) {
			// Writes to standard error only.
			System.err.println(code + " " + message);
		}
	}
}
