package com.ym.sdk.utils;

/** The game's listener: 2 error, 6 item delivered, 7 failed, 8 cancelled, 9 message. */
public interface IResultListener {

	public abstract void onResult(int code, String msg);

}
