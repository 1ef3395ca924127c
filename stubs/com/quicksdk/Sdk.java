/* Stand-in for QuickSDK's Sdk: hands init and exit on to the channel's SdkAdapter; the product code and key are not checked. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.game3373.SdkAdapter;

public class Sdk {

	private static final Sdk INSTANCE = new Sdk();

	public static Sdk getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Extend.getInstance().context = activity.getApplicationContext();
		SdkAdapter.getInstance().init(activity);
	}

	public void exit(Activity activity) {
		SdkAdapter.getInstance().exit(activity);
	}
}
