package com.sh.sdk.shareinstall.util;

import android.text.TextUtils;

public class TextUtil {

	public static boolean isEmpty(CharSequence text) {
		return TextUtils.isEmpty(text);
	}

	/** The value the listener gets: never null. */
	public static String nullToEmpty(String text) {
		return text == null ? "" : text;
	}
}
