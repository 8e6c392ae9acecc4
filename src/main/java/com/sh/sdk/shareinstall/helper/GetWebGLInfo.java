/*
 * WebView that loads an inline page which queries WebGL for the vendor and renderer and calls back
 * into Java through the bridge object named webgl, passing both strings on to a WebGListener.
 */
package com.sh.sdk.shareinstall.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sh.sdk.shareinstall.listener.WebGListener;

/** A page that reads the browser's WebGL vendor and renderer: the device's web fingerprint. */
public class GetWebGLInfo extends WebView {

	/**
	 * The page prefers the unmasked values from WEBGL_debug_renderer_info and falls back to plain
	 * VENDOR and RENDERER; any error leaves both as empty strings, and the callback still runs.
	 */
	private static final String PAGE = "<html><body><canvas id='c'></canvas><script>"
			+ "var v='',r='';try{var g=document.getElementById('c').getContext('webgl');"
			+ "var d=g.getExtension('WEBGL_debug_renderer_info');"
			+ "v=g.getParameter(d?d.UNMASKED_VENDOR_WEBGL:g.VENDOR);"
			+ "r=g.getParameter(d?d.UNMASKED_RENDERER_WEBGL:g.RENDERER);}catch(e){}"
			+ "webgl.onWebGL(String(v),String(r));</script></body></html>";

	private WebGListener listener;

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public GetWebGLInfo(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		// The name must match the webgl object the page script calls.
		addJavascriptInterface(this, "webgl");
		// Loading is asynchronous, so the callback comes after the constructor returns.
		loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
	}

	public void setWebGListener(WebGListener listener) {
		this.listener = listener;
	}

	/** Called by the page's script. */
	@JavascriptInterface
	public void onWebGL(String vendor, String renderer) {
		if (listener != null) {
			listener.onGetWebFinish(vendor, renderer);
		}
	}
}
