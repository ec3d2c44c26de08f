package com.ym.sdk.lc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.util.Log;

import com.ym.sdk.YMSDK;
import com.ym.sdk.countly.CountlySDK;
import com.ym.sdk.xiaomi.R;

/** The LC channel: exit with a confirmation, events through Countly; it has no account. */
public class LCSDK {
	private static LCSDK instance;
	private Activity actcontext;

	private LCSDK() {
	}

	public static LCSDK getInstance() {
		if (instance == null) {
			instance = new LCSDK();
		}
		return instance;
	}

	public void initSDK() {
		actcontext = YMSDK.getInstance().getContext();
	}

	public void login() {
		Log.d("edlog", "LC has no account to log into");
	}

	/** Asks the player to confirm; when confirmed, finishes the activity and ends the process. */
	public void exit() {
		new AlertDialog.Builder(actcontext).setMessage(R.string.SDK_EXIT)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						actcontext.finish();
						Process.killProcess(Process.myPid());
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	public void SendEvent(String type, String event, String value) {
		CountlySDK.SendEvent(type, event, value);
	}

}
