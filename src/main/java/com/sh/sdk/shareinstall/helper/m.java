package com.sh.sdk.shareinstall.helper;

import android.content.Context;
import android.util.Log;

import com.happyPlay.sdk.tools.UtilTools;

import org.json.JSONObject;

/** Uploads the parameters that were found, with the scene they came from, to the ShareInstall server. */
public class m {

	public m(Context context) {
	}

	public void a(final String appKey, final String info, final String scene) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String body = new JSONObject().put("appKey", appKey).put("info", info).put("scene", scene)
							.toString();
					UtilTools.post(UtilTools.getMetaData("SHAREINSTALL_SERVER") + "/upload", body);
				} catch (Exception e) {
					Log.e("ShareInstall", "upload failed: " + e);
				}
			}
		}).start();
	}
}
