package com.sh.sdk.shareinstall.d;

import android.text.TextUtils;

public class j {

	public static boolean a(CharSequence text) {
		return TextUtils.isEmpty(text);
	}

	public static boolean d(String text) {
		return TextUtils.isEmpty(text);
	}

	/** The value the listener gets: never null. */
	public static String e(String text) {
		return text == null ? "" : text;
	}
}
