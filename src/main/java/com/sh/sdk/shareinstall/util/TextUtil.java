/*
 * Turns null into an empty string and passes any other text through unchanged.
 */
package com.sh.sdk.shareinstall.util;

public class TextUtil {

	/** The value the listener gets: never null. */
	public static String nullToEmpty(String text) {
		return text == null ? "" : text;
	}
}
