/*
 * Shared helpers for the SDK layer: the script-bridge flag, manifest meta-data and device id
 * lookups through the application that SDKManager holds, and a blocking JSON POST with an
 * asynchronous wrapper that shows a progress dialog and reports back on the main thread.
 * getMetaData and getIMEI need setMainApplication to have run, and post must run off the main
 * thread.
 */
package com.happyPlay.sdk.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.happyPlay.sdk.SDKManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UtilTools {

	/** True in a quick-cocos2d-x (Lua) game, false in a JavaScript one. */
	public static boolean isQuickCocos = false;

	/**
	 * Exactly one method runs per request, on the main thread: success with the body on status
	 * 200, failed otherwise.
	 */
	public interface HttpResponseCallback {
		void success(byte[] data);

		void failed(int code);
	}

	/** Thrown by {@link #post} when the server answers with another status than 200. */
	public static class HttpStatusException extends IOException {
		/**
		 * The refused status, e.g. 404, which sendHttpRequestPost passes to failed.
		 */
		public final int code;

		HttpStatusException(int code) {
			super("HTTP " + code);
			this.code = code;
		}
	}

	/** The channel code that the manifest's meta-data CHANNEL_CODE sets. */
	public static String getChannelCode() {
		return getMetaData("CHANNEL_CODE");
	}

	/** A string meta-data value of the application in the manifest, or "" where there is none. */
	public static String getMetaData(String name) {
		Context context = SDKManager.getInstance().getMainApplication();
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// Non-string values come back through toString, so a numeric meta-data 12 gives "12";
			// a missing key or absent bundle gives "".
			Object value = meta == null ? null : meta.get(name);
			return value == null ? "" : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** The device id, or "" where the phone withholds it. */
	public static String getIMEI() {
		Context context = SDKManager.getInstance().getMainApplication();
		try {
			String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return id == null ? "" : id;
		} catch (RuntimeException e) {
			return "";
		}
	}

	/**
	 * Shows loadingText in a progress dialog and POSTs the JSON body off the main thread; the dialog
	 * closes and the callback runs on the main thread.
	 */
	public static void sendHttpRequestPost(Context context, final String url, final String body,
			String loadingText, final HttpResponseCallback callback) {
		final ProgressDialog dialog = ProgressDialog.show(context, null, loadingText);
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] data = null;
				// -1 marks a failure with no HTTP status, such as a refused connection or a
				// timeout; a non-200 answer replaces it with its status.
				int code = -1;
				try {
					data = post(url, body);
				} catch (HttpStatusException e) {
					code = e.code;
				} catch (IOException e) {
					Log.e("SDKManager", "POST failed: " + e);
				}
				final byte[] answer = data;
				final int failure = code;
				// The dialog belongs to the main thread, so it is dismissed and the callback run
				// there once the network work is done.
				main.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						if (answer != null) {
							callback.success(answer);
						} else {
							callback.failed(failure);
						}
					}
				});
			}
		}).start();
	}

	/** POSTs a JSON body and gives the answer's bytes; call it off the main thread. */
	public static byte[] post(String url, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Each timeout is 10000 ms, ten seconds, after which the call throws an IOException.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			// Closing the body stream finishes the request; getResponseCode then waits for the
			// answer.
			out.close();
			// Only exactly 200 counts: a 201 or 204 also throws HttpStatusException.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new HttpStatusException(conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toByteArray();
		} finally {
			// Runs after success and failure alike, releasing the connection.
			conn.disconnect();
		}
	}
}
