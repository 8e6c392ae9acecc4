/*
 * Builds AppActivity through setup(), then drains the main looper and echoes every captured log
 * entry as tag and message.
 */
package com.lanvira.dxsdh.wk;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, as Android would from the manifest, and prints its log.
 * Not part of the test run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		// Runs work posted to the main looper, such as the init answer from BDGameSDK, before the
		// log is read.
		shadowOf(Looper.getMainLooper()).idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
