/* Stand-in for the Xiaomi game-center SDK, a sign-in and billing service that cannot be had here. */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/** Login succeeds once Init was called (else -102); every pay answers unpaid unless a test sets another answer. */
public class MiCommplatform {
	private static MiCommplatform instance = new MiCommplatform(null);
	private final MiAppInfo appInfo;
	private int payResult = -18003;

	private MiCommplatform(MiAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform(appInfo);
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		if (appInfo == null) {
			listener.finishLoginProcess(-102, null);
		} else {
			listener.finishLoginProcess(0, new MiAccountInfo(appInfo.getAppId(), UUID.randomUUID().toString()));
		}
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		Log.i("MiCommplatform", "miUniPay " + buyInfo.getProductCode());
		listener.finishPayProcess(payResult);
	}

	/** For tests only: the code that later pays answer. */
	public void setPayResult(int resultCode) {
		payResult = resultCode;
	}
}
