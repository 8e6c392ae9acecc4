/*
 * Callback receiving the WebGL vendor as fir and the renderer as sec.
 */
package com.sh.sdk.shareinstall.listener;

/** Told the browser's WebGL vendor and renderer. */
public interface WebGListener {
	void onGetWebFinish(String fir, String sec);
}
