/*
 * Request payload the game passes to exeSDKFun: a mutable, never-null map that callers fill in
 * place.
 */
package com.happyPlay.sdk.bean;

import java.util.HashMap;
import java.util.Map;

/** What the game hands to an SDK call. */
public class SDKBean {

	private final Map<String, Object> param = new HashMap<String, Object>();

	public Map<String, Object> getParam() {
		return param;
	}
}
