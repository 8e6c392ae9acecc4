/*
 * Static access to a private SharedPreferences file named shareinstall, holding the matched
 * clipboard params and the time they were saved.
 */
package com.sh.sdk.shareinstall.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's saved values. */
public class Prefs {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("shareinstall", Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	/** Saves the params that the server matched to this device, with the time they came. */
	public static void saveClipParams(Context context, String params, long time) {
		// Both keys, clip_params and clip_time in milliseconds, go in one edit so they change
		// together; apply writes to disk in the background.
		prefs(context).edit().putString("clip_params", params).putLong("clip_time", time).apply();
	}
}
