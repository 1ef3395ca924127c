/*
 * Stand-in for the 3733 channel SDK, a sign-in service with its own screens, not rebuilt.
 * The player's part on those screens is set beforehand with playLogin and playExit,
 * or played with signOutInWindow.
 */
package com.c3733.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.c3733.sdk.listener.OnExitNotifyListener;
import com.c3733.sdk.listener.OnInitNotifyListener;
import com.c3733.sdk.listener.OnLoginCompleteNotifyListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.c3733.sdk.params.RoleInfo;

public class GameSDK {

	private static final String TAG = "GameSDK";
	private static final GameSDK INSTANCE = new GameSDK();

	private OnLogoutNotifyListener logoutListener;
	private String typedAccount;
	private String typedToken;
	private boolean exitConfirmed;
	private String account;
	private RoleInfo lastRoleInfo;

	public static GameSDK defaultSDK() {
		return INSTANCE;
	}

	public void init(Activity activity, OnInitNotifyListener listener) {
		listener.onInitSucceed();
	}

	public void registerOnLogoutNotifyListener(OnLogoutNotifyListener listener) {
		logoutListener = listener;
	}

	/** The player's part on the login screen: the account and token typed, or a null account to close the screen. */
	public void playLogin(String account, String token) {
		typedAccount = account;
		typedToken = token;
	}

	/** The player's part on the exit page: confirm, or close it. */
	public void playExit(boolean confirm) {
		exitConfirmed = confirm;
	}

	/** The player signs out in the channel's own window. */
	public void signOutInWindow(Context context) {
		account = null;
		logoutListener.notify(context);
	}

	public void login(Activity activity, OnLoginCompleteNotifyListener listener) {
		if (typedAccount == null) {
			listener.cancel();
			return;
		}
		account = typedAccount;
		listener.notify(typedAccount, typedToken);
	}

	public void logout() {
		Log.i(TAG, "signed out " + account);
		account = null;
	}

	public void submitRoleInfo(RoleInfo roleInfo) {
		Log.i(TAG, "role " + roleInfo.roleId + " " + roleInfo.roleName + " level " + roleInfo.level
				+ " on server " + roleInfo.serverId + " " + roleInfo.serverName);
		lastRoleInfo = roleInfo;
	}

	public RoleInfo getLastRoleInfo() {
		return lastRoleInfo;
	}

	public void exit(Activity activity, OnExitNotifyListener listener) {
		if (exitConfirmed) {
			listener.onExit();
		} else {
			listener.onPageClosed(activity);
		}
	}
}
