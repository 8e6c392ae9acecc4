/*
 * Exercises how the app finds invite parameters at start-up and reports them. Each test plants one
 * source, starts the app, then checks the single upload's info and scene and the result text. The
 * sources are a Base64 wakeup link, the APK's zip comment, the clipboard, parameters saved with a
 * time, or a web page matched by WebGL vendor and renderer.
 */
package com.lanvira.dxsdh.wk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.happyPlay.sdk.tools.UtilTools;
import com.sh.sdk.shareinstall.helper.GetWebGLInfo;
import com.sh.sdk.shareinstall.util.Prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShareInstallTest extends AppTestBase {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

	/**
	 * Waits for exactly one upload, which must be an empty appKey followed by info and scene; the
	 * first result's JSON must carry the same info under param.
	 */
	private void expectReported(String info, String scene) throws Exception {
		waitFor(() -> server.uploads.size() == 1);
		assertArrayEquals(new String[] {"", info, scene}, server.uploads.get(0));
		assertTrue(results().get(0).contains("\"param\":{\"info\":\"" + info + "\"}"));
	}

	@Test
	public void wakeupLinkIsDecodedAndReported() throws Exception {
		// URL-safe Base64 of "room=7&from=ab" becomes the link's last path segment, and the
		// reported info is the decoded text.
		String data = Base64.getUrlEncoder().encodeToString("room=7&from=ab".getBytes(StandardCharsets.UTF_8));
		start("shareinstall://wk/open/" + data);
		expectReported("room=7&from=ab", "wakeup");
	}

	@Test
	public void badWakeupDataFallsToTheApkParameters() throws Exception {
		File apk = File.createTempFile("app", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("classes.dex"));
			// The zip comment holds JSON whose shareInstallCode, inv42, is expected to be reported
			// with scene apk.
			zip.setComment("{\"channel\":\"baidu\",\"shareInstallCode\":\"inv42\"}");
		}
		// Points the app's own APK path at the temp file, so this file's comment is the one read.
		app.getApplicationInfo().sourceDir = apk.getPath();
		// '*' lies outside the URL-safe Base64 alphabet, so this wakeup data cannot decode.
		start("shareinstall://wk/not*base64");
		expectReported("inv42", "apk");
	}

	@Test
	public void clipboardTextIsReportedAndEmptied() throws Exception {
		clipboard.setPrimaryClip(ClipData.newPlainText("", "inv7"));
		start(null);
		expectReported("inv7", "clipboard");
		assertFalse(clipboard.hasPrimaryClip());
	}

	@Test
	public void savedParamsUnderTwoHoursOldAreReported() throws Exception {
		// 7,000,000 ms is 1 h 56 min 40 s, under the 7,200,000 ms of two hours.
		Prefs.saveClipParams(app, "inv9", System.currentTimeMillis() - 7000000L);
		start(null);
		expectReported("inv9", "clipboard");
	}

	@Test
	public void olderParamsShowTheWebPageWhoseFingerprintMatchIsReportedAndStored() throws Exception {
		// 7,300,000 ms is 2 h 1 min 40 s, just past two hours, so "old" is expected not to be
		// reported.
		Prefs.saveClipParams(app, "old", System.currentTimeMillis() - 7300000L);
		// Records inv5 on the server under vendor V and renderer R, as a share page would.
		UtilTools.post(url + "/shareinstall/share", "{\"vendor\":\"V\",\"renderer\":\"R\",\"params\":\"inv5\"}");
		start(null);
		// The page is shown as the latest toast's view; calling onWebGL with the recorded vendor
		// and renderer makes the fingerprint match.
		GetWebGLInfo page = (GetWebGLInfo) ShadowToast.getLatestToast().getView();
		page.onWebGL("V", "R");
		expectReported("inv5", "web");
		assertEquals("inv5", Prefs.getString(app, "clip_params", ""));
	}

	@Test
	public void emptyResultReachesTheGameAndIsNotUploaded() throws Exception {
		start("shareinstall://wk/");
		assertEquals(1, results().size());
		assertTrue(results().get(0).contains("\"param\":{\"info\":\"\"}"));
		// Gives a late upload time to arrive before checking that none was made.
		Thread.sleep(300);
		assertTrue(server.uploads.isEmpty());
	}
}
