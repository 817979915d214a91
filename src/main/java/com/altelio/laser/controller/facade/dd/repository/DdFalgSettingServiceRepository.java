/*
 * Wraps the dd flag setting service for controllers. Save, update, delete and state changes go
 * through send, which wraps the service's answer as a success HtmlJsonReBean and turns an
 * IllegalStateException into an error bean carrying code "error" and the exception's message. Get
 * and page query return the service's result unwrapped, so their failures reach the caller.
 */
package com.altelio.laser.controller.facade.dd.repository;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingDomain;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;
import java.util.function.Supplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import stubs.DdFalgSettingService;

/**
 * dd（系统变量）服务的客户端：服务的拒绝转为错误应答
 */
@Repository
public class DdFalgSettingServiceRepository {
	@Autowired
	private DdFalgSettingService ddFalgSettingService;

	public HtmlJsonReBean saveFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
		// The success bean carries whatever the service returns; for save, the tests read the new
		// setting's id from it.
		return send(() -> ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain));
	}

	public DdFalgSettingReDomain getFalgSetting(Integer flagSettingId) {
		return ddFalgSettingService.getFalgSetting(flagSettingId);
	}

	public HtmlJsonReBean updateFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
		return send(() -> ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain));
	}

	public HtmlJsonReBean deleteFalgSetting(Integer flagSettingId) {
		return send(() -> ddFalgSettingService.deleteFalgSetting(flagSettingId));
	}

	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> param) {
		return ddFalgSettingService.queryFalgSettingPage(param);
	}

	public HtmlJsonReBean updateFalgSettingState(Integer flagSettingId, Integer dataState, Integer oldDataState) {
		return send(() -> ddFalgSettingService.updateFalgSettingState(flagSettingId, dataState, oldDataState));
	}

	/**
	 * Not routed through send, so an IllegalStateException from the cache load is not turned into
	 * an error bean.
	 */
	public HtmlJsonReBean queryFalgSettingCache() {
		return new HtmlJsonReBean(ddFalgSettingService.queryFalgSettingCache());
	}

	/**
	 * Only IllegalStateException is caught; any other runtime exception from the service
	 * propagates to the caller.
	 */
	private HtmlJsonReBean send(Supplier<Object> call) {
		try {
			return new HtmlJsonReBean(call.get());
		} catch (IllegalStateException e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
		}
	}
}
