/*
 * Lets a caller ask a plugin whether it implements a named method.
 */
package com.ym.sdk.utils;

public interface IPlugin {

	public abstract boolean isSupportMethod(String methodName);

}
