package com.ym.sdk.plugins;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IUser;
import com.ym.sdk.xiaomi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the plugins that the string resource of a plugin type lists, comma-separated, each
 * through its (Activity) constructor with the game's activity.
 */
public class PluginFactory {
	private static PluginFactory instance;

	private PluginFactory() {
	}

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	/** The plugins in their listed order, or null when nothing is listed. */
	public List<?> initPlugin(int type) {
		Activity act = YMSDK.getInstance().getContext();
		String names = type == IUser.PLUGIN_TYPE ? act.getString(R.string.USER_PLUGINS).trim() : "";
		if (names.isEmpty()) {
			return null;
		}
		List<Object> plugins = new ArrayList<Object>();
		for (String name : names.split(",")) {
			try {
				plugins.add(Class.forName(name.trim()).getConstructor(Activity.class).newInstance(act));
			} catch (ReflectiveOperationException e) {
				YMSDK.getInstance().onResult(2, "plugin " + name + ": " + e);
			}
		}
		return plugins;
	}

}
