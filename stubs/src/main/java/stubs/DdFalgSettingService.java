package stubs;

import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingDomain;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Service;
import org.springframework.util.ReflectionUtils;
import org.springframework.util.StringUtils;

/**
 * Stand-in for the platform's dd (flag setting) service: keeps the settings in memory
 * and answers with copies, as the remote service would; a refusal is an IllegalStateException.
 */
@Service
public class DdFalgSettingService {
	private static final Field[] FIELDS = DdFalgSettingDomain.class.getDeclaredFields();

	static {
		for (Field field : FIELDS) {
			ReflectionUtils.makeAccessible(field);
		}
	}

	private final Map<Integer, DdFalgSettingReDomain> settings = new LinkedHashMap<>();
	private final Map<String, DdFalgSettingReDomain> cache = new LinkedHashMap<>();
	private int lastId;

	public synchronized Integer saveFalgSetting(DdFalgSettingDomain domain) {
		DdFalgSettingReDomain setting = copy(domain, new DdFalgSettingReDomain());
		setting.setFlagSettingId(++lastId);
		if (null == setting.getDataState()) {
			setting.setDataState(0);
		}
		settings.put(lastId, setting);
		return lastId;
	}

	public synchronized DdFalgSettingReDomain getFalgSetting(Integer flagSettingId) {
		DdFalgSettingReDomain setting = settings.get(flagSettingId);
		return null == setting ? null : copy(setting, new DdFalgSettingReDomain());
	}

	public synchronized DdFalgSettingReDomain updateFalgSetting(DdFalgSettingDomain domain) {
		return copy(copy(domain, find(domain.getFlagSettingId())), new DdFalgSettingReDomain());
	}

	public synchronized DdFalgSettingReDomain deleteFalgSetting(Integer flagSettingId) {
		find(flagSettingId);
		return settings.remove(flagSettingId);
	}

	public synchronized DdFalgSettingReDomain updateFalgSettingState(Integer flagSettingId, Integer dataState,
			Integer oldDataState) {
		DdFalgSettingReDomain setting = find(flagSettingId);
		if (!Objects.equals(setting.getDataState(), oldDataState)) {
			throw new IllegalStateException("dataState is " + setting.getDataState() + ", not " + oldDataState);
		}
		setting.setDataState(dataState);
		return copy(setting, new DdFalgSettingReDomain());
	}

	public synchronized SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> param) {
		boolean fuzzy = Boolean.TRUE.equals(param.get("fuzzy"));
		List<DdFalgSettingReDomain> list = new ArrayList<>();
		for (DdFalgSettingReDomain setting : settings.values()) {
			if (matches(setting, param, fuzzy)) {
				list.add(copy(setting, new DdFalgSettingReDomain()));
			}
		}
		if (Boolean.TRUE.equals(param.get("order"))) {
			Collections.reverse(list);
		}
		SupQueryResult<DdFalgSettingReDomain> result = new SupQueryResult<>();
		result.setTotal(list.size());
		if (null != param.get("rows")) {
			int startRow = null == param.get("startRow") ? 0 : Integer.parseInt(param.get("startRow").toString());
			int end = startRow + Integer.parseInt(param.get("rows").toString());
			list = list.subList(Math.min(startRow, list.size()), Math.min(end, list.size()));
		}
		result.setList(list);
		return result;
	}

	public synchronized Map<String, DdFalgSettingReDomain> queryFalgSettingCache() {
		cache.clear();
		for (DdFalgSettingReDomain setting : settings.values()) {
			if (Integer.valueOf(0).equals(setting.getDataState())) {
				cache.put(setting.getTenantCode() + "-" + setting.getFlagSettingCode() + "-"
						+ setting.getFlagSettingType(), copy(setting, new DdFalgSettingReDomain()));
			}
		}
		return new LinkedHashMap<>(cache);
	}

	private DdFalgSettingReDomain find(Integer flagSettingId) {
		DdFalgSettingReDomain setting = settings.get(flagSettingId);
		if (null == setting) {
			throw new IllegalStateException("no flag setting " + flagSettingId);
		}
		return setting;
	}

	private static boolean matches(DdFalgSettingReDomain setting, Map<String, Object> param, boolean fuzzy) {
		for (Field field : FIELDS) {
			for (Map.Entry<String, Object> entry : param.entrySet()) {
				String value = null == entry.getValue() ? "" : entry.getValue().toString();
				if (!field.getName().equalsIgnoreCase(entry.getKey().replace("_", "")) || !StringUtils.hasText(value)) {
					continue;
				}
				Object own = ReflectionUtils.getField(field, setting);
				boolean like = fuzzy && ("flagSettingCode".equals(field.getName()) || "flagSettingInfo".equals(field.getName()));
				if (null == own || (like ? !own.toString().contains(value) : !own.toString().equals(value))) {
					return false;
				}
			}
		}
		return true;
	}

	private static <T extends DdFalgSettingDomain> T copy(DdFalgSettingDomain from, T to) {
		for (Field field : FIELDS) {
			Object value = ReflectionUtils.getField(field, from);
			if (null != value) {
				ReflectionUtils.setField(field, to, value);
			}
		}
		return to;
	}
}
