package com.ym.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.IResultListener;
import com.ym.sdk.utils.IUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, outside the default test run: mvn -q test -Dtest=GameHost (start the Countly
 * stand-in in stubs/countly first to see the sessions arrive).
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

	public static class GameActivity extends Activity implements IResultListener {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			YMSDK.getInstance().init(this, this);
			YMSDK.getInstance().onCreate();
		}

		@Override
		protected void onStart() {
			super.onStart();
			YMSDK.getInstance().onStart();
		}

		@Override
		protected void onRestart() {
			super.onRestart();
			YMSDK.getInstance().onRestart();
		}

		@Override
		protected void onResume() {
			super.onResume();
			YMSDK.getInstance().onResume();
		}

		@Override
		protected void onPause() {
			YMSDK.getInstance().onPause();
			super.onPause();
		}

		@Override
		protected void onStop() {
			YMSDK.getInstance().onStop();
			super.onStop();
		}

		@Override
		protected void onDestroy() {
			YMSDK.getInstance().onDestroy();
			super.onDestroy();
		}

		@Override
		protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			YMSDK.getInstance().onNewIntent(intent);
		}

		@Override
		public void onResult(int code, String msg) {
			System.out.println("result " + code + ": " + msg);
		}
	}

	@Test
	public void play() throws InterruptedException {
		Robolectric.buildActivity(GameActivity.class).setup().pause().stop().destroy();
		for (IUser plugin : YMUser.getInstance().getsdkusers()) {
			System.out.println("plugin " + plugin.getClass().getName());
		}
		// Countly sends on its own thread: give it a moment to reach the server.
		Thread.sleep(3000);
	}

}
