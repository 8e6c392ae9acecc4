/*
 * Starts Bugly crash reporting on the main application with the build's app id, in debug mode for
 * debug builds, so setMainApplication must run before initSDK.
 */
package com.brivelor.bugly;

import com.happyPlay.sdk.SDKManager;
import com.happyPlay.sdk.SDKSup;
import com.lanvira.dxsdh.wk.BuildConfig;
import com.tencent.bugly.crashreport.CrashReport;

/** Crash reports through Bugly. */
public class BuglySDK extends SDKSup {

	public BuglySDK() {
		setSdkName("bugly");
	}

	@Override
	public boolean initSDK() {
		CrashReport.initCrashReport(SDKManager.getInstance().getMainApplication(), BuildConfig.bugly_appid,
				BuildConfig.DEBUG);
		return true;
	}
}
