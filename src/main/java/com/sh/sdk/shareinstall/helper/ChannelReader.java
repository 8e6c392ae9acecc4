/*
 * Opens the installed APK as a zip, parses its comment as a JSON object, and returns the channel
 * value with every entry as a string; any failure yields null.
 */
package com.sh.sdk.shareinstall.helper;

import android.content.Context;

import com.sh.sdk.shareinstall.helper.reader.ChannelInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipFile;

/** Reads the parameters that the channel packer wrote into the installed APK's zip comment as JSON. */
public class ChannelReader {

	private static final ChannelReader instance = new ChannelReader();

	public static ChannelReader getInstance() {
		return instance;
	}

	/** The APK's channel and parameters, or null where it holds none. */
	public ChannelInfo read(Context context) {
		// sourceDir is the installed APK's path; try-with-resources closes the zip on every
		// return.
		try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
			String comment = apk.getComment();
			if (comment == null) {
				return null;
			}
			// Example: a comment {"channel":"baidu","uid":"7"} gives channel "baidu" and extra
			// {channel, uid}, the channel key staying in the map; text that is not a JSON object
			// throws and becomes null.
			JSONObject json = new JSONObject(comment);
			Map<String, String> extra = new HashMap<String, String>();
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				extra.put(key, json.getString(key));
			}
			return new ChannelInfo(json.optString("channel"), extra);
		} catch (Exception e) {
			return null;
		}
	}
}
