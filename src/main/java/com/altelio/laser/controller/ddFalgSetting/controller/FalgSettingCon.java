/*
 * Spring MVC controller that exposes JSON endpoints for reading and writing flag-setting records
 * through DdFalgSettingServiceRepository, stamping the caller's tenant code taken from the request
 * onto most writes and lookups. Several endpoints work on one fixed record chosen by code and
 * type, such as "dateTime", "paydate", "ServiceCharge", "orderMenuBar", or the "serviceFee"
 * records coded "mtmaicai" and "mtwaimai". The fee endpoints store a ServiceFee serialized as JSON
 * in flagSettingInfo and share getDdFalgSetting to find the tenant's record. The fee update
 * endpoints fail when no record exists yet, so the matching get endpoint, which creates a default
 * record on first read, must run before them.
 */
package com.altelio.laser.controller.ddFalgSetting.controller;

import com.altelio.laser.controller.common.enumc.MemQua;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingDomain;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.altelio.laser.controller.facade.dd.repository.DdFalgSettingServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisChannelServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import domain.ServiceFee;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能概要：系统变量控制类
 * 
 */
@Controller
@RequestMapping(value = "/web/dd/falgSetting", name = "系统变量服务")
public class FalgSettingCon extends SpringmvcController {
	/**
	 * Prefix for the log keys written by every handler, followed by the method name.
	 */
	private static String CODE = "dd.falgSetting.con";
	
	 /**
	  * Used only by updateFalgSettingByPaydate to look up the channel code of a non-retailer
	  * member.
	  */
	 @Autowired
	 private DisChannelServiceRepository disChannelServiceRepository;

	/**
	 * Context name handed to the SpringmvcController base class.
	 */
	@Override
	protected String getContext() {
		return "falgSetting";
	}

	@Autowired
	private DdFalgSettingServiceRepository ddFalgSettingServiceRepository;

	/**
	 * Rejects a missing domain with an error bean, then replaces any submitted tenant code with
	 * the one derived from the request before saving.
	 */
	@RequestMapping(value = "saveFalgSetting.json", name = "增加系统变量服务")
	@ResponseBody
	public HtmlJsonReBean saveFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		if (null == ddFalgSettingDomain) {
			this.logger.error(CODE + ".saveFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		ddFalgSettingDomain.setTenantCode(getTenantCode(request));
		return ddFalgSettingServiceRepository.saveFalgSetting(ddFalgSettingDomain);
	}

	/**
	 * A blank id returns null instead of an error bean; a non-numeric id makes Integer.valueOf
	 * throw NumberFormatException before the repository is reached.
	 */
	@RequestMapping(value = "getFalgSetting.json", name = "获取系统变量服务信息")
	@ResponseBody
	public DdFalgSettingReDomain getFalgSetting(String flagSettingId) {
		if (StringUtils.isBlank(flagSettingId)) {
			this.logger.error(CODE + ".getFalgSetting", "param is null");
			return null;
		}
		return ddFalgSettingServiceRepository.getFalgSetting(Integer.valueOf(flagSettingId));
	}

	/**
	 * Same guard and tenant stamping as saveFalgSetting, but delegates to the repository's update.
	 */
	@RequestMapping(value = "updateFalgSetting.json", name = "更新系统变量服务")
	@ResponseBody
	public HtmlJsonReBean updateFalgSetting(HttpServletRequest request,DdFalgSettingDomain ddFalgSettingDomain) {
		if (null == ddFalgSettingDomain) {
			this.logger.error(CODE + ".updateFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		ddFalgSettingDomain.setTenantCode(getTenantCode(request));
		return ddFalgSettingServiceRepository.updateFalgSetting(ddFalgSettingDomain);
	}


	/**
	 * Requires the tenant's "mtmaicai" serviceFee record to exist already, which getServiceFeeMC
	 * creates on first read; without it the call returns the "操作失败" error bean.
	 */
	@RequestMapping(value = "updateServiceFeeMC.json", name = "更新买团买菜费用设置")
	@ResponseBody
	public HtmlJsonReBean updateServiceFeeMC(HttpServletRequest request,ServiceFee serviceFee) {
		if (null == serviceFee) {
			this.logger.error(CODE + ".updateFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		DdFalgSettingReDomain ddFalgSetting=getDdFalgSetting(request,"mtmaicai");
		if (null==ddFalgSetting){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"操作失败");
		}
		// The whole flagSettingInfo is replaced by the JSON of the submitted ServiceFee, so fields
		// left out of the request are not merged with the stored values.
		ddFalgSetting.setFlagSettingInfo(JsonUtil.buildNormalBinder().toJson(serviceFee));
		return ddFalgSettingServiceRepository.updateFalgSetting(ddFalgSetting);
	}

	/**
	 * When no record exists, a default ServiceFee is serialized, saved as a new "mtmaicai" record
	 * of type "serviceFee", and returned directly once the save reports success.
	 */
	@RequestMapping(value = "getServiceFeeMC.json", name = "获取美团买菜费用设置")
	@ResponseBody
	public HtmlJsonReBean getServiceFeeMC(HttpServletRequest request) {
		DdFalgSettingReDomain ddFalgSetting = getDdFalgSetting(request,"mtmaicai");
		ServiceFee serviceFee=new ServiceFee();
		if(null == ddFalgSetting){
			DdFalgSettingDomain falgSettingDomain=new DdFalgSettingDomain();
			falgSettingDomain.setFlagSettingCode("mtmaicai");
			falgSettingDomain.setFlagSettingType("serviceFee");
			serviceFee.setM("");
			serviceFee.setT("0");
			serviceFee.setN(BigDecimal.ZERO);
			serviceFee.setD("0");
			// The default is written in the same JSON shape the update endpoint writes, so the
			// parse below can read records created by either path.
			falgSettingDomain.setFlagSettingInfo(JsonUtil.buildNormalBinder().toJson(serviceFee));
			falgSettingDomain.setTenantCode(getTenantCode(request));
			HtmlJsonReBean htmlJsonReBean=ddFalgSettingServiceRepository.saveFalgSetting(falgSettingDomain);
			if (htmlJsonReBean.isSuccess()){
				return new HtmlJsonReBean(serviceFee);
			}
		}
		// For a found record, the stored JSON text is parsed back into a ServiceFee and wrapped in
		// a success bean.
		serviceFee=(ServiceFee) JsonUtil.buildNormalBinder().getJsonToObject(ddFalgSetting.getFlagSettingInfo(),ServiceFee.class);
		return new HtmlJsonReBean(serviceFee);
	}


	/**
	 * Same flow as updateServiceFeeMC, applied to the "mtwaimai" record.
	 */
	@RequestMapping(value = "updateServiceFee.json", name = "更新美团外卖费用设置")
	@ResponseBody
	public HtmlJsonReBean updateServiceFee(HttpServletRequest request, ServiceFee serviceFee) {
		if (null == serviceFee) {
			this.logger.error(CODE + ".updateFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		DdFalgSettingReDomain ddFalgSetting=getDdFalgSetting(request,"mtwaimai");
		if (null==ddFalgSetting){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"操作失败");
		}
		ddFalgSetting.setFlagSettingInfo(JsonUtil.buildNormalBinder().toJson(serviceFee));
		return ddFalgSettingServiceRepository.updateFalgSetting(ddFalgSetting);
	}

	/**
	 * Same flow as getServiceFeeMC, applied to the "mtwaimai" record, including creation of the
	 * default record on first read.
	 */
	@RequestMapping(value = "getServiceFee.json", name = "获取美团外卖费用设置")
	@ResponseBody
	public HtmlJsonReBean getServiceFee(HttpServletRequest request) {
		DdFalgSettingReDomain ddFalgSetting=getDdFalgSetting(request,"mtwaimai");
		ServiceFee serviceFee=new ServiceFee();
		if(null == ddFalgSetting){
			DdFalgSettingDomain falgSettingDomain=new DdFalgSettingDomain();
			falgSettingDomain.setFlagSettingCode("mtwaimai");
			falgSettingDomain.setFlagSettingType("serviceFee");
			serviceFee.setM("");
			serviceFee.setT("0");
			serviceFee.setN(BigDecimal.ZERO);
			serviceFee.setD("0");
			falgSettingDomain.setFlagSettingInfo(JsonUtil.buildNormalBinder().toJson(serviceFee));
			falgSettingDomain.setTenantCode(getTenantCode(request));
			HtmlJsonReBean htmlJsonReBean=ddFalgSettingServiceRepository.saveFalgSetting(falgSettingDomain);
			if (htmlJsonReBean.isSuccess()){
				return new HtmlJsonReBean(serviceFee);
			}
		}
		serviceFee=(ServiceFee) JsonUtil.buildNormalBinder().getJsonToObject(ddFalgSetting.getFlagSettingInfo(),ServiceFee.class);
		return new HtmlJsonReBean(serviceFee);
	}

	/**
	 * Queries by the given code, the fixed type "serviceFee" and the request's tenant, returning
	 * the first row or null when the result or its list is empty; if several rows match, only the
	 * first one, in repository order, is used.
	 */
	private DdFalgSettingReDomain getDdFalgSetting(HttpServletRequest request, String flagSettingCode) {
		Map<String, Object> param=new HashMap<>();
		param.put("flagSettingCode", flagSettingCode);
		param.put("flagSettingType", "serviceFee");
		param.put("tenantCode", getTenantCode(request));
		SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult=ddFalgSettingServiceRepository.queryFalgSettingPage(param);
		if (null != ddFalgSettingReDomainSupQueryResult
				&& !ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
			return ddFalgSettingReDomainSupQueryResult.getList().get(0);
		}
		return null;
	}



	/**
	 * Deletes by numeric id; a blank id yields an error bean, and a non-numeric one throws from
	 * Integer.valueOf.
	 */
	@RequestMapping(value = "deleteFalgSetting.json", name = "删除系统变量服务")
	@ResponseBody
	public HtmlJsonReBean deleteFalgSetting(String flagSettingId) {
		if (StringUtils.isBlank(flagSettingId)) {
			this.logger.error(CODE + ".deleteFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ddFalgSettingServiceRepository.deleteFalgSetting(Integer.valueOf(flagSettingId));
	}

	/**
	 * Request parameters become the query map; the "order" and "fuzzy" flags are added only when a
	 * map was built, otherwise the null map is passed on as is.
	 */
	@RequestMapping(value = "queryFalgSettingPage.json", name = "查询系统变量服务分页列表")
	@ResponseBody
	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(HttpServletRequest request) {
		Map<String, Object> param = makeMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ddFalgSettingServiceRepository.queryFalgSettingPage(param);
	}

	/**
	 * Only the id is checked; the new and old state values are forwarded to the repository
	 * unchanged, even when null.
	 */
	@RequestMapping(value = "updateFalgSettingState.json", name = "更新系统变量服务状态")
	@ResponseBody
	public HtmlJsonReBean updateFalgSettingState(String flagSettingId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(flagSettingId)) {
			this.logger.error(CODE + ".updateFalgSettingState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ddFalgSettingServiceRepository.updateFalgSettingState(Integer.valueOf(flagSettingId), dataState,
				oldDataState);
	}

	
	/**
	 * Asks the repository to reload its flag-setting cache; updateFalgSettingByPaydate triggers
	 * the same reload after each update.
	 */
	@RequestMapping(value = "queryDDFalgLoadCache.json", name = "DDFalg加载CACHE")
	@ResponseBody
	public HtmlJsonReBean queryDDFalgLoadCache() {
		return ddFalgSettingServiceRepository.queryFalgSettingCache();

	}

    /**
     * 
     * 方法描述：用于定时器查询时间设定
     */
    @RequestMapping(value = "queryFalgSettingPageForAt.json", name = "查询系统变量服务分页列表")
    @ResponseBody
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPageForAt(HttpServletRequest request) {
	// Code and type are forced to "dateTime" after the request parameters are read, so request
	// values for those keys are overwritten.
	Map<String, Object> param = assemMapParam(request);
	param.put("flagSettingCode", "dateTime");
	param.put("flagSettingType", "dateTime");
	return ddFalgSettingServiceRepository.queryFalgSettingPage(param);
    }
    
    @RequestMapping(value = "updateFalgSettingForAt.json", name = "增加/修改系统变量服务")
    @ResponseBody
    public HtmlJsonReBean saveFalgSettingForAt(HttpServletRequest request,
	    DdFalgSettingDomain ddFalgSettingDomain) {
	if (null == ddFalgSettingDomain) {
	    logger.error(CODE + ".saveFalgSetting", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// Looks up the tenant's existing "dateTime" record to decide between insert and update.
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("flagSettingCode", "dateTime");
	params.put("flagSettingType", "dateTime");
	params.put("tenantCode", this.getTenantCode(request));
	List<DdFalgSettingReDomain> list = ddFalgSettingServiceRepository.queryFalgSettingPage(params).getList();
	// 先根据查询操作 当sql查询数据为空 执行新增；如果sql查询不为空 则执行修改
	if (list.size() == 0) {
	    // Insert path: code and type are fixed, flagSettingPro2 is set to "1" only here, and a
	    // blank flagSettingInfo defaults to "1".
	    ddFalgSettingDomain.setFlagSettingCode("dateTime");
	    ddFalgSettingDomain.setFlagSettingType("dateTime");
	    ddFalgSettingDomain.setFlagSettingPro2("1");
	    if (StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
		ddFalgSettingDomain.setFlagSettingInfo("1");
	    }
	    ddFalgSettingDomain.setTenantCode(this.getTenantCode(request));
	    return ddFalgSettingServiceRepository.saveFalgSetting(ddFalgSettingDomain);
	} else {
	    // Update path: the id of the first matching record is copied into the submitted domain so
	    // the update targets that row, while the submitted fields replace its values.
	    DdFalgSettingReDomain ddFalgSettingReDomain = list.get(0);
	    ddFalgSettingDomain.setFlagSettingId(ddFalgSettingReDomain.getFlagSettingId());
	    // Writes the stored record as JSON to the log before it is overwritten.
	    logger.error(CODE + "saveFalgSettingForAt.json:DdFalgSettingReDomain=",
		    JsonUtil.buildNormalBinder().toJson(ddFalgSettingReDomain));
	    ddFalgSettingDomain.setFlagSettingCode("dateTime");
	    ddFalgSettingDomain.setFlagSettingType("dateTime");
	    if (StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
		ddFalgSettingDomain.setFlagSettingInfo("1");
	    }
	    ddFalgSettingDomain.setTenantCode(this.getTenantCode(request));
	    return ddFalgSettingServiceRepository.updateFalgSetting(ddFalgSettingDomain);
	}
    }

    @RequestMapping(value = "getFalgSettingForPaydate.json", name = "查询订单时效性")
    @ResponseBody
    public DdFalgSettingReDomain queryFalgSettingForPaydate(HttpServletRequest request) {
	// Looks up the "paydate" record in scope "oc" with DATA_STATE 0 and returns the first row, or
	// null when nothing matches.
	Map<String, Object> param = assemMapParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	param.put("flagSettingCode", "paydate");
	param.put("flagSettingScope", "oc");
	param.put("DATA_STATE", 0);
	SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingServiceRepository.queryFalgSettingPage(param);
	if (null != ddFalgSettingReDomainSupQueryResult
			&& !ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
		return ddFalgSettingReDomainSupQueryResult.getList().get(0);
	}else {
		return null;
	}
	
    }
    
    
    
    /**
     * Adds the current channel, the tenant, the scope "oc" and the member code and name from the
     * session; the flag code and type come from the request as submitted.
     */
    @RequestMapping(value = "saveFalgSettingByPaydate.json", name = "增加系统变量服务（订单时效性）")
    @ResponseBody
    public HtmlJsonReBean saveFalgSettingByPaydate(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
	if (null == ddFalgSettingDomain) {
	    this.logger.error(CODE + ".saveFalgSetting", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	
	// 获得UserSession
		UserSession userSession = getUserSession(request);
	ddFalgSettingDomain.setChannelCode(getNowChannel(request));
	ddFalgSettingDomain.setTenantCode(getTenantCode(request));
	ddFalgSettingDomain.setFlagSettingScope("oc");
	ddFalgSettingDomain.setMemberMcode(userSession.getUserPcode());
	ddFalgSettingDomain.setMemberMname(userSession.getMerberCompname());
	return ddFalgSettingServiceRepository.saveFalgSetting(ddFalgSettingDomain);
}

    
    
    /**
     * The channel code is first cleared, then filled from the channel lookup only for users whose
     * quality codes do not contain the RETAILER code; retailers are saved with a null channel.
     */
    @RequestMapping(value = "updateFalgSettingByPaydate.json", name = "更新系统变量服务（订单时效性）")
    @ResponseBody
    public HtmlJsonReBean updateFalgSettingByPaydate(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
	if (null == ddFalgSettingDomain) {
	    this.logger.error(CODE + ".updateFalgSetting", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// 获得UserSession
		UserSession userSession = getUserSession(request);
		//默认设置为空，多渠道模式  在下面设置
		ddFalgSettingDomain.setChannelCode(null);
		// 非RETAILER会员还需查询出渠道商channelCode进行传值
		if (!userSession.getUserinfoQuality().contains(MemQua.RETAILER.getCode())) {
			// Both memberCode and memberMcode are keyed with the session's user code for the
			// channel lookup.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", getTenantCode(request));
			map.put("memberCode", userSession.getUserPcode());
			map.put("memberMcode", userSession.getUserPcode());
			String channelCode = disChannelServiceRepository.queryChannelCode(map);
			this.logger.error(CODE + ".updateFalgSetting", "param is null" + channelCode);
			ddFalgSettingDomain.setChannelCode(channelCode);
		}
		ddFalgSettingDomain.setTenantCode(getTenantCode(request));
		ddFalgSettingDomain.setMemberMcode(userSession.getUserPcode());
		ddFalgSettingDomain.setMemberMname(userSession.getMerberCompname());
	// The update result is kept so the cache reload below cannot change what the caller receives.
	HtmlJsonReBean htmlJsonReBean = ddFalgSettingServiceRepository.updateFalgSetting(ddFalgSettingDomain);
	// Reloads the cache after every update attempt, whether or not the update succeeded.
	ddFalgSettingServiceRepository.queryFalgSettingCache();
	return htmlJsonReBean;
}
    
    
    @RequestMapping(value = "getFalgSettingByPaydate.json", name = "查询订单时效性")
    @ResponseBody
    public DdFalgSettingReDomain getFalgSettingByPaydate(HttpServletRequest request) {
	// Unlike queryFalgSettingForPaydate, no code or scope is forced here; rows are narrowed to the
	// session member's code and DATA_STATE 0, plus whatever the request parameters supply.
	Map<String, Object> param = assemMapParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	// 获得UserSession
		UserSession userSession = getUserSession(request);
	// Filters by the logged-in member, so each member sees only records stamped with its own code.
	param.put("memberMcode", userSession.getUserPcode());
	param.put("DATA_STATE", 0);
	SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingServiceRepository.queryFalgSettingPage(param);
	if (null != ddFalgSettingReDomainSupQueryResult
			&& !ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
		return ddFalgSettingReDomainSupQueryResult.getList().get(0);
	}else {
		return null;
	}
    }
    
    @RequestMapping(value = "getFalgSettingForCharge.json", name = "查询系统变量（提现比例）")
    @ResponseBody
    public DdFalgSettingReDomain getFalgSettingForCharge(HttpServletRequest request) {
	// Forces code and type "ServiceCharge" and returns the first matching row or null.
	Map<String, Object> param = assemMapParam(request);
	param.put("flagSettingCode", "ServiceCharge");
	param.put("flagSettingType", "ServiceCharge");
	SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingServiceRepository.queryFalgSettingPage(param);
	if (null == ddFalgSettingReDomainSupQueryResult || ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
		return null;
	}
	return ddFalgSettingReDomainSupQueryResult.getList().get(0);
    }
    
    
    
    

    @RequestMapping(value = "queryOrderMenuBar.json", name = "获取订单菜单栏")
    @ResponseBody
    public HtmlJsonReBean queryOrderMenuBar(HttpServletRequest request) {
	// Menu tabs come from "orderMenuBar" records; the first query uses the request's parameters as
	// built by assemMapParam.
	Map<String, Object> param = assemMapParam(request);
	param.put("flagSettingCode", "orderMenuBar");
	param.put("flagSettingType", "orderMenuBar");
	SupQueryResult<DdFalgSettingReDomain> queryResult = ddFalgSettingServiceRepository.queryFalgSettingPage(param);
	if(null == queryResult|| ListUtil.isEmpty(queryResult.getList())) {
		// When nothing is found, the query is repeated with the tenant code fixed to "00000000".
		param.put("tenantCode", "00000000");
		queryResult = ddFalgSettingServiceRepository.queryFalgSettingPage(param);
	}

		List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
		Map<String, Object> map =new HashMap<String, Object>();

		// If both queries are empty, a built-in list of six tabs is returned: "全部" with an empty
		// dataState, then 1, 2, 3, 4 and -1.
		if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
			map.put("title", "全部");
			map.put("dataState", "");
			list.add(map);

			map =new HashMap<String, Object>();
			map.put("title", "待付款");
			map.put("dataState", 1);
			list.add(map);
			map =new HashMap<String, Object>();
			map.put("title", "待发货");
			map.put("dataState", 2);
			list.add(map);
			map =new HashMap<String, Object>();
			map.put("title", "已发货");
			map.put("dataState", 3);
			list.add(map);

			map =new HashMap<String, Object>();
			map.put("title", "已完成");
			map.put("dataState", 4);
			list.add(map);

			map =new HashMap<String, Object>();
			map.put("title", "已取消");
			map.put("dataState", -1);
			list.add(map);
		}else{
			// Otherwise each record becomes one tab, with flagSettingInfo as the title and
			// flagSettingPro as the dataState, in the order the repository returns them.
			for (DdFalgSettingReDomain ddFalgSettingReDomain : queryResult.getList()) {
				map =new HashMap<String, Object>();
				map.put("title", ddFalgSettingReDomain.getFlagSettingInfo());
				map.put("dataState", ddFalgSettingReDomain.getFlagSettingPro());
				list.add(map);
			}
		}
	return new HtmlJsonReBean(list);

}


 
}
