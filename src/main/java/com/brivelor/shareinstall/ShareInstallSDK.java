/*
 * Starts the ShareInstall helper on the main activity's launch intent with the SDK key, and passes
 * whatever info it reports to the game as a success result.
 */
package com.brivelor.shareinstall;

import android.app.Activity;

import com.happyPlay.sdk.SDKSup;
import com.happyPlay.sdk.bean.SDKRequestBean;
import com.sh.sdk.shareinstall.helper.ShareInstallHelper;
import com.sh.sdk.shareinstall.listener.AppGetInfoListener;
import com.sh.sdk.shareinstall.util.ClipboardUtil;

import java.util.HashMap;

/** ShareInstall: finds what brought this install or wakeup and hands it to the game. */
public class ShareInstallSDK extends SDKSup {

	public ShareInstallSDK() {
		setSdkName("shareInstall");
	}

	@Override
	public boolean initSDK() {
		Activity activity = getMainActivity();
		// ClipboardUtil holds no clipboard manager until this call, and its getText and clear use
		// the manager set here.
		ClipboardUtil.getInstance().init(activity);
		new ShareInstallHelper(activity, activity.getIntent(), getKey()).start(new AppGetInfoListener() {
			@Override
			public void onGetInfoFinish(String info) {
				SDKRequestBean bean = new SDKRequestBean();
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("info", info);
				bean.setParam(param);
				// The result carries only param {"info": info}; with no user name or password set,
				// the JSON gets no account or pwd keys.
				getReqListener().onSuccess(ShareInstallSDK.this, bean);
			}
		});
		// True right away: the info arrives later through the listener, so the init result says
		// nothing about it.
		return true;
	}
}
