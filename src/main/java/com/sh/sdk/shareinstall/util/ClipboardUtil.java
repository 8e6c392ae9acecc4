/*
 * Singleton wrapper over the system clipboard manager, which init must set before getText or clear
 * is used.
 */
package com.sh.sdk.shareinstall.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** The clipboard. */
public class ClipboardUtil {

	private static final ClipboardUtil instance = new ClipboardUtil();
	private ClipboardManager clipboard;

	public static ClipboardUtil getInstance() {
		return instance;
	}

	/** Handed the context by the code that starts the helper. */
	public void init(Context context) {
		// Fetches the clipboard service once; a later init replaces it.
		clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	/** The clipboard's text, or null. */
	public String getText() {
		ClipData clip = clipboard.getPrimaryClip();
		// Only the first item counts: an empty clip, or a first item without text such as a URI,
		// gives null.
		if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
			return null;
		}
		return clip.getItemAt(0).getText().toString();
	}

	/** Empties the clipboard. */
	public void clear() {
		clipboard.clearPrimaryClip();
	}
}
