/*
 * Uploads the app key, found info and scene to /upload on a fresh background thread, and holds the
 * send helper that posts JSON to the server configured in the manifest.
 */
package com.sh.sdk.shareinstall.helper;

import android.content.Context;
import android.util.Log;

import com.happyPlay.sdk.tools.UtilTools;

import org.json.JSONObject;

import java.io.IOException;

/** Uploads the parameters that were found, with the scene they came from, to the ShareInstall server. */
public class InfoUploader {

	/**
	 * The context is not used.
	 */
	public InfoUploader(Context context) {
	}

	public void upload(final String appKey, final String info, final String scene) {
		// Fire and forget: the caller gets no result, and a failure is only logged.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					send("/upload", new JSONObject().put("appKey", appKey).put("info", info).put("scene", scene));
				} catch (Exception e) {
					Log.e("ShareInstall", "upload failed: " + e);
				}
			}
		}).start();
	}

	/** POSTs the body to the ShareInstall server that the manifest's SHAREINSTALL_SERVER names; off the main thread. */
	static byte[] send(String path, JSONObject body) throws IOException {
		// The URL is the meta-data value plus the path, so a server value ending in /shareinstall
		// and path /upload give …/shareinstall/upload.
		return UtilTools.post(UtilTools.getMetaData("SHAREINSTALL_SERVER") + path, body.toString());
	}
}
