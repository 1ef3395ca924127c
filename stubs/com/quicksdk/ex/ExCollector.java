/* Stand-in for QuickSDK's error collector: logs the error instead of reporting it. */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {

	public static void reportError(Exception ex, ExNode node) {
		Log.e("QuickSDK.ExCollector", node + " error", ex);
	}
}
