/*
 * Base class for every SDK wrapper: holds its name, appid, key and webServerMd5, and gives empty
 * defaults for the request call and for each lifecycle hook that GameActivity forwards, so a
 * subclass overrides only initSDK and what it uses. The activity and result listener come from
 * SDKManager, not from fields.
 */
package com.happyPlay.sdk;

import android.app.Activity;
import android.content.Intent;

import com.happyPlay.sdk.bean.SDKBean;

/**
 * A channel SDK as the game sees it: its name, ids and keys, its calls, and the activity's life.
 */
public abstract class SDKSup {

	private String sdkName;
	private String appid;
	private String key;
	private String webServerMd5;

	/**
	 * Called by SDKManager.regAndInitSDK after registration; its answer is logged and returned
	 * from there.
	 */
	public abstract boolean initSDK();

	/**
	 * The default handles no request and answers false; requestCode picks the operation in
	 * subclasses that override it.
	 */
	public boolean exeSDKFun(int requestCode, SDKBean sdkBean) {
		return false;
	}

	/**
	 * Null until GameActivity.onCreate sets it, so an initSDK that uses it must run after that.
	 */
	public Activity getMainActivity() {
		return SDKManager.getInstance().getMainActivity();
	}

	public SDKReqListener getReqListener() {
		return SDKManager.getInstance().getReqListener();
	}

	public String getSdkName() {
		return sdkName;
	}

	public void setSdkName(String sdkName) {
		this.sdkName = sdkName;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getWebServerMd5() {
		return webServerMd5;
	}

	public void setWebServerMd5(String webServerMd5) {
		this.webServerMd5 = webServerMd5;
	}

	public void activityOnCreate() {
	}

	public void activityOnStart() {
	}

	public void activityOnRestart() {
	}

	public void activityOnResume() {
	}

	public void activityOnPause() {
	}

	public void activityOnStop() {
	}

	public void activityOnDestroy() {
	}

	public void activityOnNewIntent(Intent paramIntent) {
	}

	public void activityOnActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void activityOnBackKeyPressed() {
	}
}
