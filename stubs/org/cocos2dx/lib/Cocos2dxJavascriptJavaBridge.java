// Stand-in for the cocos2d-x engine's JavaScript bridge: there is no engine here, so it logs the script it would run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

	/**
	 * Always gives 0 here; the real method is native and runs the script in the engine.
	 */
	public static int evalString(String value) {
		Log.i("Cocos2dxJavascriptJavaBridge", value);
		return 0;
	}
}
