/* Stand-in for the 3733 SDK's exit page listener. */
package com.c3733.sdk.listener;

import android.app.Activity;

public interface OnExitNotifyListener {

	void onPageClosed(Activity activity);

	void onExit();
}
