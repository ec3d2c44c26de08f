/*
 * Plugs Countly analytics into the IUser interface. Constructing it initializes CountlySDK with
 * the given activity, SendEvent and CountlyLevel forward to CountlySDK's static methods, and login
 * and exit do nothing.
 */
package com.ym.sdk.countly;

import android.app.Activity;
import android.util.Log;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class CountlyUser implements IUser {
	/**
	 * The method names isSupportMethod reports as handled.
	 */
	private String[] supportedmethod = new String[] { "SendEvent", "CountlyLevel" };

	public CountlyUser(Activity act) {
		CountlySDK.getInstance().init(act);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		Log.e("YMMID", "supported method " + methodName + Arrays.contain(supportedmethod, methodName));
		return Arrays.contain(supportedmethod, methodName);
	}

	@Override
	public void login() {

	}

	@Override
	public void exit() {

	}
	@Override
	public void SendEvent(String type, String event, String value) {
		CountlySDK.SendEvent(type, event, value);
	}
	@Override
	public void CountlyLevel(String type, String level) {
		CountlySDK.CountlyLevel(type, level);
	}


}
