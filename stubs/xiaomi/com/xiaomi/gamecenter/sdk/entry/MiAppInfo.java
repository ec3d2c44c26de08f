/* Stand-in for the Xiaomi game-center SDK, a sign-in and billing service that cannot be had here. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	private String appId;
	private String appKey;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
