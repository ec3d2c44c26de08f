/*
 * Sets up the channel SDKs when the proxy is created. It reads the app id and key from YMSDK
 * meta-data under miid and miky, trims them, and initialises both MiCommplatform and HyWxWapPay
 * against YMSDK.mainappref. The configuration-changed and attach-base-context hooks do nothing.
 */
package com.ym.sdk.xiaomi;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IApplicationListener;

public class XiaoMiProxyApplication extends Application implements
		IApplicationListener {
	public String AppId = "000";
	public String AppKey = "000";

	public MiAppInfo appInfo;

	public void onProxyCreate() {
		AppId = YMSDK.getInstance().getMetaData().getString("miid");
		AppKey = YMSDK.getInstance().getMetaData().getString("miky");
		// the meta-data values carry one trailing character that is stripped here
		AppId = AppId.substring(0, AppId.length() - 1);
		AppKey = AppKey.substring(0, AppKey.length() - 1);
		Log.d("YMMID", "miid is\t" + AppId);
		appInfo = new MiAppInfo();
		appInfo.setAppId(AppId);
		appInfo.setAppKey(AppKey);
		// Both initialisations use the trimmed id and key, so the trimming must run first; appInfo
		// stays on the instance afterwards.
		MiCommplatform.Init(YMSDK.mainappref, appInfo);
		HyWxWapPay.init(YMSDK.mainappref, AppId, AppKey);
	}

	public void onProxyConfigurationChanged(Configuration newConfig) {

	}

	public void onProxyAttachBaseContext(Context context) {

	}

}
