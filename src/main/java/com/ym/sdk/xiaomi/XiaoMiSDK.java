/*
 * Runs in-game purchases through the game-center SDK. pay first requires a login, then builds a
 * charge code from the meta-data prefix and the item index. If com.tencent.mm is installed, it
 * pays through HyWxWapPay as a one-time or repeatable purchase, chosen by product name; otherwise
 * it uses MiCommplatform.miUniPay. Every reported outcome goes back through YMSDK.onResult. init
 * must run first so that mainactref and the prefix are set.
 */
package com.ym.sdk.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;
import com.xiaomi.gamecenter.wxwap.PayResultCallback;
import com.xiaomi.gamecenter.wxwap.purchase.RepeatPurchase;
import com.xiaomi.gamecenter.wxwap.purchase.UnrepeatPurchase;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.PayParams;

import java.util.UUID;

public class XiaoMiSDK {
	private static XiaoMiSDK instance;

	private Activity mainactref;

	/**
	 * Only a login callback with code 0 sets this, and nothing here clears it; pay will not charge
	 * while it is false.
	 */
	public boolean isLogin = false;
	public int xmcsh = 0;
	private String MiCode = "000";
	private String MiCodePrefix = "000";
	private boolean isunrepeatable = false;

	private XiaoMiSDK() {
	}

	public static XiaoMiSDK getInstance() {
		if (instance == null) {
			instance = new XiaoMiSDK();
		}
		return instance;
	}

	/**
	 * Must run before pay. It stores the activity used for login, the package check and the
	 * payment calls, and reads the charge-code prefix from meta-data key mimd.
	 */
	public void init(Activity act) {
		mainactref = act;
		MiCodePrefix = YMSDK.getInstance().getMetaData().getString("mimd");
	}

	public void pay(String Index) {
		// When not logged in, nothing is charged: the player is told to buy again after logging
		// in, and a login is started.
		if (!isLogin) {
			YMSDK.getInstance().onResult(9, "准备登陆,请在登录后重新购买");
			login(mainactref);
		} else {
			// The charge code is a plain concatenation, e.g. prefix P1 and index 5 give P15.
			MiCode = MiCodePrefix + Index;
			Log.i("YMMID", "MiCode is " + MiCode);
			// END marks the end of the list, and the search loop below stops only on END or on a
			// match.
			final String[] unrepeatable = { "新手回馈", "奥特兄弟", "双倍金币", "新手礼包",
					"终极武器", "角色礼包", "无限子弹", "畅玩礼包", "能量增幅", "END" };
			if (isPkgInstalled(mainactref, "com.tencent.mm")) {
				// WeChat is installed: pay through the WeChat wap channel
				isunrepeatable = false;
				// Compares the product name for Index against each listed name; a match sets
				// isunrepeatable, so a product named 双倍金币 is charged as an UnrepeatPurchase.
				for (int i = 0;; i++) {
					if (unrepeatable[i].equals("END")) {
						break;
					}
					if (PayParams.getInstance().getProductName(Index)
							.equals(unrepeatable[i])) {
						isunrepeatable = true;
						Log.e("YMMID", "match");
						break;
					}
				}
				Log.e("YMMID", "isunrepeatable is " + isunrepeatable);
				if (isunrepeatable) {
					UnrepeatPurchase hyWxWapPayParams = new UnrepeatPurchase();
					hyWxWapPayParams.setCpOrderId("" + System.currentTimeMillis());
					hyWxWapPayParams.setChargeCode(MiCode);
					HyWxWapPay.getInstance().pay(mainactref, hyWxWapPayParams,
							new PayResultCallback() {
								@Override
								public void onError(int errCode, String errInfo) {
									YMSDK.getInstance().onResult(7, "下发道具失败");

								}

								@Override
								public void onSuccess(String cpOrderId) {
									YMSDK.getInstance().onResult(6, "下发道具成功");

								}
							});

				} else {
					RepeatPurchase hyWxWapPayParams = new RepeatPurchase();
					hyWxWapPayParams.setCpOrderId("" + System.currentTimeMillis());
					hyWxWapPayParams.setChargeCode(MiCode);
					HyWxWapPay.getInstance().pay(mainactref, hyWxWapPayParams,
							new PayResultCallback() {
								@Override
								public void onError(int errCode, String errInfo) {
									YMSDK.getInstance().onResult(7, "下发道具失败");

								}

								@Override
								public void onSuccess(String cpOrderId) {
									YMSDK.getInstance().onResult(6, "下发道具成功");

								}
							});
				}
			} else {

				// This route is taken whenever com.tencent.mm is not found: one unit of the
				// product, with a random UUID as the order id.
				MiBuyInfo mBuyInfo = new MiBuyInfo();
				mBuyInfo.setProductCode(MiCode);
				mBuyInfo.setCount(1);
				mBuyInfo.setCpOrderId(UUID.randomUUID().toString());

				MiCommplatform.getInstance().miUniPay(mainactref, mBuyInfo,
						new OnPayProcessListener() {

							@Override
							public void finishPayProcess(int resultCode) {
								// Maps SDK result codes onto YMSDK codes: 0 gives 6, -18003 gives
								// 7, and -18004 or -12 gives 8. The other listed codes give 9 with
								// a message, and unlisted codes report nothing.
								switch (resultCode) {

								case 0:
									Log.i("YMMID", "mi 购买成功");
									YMSDK.getInstance().onResult(6, "下发道具成功");
									break;
								case -18004:
									Log.i("YMMID", "mi 取消购买");
									YMSDK.getInstance().onResult(8, "取消下发道具.");
									break;
								case -12:
									Log.i("YMMID", "mi 取消购买");
									YMSDK.getInstance().onResult(8, "取消下发道具");
									break;
								case -18006:
									YMSDK.getInstance().onResult(9,
											"正在执行，不要重复操作");
									break;
								// This code also starts a login so that a later pay call can
								// proceed; the current purchase is not retried.
								case -102:
									YMSDK.getInstance().onResult(9,
											"您还没有登陆，请先登陆");
									login(mainactref);
									break;
								case -18003:
									Log.i("YMMID", "mi 购买失败");
									YMSDK.getInstance().onResult(7, "下发道具失败");
									break;
								case -18005:
									YMSDK.getInstance().onResult(9,
											"您已经购买过，无需购买");
									break;
								default:
									break;
								}
							}
						});
			}

		}
	}

	/**
	 * Starts the SDK login. Only code 0 changes state, setting isLogin and xmcsh to 3; the other
	 * codes are only logged.
	 */
	private void login(Activity act) {
		Log.i("YMMID", "小米登陆");
		OnLoginProcessListener MiLoginListener = new OnLoginProcessListener() {

			@Override
			public void finishLoginProcess(int code, MiAccountInfo account) {
				Log.i("YMMID", "code=" + code + " account=" + account);
				switch (code) {
				case 0:
					/** login succeeded */
					isLogin = true;
					Log.i("YMMID", "小米登陆成功");
					xmcsh = 3;
					account.getUid();
					account.getSessionId();
					break;
				case -102:
					Log.i("YMMID", "小米登陆失败");
					/** login failed */
					break;
				case -12:
					Log.i("YMMID", "小米取消登陆");
					/** login cancelled */
					break;
				case -18006:
					/** login already in progress */
					Log.i("YMMID", "小米登陆操作正在进行中");
					break;
				default:

					break;
				}
			}
		};
		MiCommplatform.getInstance().miLogin(act, MiLoginListener);
	}

	/**
	 * Returns true only when the package manager finds the package; a null, empty or unknown name
	 * gives false instead of an exception.
	 */
	private boolean isPkgInstalled(Context context, String pkgName) {
		if (pkgName == null || "".equals(pkgName)) {
			return false;
		}

		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(pkgName, 0);
			if (appInfo != null) {
				return true;
			} else {
				return false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
