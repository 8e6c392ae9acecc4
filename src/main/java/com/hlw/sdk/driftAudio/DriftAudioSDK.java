/*
 * Registers under the name driftAudio with nothing to set up; init always succeeds.
 */
package com.hlw.sdk.driftAudio;

import com.happyPlay.sdk.SDKSup;

/** The game's drift-bottle audio: it has no SDK of its own to set up. */
public class DriftAudioSDK extends SDKSup {

	public DriftAudioSDK() {
		setSdkName("driftAudio");
	}

	@Override
	public boolean initSDK() {
		return true;
	}
}
