/*
 * Defines the user-plugin contract, with type code 1, that YMUser loads and forwards to.
 */
package com.ym.sdk.utils;

public interface IUser extends IPlugin {

	public static final int PLUGIN_TYPE = 1;

	public abstract void login();

	public abstract void exit();

	public abstract void SendEvent(String type, String event, String value);

	public abstract void CountlyLevel(String type, String level);

}
