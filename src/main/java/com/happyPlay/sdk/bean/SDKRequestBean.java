/*
 * Result payload for SDKReqListener.onSuccess: user name and password become the JSON's account
 * and pwd, and the string map becomes its param object.
 */
package com.happyPlay.sdk.bean;

import java.util.Map;

/** A result that an SDK hands back to the game: the account and what goes with it. */
public class SDKRequestBean {

	private String userName;
	private String userPw;
	/**
	 * May stay null, in which case the result JSON has no param key.
	 */
	private Map<String, String> param;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPw() {
		return userPw;
	}

	public void setUserPw(String userPw) {
		this.userPw = userPw;
	}

	public Map<String, String> getParam() {
		return param;
	}

	public void setParam(Map<String, String> param) {
		this.param = param;
	}
}
