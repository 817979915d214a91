package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Stand-in for the maker's JSON utility, handed on to Jackson.
 */
public class JsonUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static JsonUtil buildNormalBinder() {
		return new JsonUtil();
	}

	public String toJson(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Object getJsonToObject(String json, Class<?> clazz) {
		try {
			return MAPPER.readValue(json, clazz);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
