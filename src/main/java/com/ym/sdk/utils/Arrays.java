package com.ym.sdk.utils;

public class Arrays {

	/** True when the array holds the string. */
	public static boolean contain(String[] array, String value) {
		return java.util.Arrays.asList(array).contains(value);
	}

}
