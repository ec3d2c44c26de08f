/* Stand-in for the Xiaomi game-center SDK, a sign-in and billing service that cannot be had here. */
package com.xiaomi.gamecenter.wxwap;

public interface PayResultCallback {
	void onError(int errCode, String errInfo);

	void onSuccess(String cpOrderId);
}
