/*
 * Drives the flag setting controller through a MockMvc built on spring-mvc.xml. Each test signs in
 * through /web/stub/login.json, which keeps a UserSession in a MockHttpSession, then posts form
 * parameters and reads the JSON answer as a tree. Each test uses its own tenant code so settings
 * saved by other tests in the same application context do not count. call and save use the mvc and
 * session fields that login sets, so login must run first.
 */
package com.altelio.laser.controller.ddFalgSetting.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Each job of FalgSettingCon through spring-mvc.xml, signed in through the sign-in stand-in; a tenant a test.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
public class FalgSettingConTest {
	@Autowired
	private WebApplicationContext context;
	private MockMvc mvc;
	private MockHttpSession session;

	private void login(String tenantCode, String userPcode, String userinfoQuality) throws Exception {
		// Rebuilt on each sign-in; the fresh session drops the previous user, which
		// pageListsTheTenantsNewestFirst relies on when it switches from T3x to T3.
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
		session = new MockHttpSession();
		// Company name and channel are fixed; channel CH9 is what the paydate tests expect to be
		// kept for a retailer.
		call("/web/stub/login.json", "tenantCode", tenantCode, "userPcode", userPcode, "merberCompname", "Shop",
				"userinfoQuality", userinfoQuality, "channelCode", "CH9");
	}

	private JsonNode call(String path, String... params) throws Exception {
		// Relative paths fall under /web/dd/falgSetting/; paths starting with a slash, such as the
		// sign-in, are used as they stand.
		MockHttpServletRequestBuilder request = post(path.startsWith("/") ? path : "/web/dd/falgSetting/" + path);
		// params are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// The same session goes with each request so the signed-in user stays.
		byte[] body = mvc.perform(request.session(session)).andReturn().getResponse().getContentAsByteArray();
		// The tests rely on an empty body reading as a missing node, as for a get of a deleted id.
		return new ObjectMapper().readTree(body);
	}

	private String save(String code, String... params) throws Exception {
		String[] all = new String[params.length + 4];
		// Code and type are both set to code, so a cache key reads tenant-code-code, e.g.
		// T5-on-on.
		System.arraycopy(new String[] { "flagSettingCode", code, "flagSettingType", code }, 0, all, 0, 4);
		System.arraycopy(params, 0, all, 4, params.length);
		// The new id comes back as text in the success bean's dataObj.
		return call("saveFalgSetting.json", all).get("dataObj").asText();
	}

	@Test
	public void saveThenGetUnderTheSignedInTenant() throws Exception {
		login("T1", "M1", "buyer");
		// The posted tenantCode other is overwritten by the session's tenant, so the setting comes
		// back under T1.
		String id = save("abc", "tenantCode", "other");
		JsonNode setting = call("getFalgSetting.json", "flagSettingId", id);
		assertEquals("abc", setting.get("flagSettingCode").asText());
		assertEquals("T1", setting.get("tenantCode").asText());
	}

	@Test
	public void updateThenDelete() throws Exception {
		login("T2", "M1", "buyer");
		String id = save("abc", "flagSettingInfo", "x");
		assertTrue(call("updateFalgSetting.json", "flagSettingId", id, "flagSettingInfo", "y").get("success").asBoolean());
		assertEquals("y", call("getFalgSetting.json", "flagSettingId", id).get("flagSettingInfo").asText());
		assertTrue(call("deleteFalgSetting.json", "flagSettingId", id).get("success").asBoolean());
		// A get of the deleted id answers with an empty body.
		assertTrue(call("getFalgSetting.json", "flagSettingId", id).isMissingNode());
	}

	@Test
	public void pageListsTheTenantsNewestFirst() throws Exception {
		// Another tenant's setting, saved first, must not count in T3's total.
		login("T3x", "M1", "buyer");
		save("other");
		login("T3", "M1", "buyer");
		save("first");
		save("second");
		String third = save("third");
		// Page 1 with rows 2 gives startRow 0; total stays 3, the total before paging, and the
		// third save comes first, so the list is newest first.
		JsonNode page = call("queryFalgSettingPage.json", "page", "1", "rows", "2");
		assertEquals(3, page.get("total").asInt());
		assertEquals(2, page.get("list").size());
		assertEquals(third, page.get("list").get(0).get("flagSettingId").asText());
		// "eco" occurs only inside "second", so this search matches by substring.
		JsonNode found = call("queryFalgSettingPage.json", "flagSettingCode", "eco");
		assertEquals("second", found.get("list").get(0).get("flagSettingCode").asText());
		assertEquals(1, found.get("total").asInt());
	}

	@Test
	public void stateChanges() throws Exception {
		login("T4", "M1", "buyer");
		String id = save("abc");
		// The saved setting got state 0 without posting one, so an old state of 0 is accepted.
		assertTrue(call("updateFalgSettingState.json", "flagSettingId", id, "dataState", "1", "oldDataState", "0")
				.get("success").asBoolean());
		assertEquals(1, call("getFalgSetting.json", "flagSettingId", id).get("dataState").asInt());
	}

	@Test
	public void cacheLoadsTheEnabledSettings() throws Exception {
		login("T5", "M1", "buyer");
		save("on");
		save("off", "dataState", "1");
		// Only the setting saved without a state is loaded; the one saved with state 1 is left
		// out.
		JsonNode cache = call("queryDDFalgLoadCache.json").get("dataObj");
		assertEquals("on", cache.get("T5-on-on").get("flagSettingCode").asText());
		assertFalse(cache.has("T5-off-off"));
	}

	@Test
	public void serviceFees() throws Exception {
		login("T6", "M1", "buyer");
		// Before any update the fee reads t as "0".
		assertEquals("0", call("getServiceFeeMC.json").get("dataObj").get("t").asText());
		call("updateServiceFeeMC.json", "m", "a", "t", "1", "n", "2.5", "d", "3");
		JsonNode fee = call("getServiceFeeMC.json").get("dataObj");
		assertEquals("a", fee.get("m").asText());
		assertEquals(2.5, fee.get("n").asDouble(), 0);
		// getServiceFee answers a separate fee whose m is still empty after the update above.
		assertEquals("", call("getServiceFee.json").get("dataObj").get("m").asText());
	}

	@Test
	public void timerDateTimeIsCreatedThenUpdated() throws Exception {
		login("T7", "M1", "buyer");
		call("updateFalgSettingForAt.json");
		// With no info posted, the timer setting is created with info "1".
		assertEquals("1", call("queryFalgSettingPageForAt.json").get("list").get(0).get("flagSettingInfo").asText());
		call("updateFalgSettingForAt.json", "flagSettingInfo", "08:00");
		JsonNode page = call("queryFalgSettingPageForAt.json");
		// The second update changes the same setting instead of adding one, so the total stays 1.
		assertEquals(1, page.get("total").asInt());
		assertEquals("08:00", page.get("list").get(0).get("flagSettingInfo").asText());
	}

	@Test
	public void paymentTimeliness() throws Exception {
		login("2020001", "M001", "buyer");
		String id = call("saveFalgSettingByPaydate.json", "flagSettingCode", "paydate").get("dataObj").asText();
		JsonNode tenants = call("getFalgSettingForPaydate.json");
		assertEquals(id, tenants.get("flagSettingId").asText());
		assertEquals("oc", tenants.get("flagSettingScope").asText());
		// The saved setting keeps the session's channel CH9; only the update answer below carries
		// CH001.
		assertEquals("CH9", tenants.get("channelCode").asText());
		assertEquals(id, call("getFalgSettingByPaydate.json").get("flagSettingId").asText());
		JsonNode updated = call("updateFalgSettingByPaydate.json", "flagSettingId", id).get("dataObj");
		assertEquals("CH001", updated.get("channelCode").asText());
	}

	@Test
	public void withdrawalCharge() throws Exception {
		login("T9", "M1", "buyer");
		// Without a ServiceCharge setting the charge endpoint answers with an empty body.
		assertTrue(call("getFalgSettingForCharge.json").isMissingNode());
		save("ServiceCharge", "flagSettingInfo", "0.006");
		assertEquals("0.006", call("getFalgSettingForCharge.json").get("flagSettingInfo").asText());
	}

	@Test
	public void orderMenuBarOfTheTenant() throws Exception {
		login("T10", "M1", "buyer");
		save("orderMenuBar", "flagSettingInfo", "All", "flagSettingPro", "0");
		JsonNode bar = call("queryOrderMenuBar.json").get("dataObj");
		// The tenant's single entry replaces the built-in list.
		assertEquals(1, bar.size());
		assertEquals("All", bar.get(0).get("title").asText());
	}

	@Test
	public void blankUnknownAndStaleIdsAreRefused() throws Exception {
		login("T11", "M1", "buyer");
		assertTrue(call("getFalgSetting.json", "flagSettingId", "").isMissingNode());
		// Blank ids, the unknown id 999999 and a state change whose old state 1 does not match the
		// saved 0 all come back with success false.
		assertFalse(call("deleteFalgSetting.json", "flagSettingId", "").get("success").asBoolean());
		assertFalse(call("updateFalgSettingState.json", "flagSettingId", "").get("success").asBoolean());
		assertFalse(call("updateFalgSetting.json", "flagSettingId", "999999").get("success").asBoolean());
		assertFalse(call("deleteFalgSetting.json", "flagSettingId", "999999").get("success").asBoolean());
		String id = save("abc");
		assertFalse(call("updateFalgSettingState.json", "flagSettingId", id, "dataState", "2", "oldDataState", "1")
				.get("success").asBoolean());
	}

	@Test
	public void serviceFeeUpdateBeforeAnyFeeIsRefused() throws Exception {
		login("T12", "M1", "buyer");
		// Updating a fee before any fee exists is refused.
		assertFalse(call("updateServiceFee.json", "m", "a").get("success").asBoolean());
	}

	@Test
	public void orderMenuBarFallsBackToTenant00000000ThenToTheBuiltInEntries() throws Exception {
		login("T13", "M1", "buyer");
		// With no orderMenuBar setting for T13 or tenant 00000000, six built-in entries come back.
		assertEquals(6, call("queryOrderMenuBar.json").get("dataObj").size());
		login("00000000", "M1", "buyer");
		// Saved under tenant 00000000, this setting becomes T13's fallback.
		save("orderMenuBar", "flagSettingInfo", "Base");
		login("T13", "M1", "buyer");
		assertEquals("Base", call("queryOrderMenuBar.json").get("dataObj").get(0).get("title").asText());
	}

	@Test
	public void paydateUpdateOfARetailerLeavesTheDisServiceOut() throws Exception {
		login("2020001", "M002", "retailer");
		String id = call("saveFalgSettingByPaydate.json", "flagSettingCode", "paydate").get("dataObj").asText();
		// For a retailer the update keeps the session's channel CH9.
		assertEquals("CH9", call("updateFalgSettingByPaydate.json", "flagSettingId", id).get("dataObj").get("channelCode").asText());
	}
}
