package com.ym.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

/** A channel's application proxy, driven by YMApplication. */
public interface IApplicationListener {

	public abstract void onProxyCreate();

	public abstract void onProxyAttachBaseContext(Context context);

	public abstract void onProxyConfigurationChanged(Configuration config);

}
