package com.sh.sdk.shareinstall.d;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** The clipboard. */
public class d {

	private static final d instance = new d();
	private ClipboardManager clipboard;

	public static d a() {
		return instance;
	}

	/** Handed the context by the code that starts the helper. */
	public void a(Context context) {
		clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	/** The clipboard's text, or null. */
	public String c() {
		ClipData clip = clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
			return null;
		}
		return clip.getItemAt(0).getText().toString();
	}

	/** Empties the clipboard. */
	public void b() {
		clipboard.clearPrimaryClip();
	}
}
