package com.ym.sdk.xiaomi;

import android.app.Activity;

import com.ym.sdk.utils.IUser;

/**
 * Constructing it initialises XiaoMiSDK with the activity; every IUser method does nothing and
 * none is reported supported.
 */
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
	public void SendEvent(String EventName, String LableName,
			String Countly) {
	}

	@Override
	public void CountlyLevel(String num, String Level) {
	}

}
