/*
 * Single callback through which the helper delivers the found info string.
 */
package com.sh.sdk.shareinstall.listener;

/** Told the install or wakeup parameters once they are found ("" where there are none). */
public interface AppGetInfoListener {
	void onGetInfoFinish(String info);
}
