package com.ym.sdk.plugins;

import android.util.Log;

import com.ym.sdk.YMSDK;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** The items on sale, read from assets/payparams.properties as index=product name. */
public class PayParams {
	private static PayParams instance;
	private final Properties products = new Properties();

	private PayParams() {
		try (Reader reader = new InputStreamReader(YMSDK.mainappref.getAssets().open("payparams.properties"),
				StandardCharsets.UTF_8)) {
			products.load(reader);
		} catch (IOException e) {
			Log.e("YMMID", "payparams.properties not read", e);
		}
	}

	public static PayParams getInstance() {
		if (instance == null) {
			instance = new PayParams();
		}
		return instance;
	}

	/** The name of the item with that index; empty for an unknown index. */
	public String getProductName(String index) {
		return products.getProperty(index, "");
	}

}
