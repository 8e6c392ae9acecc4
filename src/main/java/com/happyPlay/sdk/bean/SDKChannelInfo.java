/*
 * Mutable holder for one string value, exURL2, carried inside each SDKPayBean.
 */
package com.happyPlay.sdk.bean;

/** The channel's server addresses for a payment. */
public class SDKChannelInfo {

	private String exURL2;

	public String getExURL2() {
		return exURL2;
	}

	public void setExURL2(String exURL2) {
		this.exURL2 = exURL2;
	}
}
