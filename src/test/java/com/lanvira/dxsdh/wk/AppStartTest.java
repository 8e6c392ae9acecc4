/*
 * Robolectric tests of app startup: every SDK registered and initialised from the manifest, and
 * results routed to the Lua or JavaScript bridge by UtilTools.isQuickCocos.
 */
package com.lanvira.dxsdh.wk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivelor.baidu.BaiduSDK;
import com.happyPlay.sdk.SDKManager;
import com.happyPlay.sdk.tools.UtilTools;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends AppTestBase {

	@Test
	public void appStartsFromItsManifestWithEverySdk() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
		AppActivity activity = start(null).get();
		assertEquals(activity, SDKManager.getInstance().getMainActivity());
		assertTrue(SDKManager.getInstance().getSDKObj("baidu") instanceof BaiduSDK);
		// For each name, the registry key and the SDK's own name must agree, and regAndInitSDK
		// must have logged an init line, whatever its outcome.
		for (String name : new String[] {"bugly", "driftAudio", "qiyu", "shareInstall", "weichat"}) {
			assertEquals(name, SDKManager.getInstance().getSDKObj(name).getSdkName());
			assertTrue(name, ShadowLog.getLogsForTag("SDKManager").stream().anyMatch(l -> l.msg.startsWith("init " + name + ":")));
		}
		// The expected line is logged asynchronously, so the test runs the looper until it
		// appears.
		waitFor(() -> logged("SDKManager", "初始化成功～"));
		assertEquals("baidu", UtilTools.getChannelCode());
	}

	@Test
	public void resultsReachTheBridgeThatIsQuickCocosPicks() {
		start(null);
		BaiduSDK baidu = (BaiduSDK) SDKManager.getInstance().getSDKObj("baidu");
		baidu.getReqListener().onFailed(baidu, 3);
		// Lua path: the bridge logs function name and JSON, and a failed result carries no account
		// or param keys.
		assertEquals("onSDKResult {\"sdk\":\"baidu\",\"result\":\"failed\",\"code\":3}", results().get(results().size() - 1));
		UtilTools.isQuickCocos = false;
		try {
			baidu.getReqListener().onCancel(baidu, 0);
		} finally {
			// Restores the true value this test's first check relied on, even if onCancel throws,
			// so later tests see the Lua path.
			UtilTools.isQuickCocos = true;
		}
		// JavaScript path: the JSON arrives escaped as a single string-literal argument.
		assertEquals("onSDKResult(\"{\\\"sdk\\\":\\\"baidu\\\",\\\"result\\\":\\\"cancel\\\",\\\"code\\\":0}\")",
				ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
	}
}
