/*
 * Posts the WebGL vendor and renderer with the app key to /fingerprint, reads the params field of
 * the JSON answer, and stores it with the current time when it is not empty.
 */
package com.sh.sdk.shareinstall.helper;

import android.content.Context;
import android.util.Log;

import com.sh.sdk.shareinstall.util.Prefs;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Sends the web fingerprint to the ShareInstall server; the params it matched are saved as the
 * clipboard params that a start within two hours reads.
 */
public class FingerprintRequest {

	private final Context context;
	private final String appKey;

	public FingerprintRequest(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	/** Blocks for the server's answer, so it is called off the main thread; "" when nothing matched or the call failed. */
	public String send(String fir, String sec) {
		try {
			// The body is {"appKey":…, "vendor": fir, "renderer": sec}; the answer must parse as a
			// JSON object, or the call fails.
			byte[] answer = InfoUploader.send("/fingerprint",
					new JSONObject().put("appKey", appKey).put("vendor", fir).put("renderer", sec));
			String params = new JSONObject(new String(answer, StandardCharsets.UTF_8)).optString("params");
			// An empty params field saves nothing, so earlier saved params and their time stay as
			// they were.
			if (!params.isEmpty()) {
				Prefs.saveClipParams(context, params, System.currentTimeMillis());
			}
			return params;
		} catch (Exception e) {
			Log.e("ShareInstall", "fingerprint not sent: " + e);
			return "";
		}
	}
}
