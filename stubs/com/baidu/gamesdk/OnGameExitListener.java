// Stand-in for Baidu's game SDK (sign-in and billing; no registry serves it): told when the player confirms leaving.
package com.baidu.gamesdk;

public interface OnGameExitListener {
	void onGameExit();
}
