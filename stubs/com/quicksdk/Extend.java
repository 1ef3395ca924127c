/* Stand-in for QuickSDK's Extend: the channel type is the app manifest's meta-data QUICK_CHANNEL_TYPE. */
package com.quicksdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class Extend {

	private static final Extend INSTANCE = new Extend();

	// the app's context, kept by Sdk.init
	Context context;

	public static Extend getInstance() {
		return INSTANCE;
	}

	public int getChannelType() {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getInt("QUICK_CHANNEL_TYPE");
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
