/*
 * Process-wide registry of SDK wrappers, keyed by name in registration order, plus the
 * application, main activity, shared result listener and an optional exit hook. SDKSup and
 * UtilTools read the application and activity from here, so setMainApplication and setMainActivity
 * must run before any init that needs them.
 */
package com.happyPlay.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the app and its activity, and the channel SDKs by name, in the order they were registered.
 */
public class SDKManager {

	public interface ExitGameListener {
		void onExitGame();
	}

	private static final SDKManager instance = new SDKManager();

	/**
	 * A repeated name replaces the earlier SDK but keeps the place the name first took, since
	 * LinkedHashMap keeps insertion order when a key is re-inserted.
	 */
	private final Map<String, SDKSup> sdks = new LinkedHashMap<String, SDKSup>();
	private final SDKReqListener reqListener = new SDKReqListener();
	private Application mainApplication;
	private Activity mainActivity;
	private ExitGameListener exitGameListener;

	public static SDKManager getInstance() {
		return instance;
	}

	public void regSDK(SDKSup sdk) {
		Log.i("SDKManager", "reg " + sdk.getSdkName());
		sdks.put(sdk.getSdkName(), sdk);
	}

	/**
	 * Registers before initialising, so even an SDK whose init fails is found by name and gets
	 * activity calls; the outcome is logged as, e.g., "init bugly: true".
	 */
	public boolean regAndInitSDK(SDKSup sdk) {
		regSDK(sdk);
		boolean ok = sdk.initSDK();
		Log.i("SDKManager", "init " + sdk.getSdkName() + ": " + ok);
		return ok;
	}

	public boolean regAndInitSDK(SDKSup sdk, String appid, String key) {
		sdk.setAppid(appid);
		sdk.setKey(key);
		return regAndInitSDK(sdk);
	}

	/**
	 * Overwrites the name the SDK's constructor set, so the SDK is stored and reported under this
	 * one.
	 */
	public boolean regAndInitSDK(String name, SDKSup sdk, String appid, String key) {
		sdk.setSdkName(name);
		return regAndInitSDK(sdk, appid, key);
	}

	public SDKSup getSDKObj(String name) {
		return sdks.get(name);
	}

	public Collection<SDKSup> getSDKs() {
		return sdks.values();
	}

	/** The game asks to leave: the channel's exit flow decides. */
	public void exitGame() {
		// With no listener set, a request to exit does nothing.
		if (exitGameListener != null) {
			exitGameListener.onExitGame();
		}
	}

	public void setExitGameListener(ExitGameListener listener) {
		exitGameListener = listener;
	}

	public SDKReqListener getReqListener() {
		return reqListener;
	}

	public Application getMainApplication() {
		return mainApplication;
	}

	public void setMainApplication(Application application) {
		mainApplication = application;
	}

	public Activity getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(Activity activity) {
		mainActivity = activity;
	}
}
