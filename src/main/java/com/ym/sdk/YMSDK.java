/*
 * Holds the SDK's shared state in a lazily created singleton: the Application that YMApplication
 * stores, the game's activity and result listener that init stores, and an optional activity
 * callback. init stores the activity before calling YMUser.init, so code run from there can
 * already read it through getContext. onResult needs init first, because until then the listener
 * is null. The lifecycle methods only pass the call on to the callback.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IResultListener;

/**
 * The game's entry: the game's activity calls init once, then forwards its lifecycle here.
 */
public class YMSDK {
	/**
	 * Set in YMApplication.attachBaseContext, so getMetaData and other readers of it work only
	 * after the Application has been attached.
	 */
	public static Application mainappref;
	private static YMSDK instance;
	private Activity context;
	private IResultListener listener;
	private IActivityCallback activityCallback;

	private YMSDK() {
	}

	public static YMSDK getInstance() {
		if (instance == null) {
			instance = new YMSDK();
		}
		return instance;
	}

	public void init(Activity act, IResultListener resultListener) {
		context = act;
		listener = resultListener;
		YMUser.getInstance().init();
	}

	public Activity getContext() {
		return context;
	}

	/** The application's meta-data from the manifest. */
	public Bundle getMetaData() {
		try {
			// metaData is null when the manifest declares no meta-data for the application. The
			// lookup uses the app's own package name, and the checked NameNotFoundException
			// becomes an unchecked exception.
			return mainappref.getPackageManager().getApplicationInfo(mainappref.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public void onResult(int code, String msg) {
		Log.i("YMMID", "onResult " + code + " " + msg);
		listener.onResult(code, msg);
	}

	public void setActivityCallback(IActivityCallback callback) {
		// Only one callback is kept, and a second call replaces the first.
		activityCallback = callback;
	}

	public void onCreate() {
		// Lifecycle calls that arrive before setActivityCallback are dropped, not queued for
		// later.
		if (activityCallback != null)
			activityCallback.onCreate();
	}

	public void onStart() {
		if (activityCallback != null)
			activityCallback.onStart();
	}

	public void onRestart() {
		if (activityCallback != null)
			activityCallback.onRestart();
	}

	public void onResume() {
		if (activityCallback != null)
			activityCallback.onResume();
	}

	public void onPause() {
		if (activityCallback != null)
			activityCallback.onPause();
	}

	public void onStop() {
		if (activityCallback != null)
			activityCallback.onStop();
	}

	public void onDestroy() {
		if (activityCallback != null)
			activityCallback.onDestroy();
	}

	public void onNewIntent(Intent newIntent) {
		if (activityCallback != null)
			activityCallback.onNewIntent(newIntent);
	}

}
