/* Stand-in for QuickSDK's login-check server: it cannot check the token; it answers with the user's UID, the channel account where the adapter leaves the UID empty. */
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class Connect {

	private static final Connect INSTANCE = new Connect();

	public static Connect getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		if (notifier != null) {
			notifier.onSuccess(checked(userInfo));
		}
	}

	public void login(Activity activity, UserInfo userInfo, SwitchAccountNotifier notifier) {
		if (notifier != null) {
			notifier.onSuccess(checked(userInfo));
		}
	}

	private static UserInfo checked(UserInfo userInfo) {
		if (userInfo.getUID() == null || userInfo.getUID().isEmpty()) {
			userInfo.setUID(userInfo.getUserName());
		}
		return userInfo;
	}
}
