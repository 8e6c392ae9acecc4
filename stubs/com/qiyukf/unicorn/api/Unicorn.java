// Stand-in for QiYu's customer-service SDK, which no registry serves: init takes the app key and logs it.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class Unicorn {

	/** False where no app key is given. */
	public static boolean init(Context context, String appKey) {
		Log.i("Unicorn", "init " + appKey);
		return !TextUtils.isEmpty(appKey);
	}
}
