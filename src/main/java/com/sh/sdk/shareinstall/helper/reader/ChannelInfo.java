/*
 * Immutable pair of the channel name and the full parameter map that ChannelReader builds; the map
 * is kept as passed, not copied.
 */
package com.sh.sdk.shareinstall.helper.reader;

import java.util.Map;

/** What the channel packer wrote into the APK: the channel and its extra parameters. */
public class ChannelInfo {

	private final String channel;
	private final Map<String, String> extraInfo;

	public ChannelInfo(String channel, Map<String, String> extraInfo) {
		this.channel = channel;
		this.extraInfo = extraInfo;
	}

	public String getChannel() {
		return channel;
	}

	public Map<String, String> getExtraInfo() {
		return extraInfo;
	}
}
