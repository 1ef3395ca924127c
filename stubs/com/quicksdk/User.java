/* Stand-in for QuickSDK's User: hands each call on to the channel's UserAdapter; a role it is given is logged, as QuickSDK's server would get it. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.game3373.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;

public class User {

	private static final User INSTANCE = new User();

	public static User getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		UserAdapter.getInstance().login(activity);
	}

	public void logout(Activity activity) {
		UserAdapter.getInstance().logout(activity);
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
		Log.i("QuickSDK.User", (isCreate ? "createRole " : "enterGame ") + gameRoleInfo.getGameRoleID());
		UserAdapter.getInstance().setGameRoleInfo(activity, gameRoleInfo, isCreate);
	}
}
