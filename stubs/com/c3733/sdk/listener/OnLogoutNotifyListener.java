/* Stand-in for the 3733 SDK's listener for a sign-out in its own window. */
package com.c3733.sdk.listener;

import android.content.Context;

public interface OnLogoutNotifyListener {

	void notify(Context context);
}
