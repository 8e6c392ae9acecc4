/*
 * Creates a WeChat API object on the main activity and registers the appid with it; the
 * registration's answer is the init result, so the activity must exist first.
 */
package com.brivelor.share;

import com.happyPlay.sdk.SDKSup;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Sharing through WeChat: registers the app with WeChat under its app id. */
public class ShareSDK extends SDKSup {

	public ShareSDK() {
		setSdkName("share");
	}

	@Override
	public boolean initSDK() {
		IWXAPI api = WXAPIFactory.createWXAPI(getMainActivity(), getAppid(), true);
		return api.registerApp(getAppid());
	}
}
