/*
 * Implements IUser by handing login, exit and SendEvent to the LCSDK singleton, which the
 * constructor initializes without passing the activity on. isSupportMethod reports exit and
 * SendEvent, and CountlyLevel returns immediately.
 */
package com.ym.sdk.lc;

import android.app.Activity;
import android.util.Log;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class LCUser implements IUser {
	private String[] supportedmethod=new String[]{"exit", "SendEvent"};

	public LCUser(Activity act) {
		LCSDK.getInstance().initSDK();
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// The log line evaluates the same lookup that is then returned.
		Log.e("YMMID", "supported method " + methodName+Arrays.contain(supportedmethod, methodName));
		return Arrays.contain(supportedmethod, methodName);
	}

	@Override
	public void login() {
		Log.d("edlog", "login");
		LCSDK.getInstance().login();
	}

	@Override
	public void exit() {
		LCSDK.getInstance().exit();

	}
	@Override
	public void SendEvent(String type, String event, String value) {
		Log.d("edlog", "SendEvent");
		LCSDK.getInstance().SendEvent(type, event, value);
	}
	@Override
	public void CountlyLevel(String type, String level) {
		// Level tracking is handled by CountlyUser, so this implementation ignores both arguments.
		return;

	}

}
