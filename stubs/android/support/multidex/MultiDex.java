// Stand-in for the support library's MultiDex: the VM here loads every dex itself, so install has nothing to do.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

	/**
	 * The real install extracts and loads secondary dex files on VMs before API 21; this body
	 * never does.
	 */
	public static void install(Context context) {
	}
}
