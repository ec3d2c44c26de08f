package com.ym.sdk.utils;

import android.content.Intent;

/** Lifecycle calls of the game's activity, forwarded by YMSDK. */
public interface IActivityCallback {

	public abstract void onCreate();

	public abstract void onStart();

	public abstract void onRestart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onDestroy();

	public abstract void onNewIntent(Intent newIntent);

}
