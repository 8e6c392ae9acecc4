/*
 * Robolectric tests of the Baidu SDK wrapper through exeSDKFun: login, pay, account switch, exit,
 * float-window account change, session loss and lifecycle forwarding. Outcomes are read from the
 * Lua result log, toasts, dialogs and BDGameSDK log lines, with BDGameSDK set to answer each call
 * as the test needs.
 */
package com.lanvira.dxsdh.wk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.happyPlay.sdk.SDKManager;
import com.happyPlay.sdk.SDKSup;
import com.happyPlay.sdk.bean.SDKBean;
import com.happyPlay.sdk.bean.SDKPayBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class BaiduSDKTest extends AppTestBase {

	/**
	 * The wrapper as registered under the name baidu at startup.
	 */
	private SDKSup baidu() {
		return SDKManager.getInstance().getSDKObj("baidu");
	}

	private void login(String loginUrl) {
		SDKBean bean = new SDKBean();
		// Request code 5 is login; the key loginUrlPath carries the login URL.
		bean.getParam().put("loginUrlPath", loginUrl);
		baidu().exeSDKFun(5, bean);
	}

	private String pay(String money) {
		SDKPayBean bean = new SDKPayBean();
		bean.setOrderno("o1");
		bean.setGoodsname("gems");
		bean.setMoney(money);
		// Request code 2 is pay; the helper returns the newest result, or null when none has
		// arrived.
		baidu().exeSDKFun(2, bean);
		return results().isEmpty() ? null : results().get(results().size() - 1);
	}

	@Test
	public void loginAskedBeforeInitRunsOnceInitAnswers() throws Exception {
		start(null);
		// Called before the main looper has run, so SDK init has not answered yet.
		login(url + "/login");
		// No result yet: the login waits for init rather than failing.
		assertTrue(results().isEmpty());
		waitFor(() -> results().size() == 1);
		String result = results().get(0);
		// Account bd1 and a 36-character hex-and-dash password, then the isNewUser and loginData
		// parameters.
		assertTrue(result, result.matches(".*\"result\":\"success\".*\"account\":\"bd1\",\"pwd\":\"[-0-9a-f]{36}\".*"));
		assertTrue(result, result.contains("\"isNewUser\":\"true\"") && result.contains("loginData"));
	}

	@Test
	public void loginMistakes() throws Exception {
		start(null);
		// Idling first lets init finish, so each login below runs at once.
		shadowOf(Looper.getMainLooper()).idle();
		// An empty URL only shows a toast and sends no result, so the next result is still index
		// 0.
		login("");
		assertEquals("未配置服务器请求地址！", ShadowToast.getTextOfLatestToast());
		// A wrong webServerMd5 makes the login fail: a failed result and a toast.
		baidu().setWebServerMd5("a wrong key");
		login(url + "/login");
		waitFor(() -> results().size() == 1);
		assertTrue(results().get(0).contains("\"result\":\"failed\""));
		assertEquals("登录失败，请重试！", ShadowToast.getTextOfLatestToast());
		// -20 makes the SDK's login a cancel and -21 a failure; their results land at indexes 1
		// and 2.
		BDGameSDK.setLoginResult(-20);
		login(url + "/login");
		assertEquals("登录取消，请重试！", ShadowToast.getTextOfLatestToast());
		assertTrue(results().get(1).contains("\"result\":\"cancel\""));
		BDGameSDK.setLoginResult(-21);
		login(url + "/login");
		assertTrue(results().get(2).contains("\"result\":\"failed\""));
	}

	@Test
	public void payAnswersUnpaidUnlessSetAndChecksTheAmount() throws Exception {
		start(null);
		shadowOf(Looper.getMainLooper()).idle();
		login(url + "/login");
		String uid = BDGameSDK.getLoginUid();
		// With the reset pay result -31 the pay is reported failed, yet the order still reaches
		// BDGameSDK.
		assertTrue(pay("600").contains("\"result\":\"failed\""));
		// The logged line holds order number, goods name and amount, fixed fields, then the
		// logged-in uid.
		assertTrue(logged("BDGameSDK", "pay o1|gems|600|1|baidu|10000001|NewNotify|" + uid));
		// 0 gives success and -30 cancel.
		BDGameSDK.setPayResult(0);
		assertTrue(pay("600").contains("\"result\":\"success\""));
		BDGameSDK.setPayResult(-30);
		assertTrue(pay("600").contains("\"result\":\"cancel\""));
		int before = results().size();
		// An empty amount is refused before any SDK call: a toast and no new result.
		pay("");
		assertEquals("无效的订单金额", ShadowToast.getTextOfLatestToast());
		assertEquals(before, results().size());
	}

	@Test
	public void switchAccountLogsOutAndRestarts() {
		start(null);
		// Request code 7 opens the switch-account confirmation.
		baidu().exeSDKFun(7, new SDKBean());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("切换账号", shadowOf(dialog).getTitle());
		// The negative button only closes the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		baidu().exeSDKFun(7, new SDKBean());
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Taken before the click, so the alarm window below is measured from no later than when
		// the restart was scheduled.
		long now = System.currentTimeMillis();
		expectExit(() -> {
			confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		});
		assertTrue(logged("BDGameSDK", "logout"));
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The restart alarm must fire 600 to under 2000 ms after now: now+1000 passes, now+500 and
		// now+2000 fail.
		assertTrue(alarm.getTriggerAtMs() >= now + 600 && alarm.getTriggerAtMs() < now + 2000);
		// The alarm's pending intent relaunches the app's activity.
		assertEquals(AppActivity.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void exitAndBackKeyEndTheProcessThroughGameExit() {
		AppActivity activity = start(null).get();
		// Both exitGame and the back key go through the SDK's exit, each logging gameExit and
		// ending the process.
		expectExit(() -> SDKManager.getInstance().exitGame());
		expectExit(activity::onBackPressed);
		assertEquals(2, ShadowLog.getLogsForTag("BDGameSDK").stream().filter(l -> l.msg.equals("gameExit")).count());
	}

	@Test
	public void floatWindowChangesAccountAndSessionLogsInAgain() throws Exception {
		start(null);
		shadowOf(Looper.getMainLooper()).idle();
		login(url + "/login");
		waitFor(() -> results().size() == 1);
		// A float-window account change with code -21 only shows a failure toast; with 0 a success
		// toast and dialog follow.
		BDGameSDK.changeAccount(-21);
		assertEquals("账号切换失败!", ShadowToast.getTextOfLatestToast());
		BDGameSDK.changeAccount(0);
		assertEquals("账号切换成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("账号切换成功", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle());
		// The pay after switching carries the new uid from BDGameSDK.
		assertTrue(pay("1").contains("failed"));
		assertTrue(logged("BDGameSDK", "pay o1|gems|1|1|baidu|10000001|NewNotify|" + BDGameSDK.getLoginUid()));
		// Ending the session triggers a fresh login; the three results are the login, the pay, and
		// the new login with account bd2.
		BDGameSDK.invalidateSession();
		waitFor(() -> results().size() == 3);
		assertTrue(results().get(2).contains("\"account\":\"bd2\""));
	}

	@Test
	public void activityLifeReachesTheSdk() {
		ActivityController<AppActivity> controller = start(null);
		// Each activity callback reaches the SDK through the activity's forwarding.
		controller.pause();
		assertTrue(logged("BDGameSDK", "onPause"));
		controller.resume();
		// Two onResume lines: one from setup, one from this resume.
		assertEquals(2, ShadowLog.getLogsForTag("BDGameSDK").stream().filter(l -> l.msg.equals("onResume")).count());
		controller.pause().stop().destroy();
		// Destroy makes the SDK close its float view.
		assertTrue(logged("BDGameSDK", "closeFloatView"));
	}
}
