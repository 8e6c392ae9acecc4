// Stand-in for the cocos2d-x engine's Lua bridge: there is no engine here, so it logs what the game's Lua would get.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	/**
	 * Always gives 0 here; the real method is native and calls the named Lua global function.
	 */
	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + " " + value);
		return 0;
	}
}
