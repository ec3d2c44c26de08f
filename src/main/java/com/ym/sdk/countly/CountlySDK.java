/*
 * Bridges the game's analytics calls to the Countly library through one lazily created instance.
 * init reads the app key and server URL from YMSDK metadata, starts Countly, and hooks YMSDK
 * activity callbacks so that activity start and stop drive Countly sessions using the activity
 * saved at init. The static SendEvent and CountlyLevel entry points are reached through
 * CountlyUser and turn plain string arguments into Countly events. They assume init has already
 * run.
 */
package com.ym.sdk.countly;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IActivityCallback;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.DeviceId;

public class CountlySDK {
	/**
	 * Created on the first getInstance call and returned unchanged on every later call.
	 */
	private static CountlySDK instance = null;
	/**
	 * Activity saved by init and passed to Countly on each forwarded onStart.
	 */
	private Activity actcontext;
	private String AppKey;

	private CountlySDK() {
	}

	public static CountlySDK getInstance() {

		if (instance == null) {
			instance = new CountlySDK();
		}
		return instance;
	}

	public void init(Activity act) {
		actcontext = act;
		AppKey = YMSDK.getInstance().getMetaData().getString("Countly_AppKey");
		Log.i("edlog", "AppKey= " + AppKey);
		String serverURL = YMSDK.getInstance().getMetaData().getString("Countly_ServerURL");
		// The null device ID, together with the OPEN_UDID mode, leaves identifying the device to
		// Countly.
		Countly.sharedInstance().init(actcontext, serverURL, AppKey, null, DeviceId.Type.OPEN_UDID);
		Countly.sharedInstance().setViewTracking(true);
		Countly.sharedInstance().enableCrashReporting();
		// Registered only after Countly is initialized, so the forwarded onStart and onStop calls
		// reach a started instance.
		setupActivityCallback();
	}

	// Forwards activity start/stop to Countly session tracking
	private void setupActivityCallback() {
		try {
			YMSDK.getInstance().setActivityCallback(new IActivityCallback() {

				@Override
				public void onStop() {
					Countly.sharedInstance().onStop();
				}

				@Override
				public void onStart() {
					Countly.sharedInstance().onStart(actcontext);
				}

				@Override
				public void onResume() {

				}

				@Override
				public void onRestart() {

				}

				@Override
				public void onPause() {

				}

				@Override
				public void onNewIntent(Intent newIntent) {

				}

				@Override
				public void onDestroy() {

				}

				@Override
				public void onCreate() {

				}
			});
		} catch (Exception e) {
			// A failure to register is not rethrown; it is reported to YMSDK with result code 2
			// and the exception message.
			YMSDK.getInstance().onResult(2, e.getMessage());
			e.printStackTrace();
		}

	}

	public static void SendEvent(String type, String event, String key_value){
		Log.v("edlog", "Countly_SendEvent:" + event);
		// Only the type "countly" records an event, with count 1. Any other type is just logged,
		// and a null type throws NullPointerException.
		if (type.equals("countly")) {
			Countly.sharedInstance().recordEvent(event, StrToHash(key_value), 1);
		}

	}
	public static void CountlyLevel(String type, String level) {
		Log.v("edlog", "CountlyLevel:" + level);
		Map<String, String> segmentation_Fail;
		Map<String, String> segmentation_Finish;
		switch (type) {
		case "StartLevel":
			Log.v("edlog", "执行StartLevel");
			// Starts a timed event named after the level, so level "3" gives "Level3". A later
			// FailLevel or FinishLevel call with the same level ends it.
			Countly.sharedInstance().startEvent("Level" + level);
			break;
		case "FailLevel":
			segmentation_Fail = new HashMap<String, String>();
			segmentation_Fail.put("LevelState", "Fail");
			// Ends the timed event with count 1 and sum 1.0, and tags LevelState as Fail so
			// failures and finishes share one event name.
			Countly.sharedInstance().endEvent("Level" + level, segmentation_Fail, 1, 1.0);

			break;
		case "FinishLevel":
			segmentation_Finish = new HashMap<String, String>();
			segmentation_Finish.put("LevelState", "Finish");
			Countly.sharedInstance().endEvent("Level" + level, segmentation_Finish, 1, 1.0);
			break;
		case "PayEvent":
			// Expects "price|coin|order", for example "6|60|1". Fewer than three fields, or a
			// non-numeric part, throws; price and coin are then logged.
			String[] PayEvent_value = level.split("\\|");
			float PayEvent_price = Float.parseFloat(PayEvent_value[0]);
			float PayEvent_coin = Float.parseFloat(PayEvent_value[1]);
			int PayEvent_pay_order = Integer.parseInt(PayEvent_value[2]);
			Log.v("edlog", "PayEvent:price=" + PayEvent_price + ",coin=" + PayEvent_coin);
			break;
		case "pay":
			// Expects five fields, "money|item|count|money_unit|cp_order_id". Any missing or
			// non-numeric field throws; only money and item are logged.
			String[] pay_value = level.split("\\|");
			double pay_money = Double.parseDouble(pay_value[0]);
			String pay_item = pay_value[1];
			int pay_count = Integer.parseInt(pay_value[2]);
			Double pay_money_unit = Double.parseDouble(pay_value[3]);
			int pay_cp_order_id = Integer.parseInt(pay_value[4]);
			Log.v("edlog", "PayEvent:pay_money=" + pay_money + ",pay_item=" + pay_item);
			break;

		default:
			Log.v("edlog", "CountlyLevel:don't know event");
			break;
		}
	}

	private static HashMap<String, String> StrToHash(String keyValues) {
		HashMap<String, String> segmentation = new HashMap<String, String>();

		// "str1-value1|str2-value2|str3-value3|str4-value4"
		String[] key_value_items = keyValues.split("\\|");
		for (int i = 0; i < key_value_items.length; i++) {

			if ((key_value_items[i] != null) && !key_value_items[i].isEmpty()) {
				String[] items = key_value_items[i].split("-", 2);
				segmentation.put(items[0], items.length > 1 ? items[1] : "");
			}
		}

		return segmentation;
	}

}
