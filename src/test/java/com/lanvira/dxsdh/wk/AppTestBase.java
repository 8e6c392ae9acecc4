/*
 * Base for the app tests: before each test it starts StandInServers on a free local port, points
 * the manifest's SHAREINSTALL_SERVER at it, clears logs and resets static SDK state. Helpers
 * launch the activity, drive the main looper, read results from the bridge log and catch
 * System.exit.
 */
package com.lanvira.dxsdh.wk;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.sh.sdk.shareinstall.helper.ShareInstallHelper;

import java.security.Permission;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import server.StandInServers;

/** Starts the stand-in servers and the app from its manifest, as Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected StandInServers server;
	protected String url;

	@Before
	public void startServers() throws Exception {
		server = new StandInServers("YOUR_BAIDU_WEB_SERVER_MD5");
		// Port 0 lets the system pick a free port; start returns it, and url is built from it.
		url = "http://127.0.0.1:" + server.start(0);
		// Edits the installed package's meta-data in place, so UtilTools.getMetaData sees the
		// local server when the app starts.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(BuildConfig.APPLICATION_ID).applicationInfo.metaData
				.putString("SHAREINSTALL_SERVER", url + "/shareinstall");
		// Logs otherwise carry over between tests, and results() and logged() read every line
		// under a tag.
		ShadowLog.clear();
		// Static state survives between tests in one JVM, so the helper and BDGameSDK are reset
		// each time; a pay result of -31 makes pay fail until a test sets 0 or -30.
		ShareInstallHelper.state = 0;
		BDGameSDK.logout();
		BDGameSDK.setLoginResult(0);
		BDGameSDK.setPayResult(-31);
	}

	@After
	public void stopServers() {
		server.stop();
	}

	/** AppActivity as the launcher starts it, with data added to the launch intent where given. */
	protected ActivityController<AppActivity> start(String data) {
		// The package's launch intent, so the activity starts as the manifest's launcher entry
		// says.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
		if (data != null) {
			intent.setData(android.net.Uri.parse(data));
		}
		// setup runs create, start, post-create and resume, then makes the activity visible.
		return Robolectric.buildActivity(AppActivity.class, intent).setup();
	}

	/** Runs the main looper until the condition holds, five seconds at most. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Idling the main looper each 20 ms round runs posted work, such as HTTP callbacks, that
		// the condition waits on.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** The results that reached the game's Lua, in order. */
	protected static List<String> results() {
		// Each Lua bridge call logs one line, e.g. onSDKResult followed by the JSON.
		return ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").stream().map(l -> l.msg).toList();
	}

	protected static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
	}

	/** Runs what must end the process, and stops the exit itself. */
	protected static void expectExit(Runnable run) {
		SecurityManager old = System.getSecurityManager();
		// checkPermission allows everything, including restoring the old manager in the finally
		// block; only exit is refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// System.exit now throws instead of ending the test JVM.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			run.run();
			// fail throws AssertionError, which the SecurityException catch does not swallow.
			fail("the process did not end");
		} catch (SecurityException e) {
			// the exit came
		} finally {
			System.setSecurityManager(old);
		}
	}
}
