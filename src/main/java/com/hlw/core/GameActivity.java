/*
 * Android activity that ties the SDK layer to the activity lifecycle: onCreate first stores itself
 * as SDKManager's main activity, and each lifecycle callback is then relayed to every registered
 * SDK in registration order, after the framework's own handling.
 */
package com.hlw.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.happyPlay.sdk.SDKManager;
import com.happyPlay.sdk.SDKSup;

import java.util.function.Consumer;

/**
 * The game's activity: makes itself SDKManager's main activity and hands its life to every
 * registered SDK. The engine's view is not part of this project; the screen stays plain.
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the create hooks, so SDKs reach this activity through getMainActivity during
		// them.
		SDKManager.getInstance().setMainActivity(this);
		forEachSDK(SDKSup::activityOnCreate);
	}

	@Override
	protected void onStart() {
		super.onStart();
		forEachSDK(SDKSup::activityOnStart);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		forEachSDK(SDKSup::activityOnRestart);
	}

	@Override
	protected void onResume() {
		super.onResume();
		forEachSDK(SDKSup::activityOnResume);
	}

	@Override
	protected void onPause() {
		super.onPause();
		forEachSDK(SDKSup::activityOnPause);
	}

	@Override
	protected void onStop() {
		super.onStop();
		forEachSDK(SDKSup::activityOnStop);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		forEachSDK(SDKSup::activityOnDestroy);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		forEachSDK(sdk -> sdk.activityOnNewIntent(intent));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		forEachSDK(sdk -> sdk.activityOnActivityResult(requestCode, resultCode, data));
	}

	/** The back key is the SDKs' to handle: the channel's exit flow decides. */
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the default never finishes the activity; with no
		// SDK reacting, back does nothing.
		forEachSDK(SDKSup::activityOnBackKeyPressed);
	}

	/**
	 * Iterates the manager's live map values, so an SDK registered later is included from the next
	 * callback on.
	 */
	private static void forEachSDK(Consumer<SDKSup> hook) {
		for (SDKSup sdk : SDKManager.getInstance().getSDKs()) {
			hook.accept(sdk);
		}
	}
}
