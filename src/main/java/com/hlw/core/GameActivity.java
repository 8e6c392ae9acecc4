package com.hlw.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.happyPlay.sdk.SDKManager;
import com.happyPlay.sdk.SDKSup;

/**
 * The game's activity: makes itself SDKManager's main activity and hands its life to every
 * registered SDK. The engine's view is not part of this project; the screen stays plain.
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKManager.getInstance().setMainActivity(this);
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnCreate();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnStart();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnRestart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnDestroy();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnNewIntent(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnActivityResult(requestCode, resultCode, data);
		}
	}

	/** The back key is the SDKs' to handle: the channel's exit flow decides. */
	@Override
	public void onBackPressed() {
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			sdk.activityOnBackKeyPressed();
		}
	}
}
