/*
 * Shows the given text as a plain long-duration toast on the given context.
 */
package com.happyPlay.custom.toast;

import android.content.Context;
import android.widget.Toast;

public class T {

	public static void showAnimErrorToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
