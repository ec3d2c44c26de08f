/*
 * Turns the app's start into calls on a channel proxy: attachBaseContext records this Application
 * in YMSDK.mainappref, builds the proxy by reflection from the class named by the APP_PROXY_NAME
 * string resource and hands it the base context, and onCreate and onConfigurationChanged then
 * forward to it.
 */
package com.ym.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ym.sdk.utils.IApplicationListener;
import com.ym.sdk.xiaomi.R;

/**
 * The SDK's Application: creates the channel's proxy named by APP_PROXY_NAME and forwards its
 * own start to it.
 */
public class YMApplication extends Application {
	private IApplicationListener proxy;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		YMSDK.mainappref = this;
		try {
			// The named class needs an accessible no-argument constructor; otherwise start-up
			// stops here with IllegalStateException.
			proxy = (IApplicationListener) Class.forName(getString(R.string.APP_PROXY_NAME))
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no application proxy", e);
		}
		proxy.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		proxy.onProxyCreate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		proxy.onProxyConfigurationChanged(newConfig);
	}

}
