/*
 * Adapts IUser for this channel: the constructor initialises XiaoMiSDK with the given activity,
 * every other method does nothing, and isSupportMethod always returns false.
 */
package com.ym.sdk.xiaomi;

import android.app.Activity;

import com.ym.sdk.utils.IUser;

public class XiaoMiUser implements IUser {

	public XiaoMiUser(Activity act) {
		XiaoMiSDK.getInstance().init(act);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return false;
	}

	@Override
	public void login() {

	}

	@Override
	public void exit() {

	}

	@Override
	public void SendEvent(String type, String event, String value) {
	}

	@Override
	public void CountlyLevel(String type, String level) {
	}

}
