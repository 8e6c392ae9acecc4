/*
 * Initialises QiYu with the main application and the appid that regAndInitSDK set; Unicorn.init's
 * own answer becomes the init result.
 */
package com.brivelor.qiyufeed;

import com.happyPlay.sdk.SDKManager;
import com.happyPlay.sdk.SDKSup;
import com.qiyukf.unicorn.api.Unicorn;

/** QiYu customer service, set up with its app key. */
public class QiYuFeedSDK extends SDKSup {

	public QiYuFeedSDK() {
		setSdkName("qiyu");
	}

	@Override
	public boolean initSDK() {
		return Unicorn.init(SDKManager.getInstance().getMainApplication(), getAppid());
	}
}
