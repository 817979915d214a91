package com.yqbsoft.laser.service.tool.util;

/**
 * Stand-in for the maker's string utility, handed on to Spring.
 */
public class StringUtils {
	public static boolean isBlank(String s) {
		return !org.springframework.util.StringUtils.hasText(s);
	}
}
