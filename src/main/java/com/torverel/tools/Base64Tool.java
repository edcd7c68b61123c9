/*
 * Encodes a string's UTF-8 bytes as standard Base64, e.g. "abc" gives "YWJj".
 */
package com.torverel.tools;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 编码
 */
public class Base64Tool {

	public static String getBASE64(String s) {
		return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}

}
