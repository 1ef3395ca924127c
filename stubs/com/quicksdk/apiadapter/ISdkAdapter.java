/* Stand-in for QuickSDK's interface of a channel's SDK adapter. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {

	String getSdkSubVersion();

	boolean isShowExitDialog();

	String getChannelSdkVersion();

	void checkUpdate(Activity activity);

	void init(Activity activity);

	void exit(Activity activity);
}
