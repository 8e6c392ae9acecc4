/*
 * Turns every SDK outcome into one JSON text and calls the script function onSDKResult with it,
 * choosing the Lua or JavaScript bridge by UtilTools.isQuickCocos.
 */
package com.happyPlay.sdk;

import android.util.Log;

import com.happyPlay.sdk.bean.SDKRequestBean;
import com.happyPlay.sdk.tools.UtilTools;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands each SDK result to the game's scripts: Lua in quick-cocos2d-x, else JavaScript.
 */
public class SDKReqListener {

	/** The script function that receives every result as JSON. */
	public static final String SCRIPT_FUNCTION = "onSDKResult";

	public void onSuccess(SDKSup sdk) {
		send(sdk, "success", 0, null);
	}

	public void onSuccess(SDKSup sdk, SDKRequestBean bean) {
		send(sdk, "success", 0, bean);
	}

	public void onFailed(SDKSup sdk, int code) {
		send(sdk, "failed", code, null);
	}

	public void onCancel(SDKSup sdk, int code) {
		send(sdk, "cancel", code, null);
	}

	/**
	 * Example: onFailed on an SDK named baidu with code 3 gives
	 * {"sdk":"baidu","result":"failed","code":3}; success always sends code 0.
	 */
	private void send(SDKSup sdk, String result, int code, SDKRequestBean bean) {
		JSONObject json = new JSONObject();
		try {
			json.put("sdk", sdk.getSdkName()).put("result", result).put("code", code);
			if (bean != null) {
				// A null user name or password removes its key instead of writing null, so a bean
				// with only param sends no account or pwd.
				json.put("account", bean.getUserName()).put("pwd", bean.getUserPw());
				if (bean.getParam() != null) {
					json.put("param", new JSONObject(bean.getParam()));
				}
			}
		} catch (JSONException e) {
			// A JSON failure is logged and nothing reaches the game.
			Log.e("SDKManager", "result not sent", e);
			return;
		}
		if (UtilTools.isQuickCocos) {
			Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(SCRIPT_FUNCTION, json.toString());
		} else {
			// JSONObject.quote turns the JSON into a JavaScript string literal, so the script
			// receives a string argument, as the Lua path also passes a string.
			Cocos2dxJavascriptJavaBridge.evalString(SCRIPT_FUNCTION + "(" + JSONObject.quote(json.toString()) + ")");
		}
	}
}
