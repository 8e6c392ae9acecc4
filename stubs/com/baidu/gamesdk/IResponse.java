// Stand-in for Baidu's game SDK (sign-in and billing; no registry serves it): an answer to a call.
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
