/*
 * Decodes URL-safe Base64 into UTF-8 text.
 */
package com.sh.sdk.shareinstall.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The wakeup link's data: URL-safe Base64 of the UTF-8 text. */
public class Base64Util {

	/** Decodes the data; bad data throws IllegalArgumentException. */
	public static String decode(String data) {
		// The URL alphabet uses - and _ in place of + and /, so data containing + or / throws;
		// trailing = padding is optional.
		return new String(Base64.getUrlDecoder().decode(data), StandardCharsets.UTF_8);
	}
}
