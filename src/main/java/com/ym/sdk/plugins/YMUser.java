/*
 * Provides one lazily created facade over the user plugins. init loads the list of
 * IUser.PLUGIN_TYPE plugins through PluginFactory, and each IUser method then forwards to the
 * first plugin in that list. init must run before the other calls so that the list holds the
 * loaded plugins.
 */
package com.ym.sdk.plugins;

import android.util.Log;

import com.ym.sdk.utils.IUser;

import java.util.ArrayList;
import java.util.List;

public class YMUser implements IUser {

	private static YMUser instance;
	/**
	 * Starts as an empty list. init replaces it with whatever PluginFactory returns, which may be
	 * null, and every forwarding method checks only for null before using element 0.
	 */
	private List<IUser> sdkusers = new ArrayList<IUser>();
	private YMUser() {

	}

	public static YMUser getInstance() {
		if (instance == null) {
			instance = new YMUser();
		}
		return instance;
	}

	public void init() {
		sdkusers = (List<IUser>) PluginFactory.getInstance().initPlugin(IUser.PLUGIN_TYPE);
		if (sdkusers == null) {
			Log.e("YMMID","sdkusers is null");
		}else{
			Log.e("YMMID","sdkusers is not null");
		}
		Log.e("YMMID","sdkusers is "+sdkusers);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		if (sdkusers != null)
			return sdkusers.get(0).isSupportMethod(methodName);

		return false;
	}

	@Override
	public void login() {
		if (sdkusers != null)
			sdkusers.get(0).login();
	}

	@Override
	public void exit() {
		if (sdkusers != null)
			sdkusers.get(0).exit();
	}

	@Override
	public void SendEvent(String type, String event, String value) {
		if (sdkusers != null)
			sdkusers.get(0).SendEvent(type, event, value);
		
	}

	@Override
	public void CountlyLevel(String type, String level) {
		if (sdkusers != null)
			sdkusers.get(0).CountlyLevel(type, level);
	}

	public List<IUser> getsdkusers() {
		return sdkusers;
	}

}
