// Stand-in for Baidu's game SDK, a sign-in and billing service that no registry serves. It signs the player in
// with a uid and token of its own making, answers every payment unpaid unless a test sets another answer, and
// logs what it would draw (float view, announcement) instead of drawing it.
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {

	private static final String TAG = "BDGameSDK";
	private static String uid;
	private static String accessToken;
	private static int loginResult = 0;
	private static int payResult = -31;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;

	public static void initApplication(Application application) {
		Log.i(TAG, "initApplication");
	}

	/** Answers 0 through the main looper, as the real SDK answers after its own start-up. */
	public static void init(Activity activity, final BDGameSDKSetting setting, final IResponse<Void> response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "init " + setting.appID + " " + setting.domain + " " + setting.orientation + ": 0");
				response.onResponse(0, "init ok", null);
			}
		});
	}

	/** Signs the player in (0), or answers what a test set, e.g. -20 for a cancelled sign-in. */
	public static void login(Activity activity, IResponse<Void> response) {
		if (loginResult == 0 && uid == null) {
			signIn();
		}
		response.onResponse(loginResult, "login", null);
	}

	private static void signIn() {
		uid = Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
		accessToken = UUID.randomUUID().toString();
	}

	public static void logout() {
		Log.i(TAG, "logout");
		uid = null;
		accessToken = null;
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void pay(Activity activity, PayOrderInfo order, String extra, IResponse<PayOrderInfo> response) {
		Log.i(TAG, "pay " + order);
		response.onResponse(payResult, "pay", order);
	}

	/** A test's own call: how the next sign-in answers. */
	public static void setLoginResult(int resultCode) {
		loginResult = resultCode;
	}

	/** A test's own call: how the next payments answer (0 paid, -30 cancelled, -32 pending). */
	public static void setPayResult(int resultCode) {
		payResult = resultCode;
	}

	/** The player leaves through the float window's account switch: 0 signs another player in. */
	public static void changeAccount(int resultCode) {
		if (resultCode == 0) {
			signIn();
		}
		changeAccountListener.onResponse(resultCode, "change account", null);
	}

	/** The session went invalid. */
	public static void invalidateSession() {
		sessionInvalidListener.onResponse(0, "session invalid", null);
	}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	/** The player confirms at once. */
	public static void gameExit(Activity activity, OnGameExitListener listener) {
		Log.i(TAG, "gameExit");
		listener.onGameExit();
	}

	public static void getAnnouncementInfo(Activity activity) {
	}

	public static void showFloatView(Activity activity) {
		Log.i(TAG, "showFloatView");
	}

	public static void closeFloatView(Activity activity) {
		Log.i(TAG, "closeFloatView");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}
}
