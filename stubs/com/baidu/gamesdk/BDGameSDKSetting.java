// Stand-in for Baidu's game SDK (sign-in and billing; no registry serves it): the settings that init takes.
package com.baidu.gamesdk;

public class BDGameSDKSetting {

	public enum Domain { DEBUG, RELEASE }

	public enum Orientation { PORTRAIT, LANDSCAPE }

	int appID;
	String appKey;
	Domain domain;
	Orientation orientation;

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDomain(Domain domain) {
		this.domain = domain;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}
}
