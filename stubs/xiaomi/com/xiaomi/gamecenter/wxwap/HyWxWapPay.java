/* Stand-in for the Xiaomi game-center SDK, a sign-in and billing service that cannot be had here. */
package com.xiaomi.gamecenter.wxwap;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.wxwap.purchase.Purchase;

/** WeChat wap pay: answers unpaid (onError) unless a test sets it paid. */
public class HyWxWapPay {
	private static HyWxWapPay instance;
	private boolean paid = false;

	public static void init(Context context, String appId, String appKey) {
		Log.i("HyWxWapPay", "init " + appId);
		instance = new HyWxWapPay();
	}

	public static HyWxWapPay getInstance() {
		return instance;
	}

	public void pay(Activity activity, Purchase purchase, PayResultCallback callback) {
		Log.i("HyWxWapPay", purchase.getClass().getSimpleName() + " " + purchase.getChargeCode());
		if (paid) {
			callback.onSuccess(purchase.getCpOrderId());
		} else {
			callback.onError(-1, "unpaid");
		}
	}

	/** For tests only. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}
}
