package com.sh.sdk.shareinstall.helper;

import android.content.Context;
import android.util.Log;

import com.sh.sdk.shareinstall.d.c;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Sends the web fingerprint to the ShareInstall server; the params it matched are saved as the
 * clipboard params that the next start reads.
 */
public class e {

	private final Context context;
	private final String appKey;

	public e(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	public void a(final String fir, final String sec) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] answer = m.send("/fingerprint",
							new JSONObject().put("appKey", appKey).put("vendor", fir).put("renderer", sec));
					String params = new JSONObject(new String(answer, StandardCharsets.UTF_8)).optString("params");
					if (!params.isEmpty()) {
						c.a(context, params, System.currentTimeMillis());
					}
				} catch (Exception e) {
					Log.e("ShareInstall", "fingerprint not sent: " + e);
				}
			}
		}).start();
	}
}
