/*
 * Maps the channel GameSDK's login, logout and role-submission calls onto QuickSDK's user
 * notifiers, and keeps the current UserInfo. login passes the channel's account id and token to
 * Connect.login, together with the login notifier that Connect uses to report the result. logout
 * calls the channel synchronously and then clears the stored user. setGameRoleInfo caches the role
 * in CheckGameRoleInfo and builds the channel RoleInfo from those cached values. The
 * switch-account helpers mirror the login ones but report to the switch-account notifier; nothing
 * in this class calls them.
 */
package com.quicksdk.apiadapter.game3373;

import android.app.Activity;
import android.util.Log;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.listener.OnLoginCompleteNotifyListener;
import com.c3733.sdk.params.RoleInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

/**
 * 用户管理适配器
 * 
 */
public class UserAdapter implements IUserAdapter {

	/**
	 * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call.
	 */
	private static class AdapterHolder {
		private static final UserAdapter INSTANCE = new UserAdapter();
	}

	/**
	 * 获取适配器的实例
	 * 
	 * @return UserAdapter
	 */
	public static UserAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	/**
	 * Replaced on each login or account switch and cleared by logoutSuccessed; getUserInfo returns
	 * it as is, so it is null before any login and after logout.
	 */
	private UserInfo userInfo = null;
	private String TAG = ActivityAdapter.TAG;

	/**
	 * 构造方法
	 */
	public UserAdapter() {
	}

	/**
	 * Builds the UserInfo and stores it before Connect.login runs. Connect then reports success or
	 * failure through the login notifier; this method notifies no one itself.
	 */
	public void loginSuccessed(Activity activity,String uid, String userName, String token) {
		Log.d(TAG, "login successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getLoginNotifier());
	}

	public void loginCanceled() {
		Log.d(TAG, "login canceled");

		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	public void loginFailed(Throwable t) {
		Log.e(TAG, "login failed");
		SdkAdapter.printThrowableInfo(t);

		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	public void loginFailed(String reason) {
		Log.e(TAG, "login failed content：" + reason);

		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(reason == null ? "" : reason, "");
		}
	}
	
	/**
	 * Same as loginSuccessed, except that Connect reports to the switch-account notifier.
	 */
	public void switchAccountSuccessed(Activity activity,String uid, String userName, String token) {
		Log.d(TAG, "switchAccount successed");

		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	public void switchAccountFailed(String reason) {
		Log.e(TAG, "switchAccount failed content：" + reason);

		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier()
					.onFailed(reason == null ? "" : reason, "");
		}
	}
	
	public void switchAccountCanceled() {
		Log.d(TAG, "switchAccount canceled");

		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}


	/**
	 * The user is cleared before the notifier runs, so a listener that calls getUserInfo sees
	 * null.
	 */
	public void logoutSuccessed() {
		Log.d(TAG, "logout successed");
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	public void logoutFailed(Throwable t) {
		Log.e(TAG, "logout failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	public void logoutFailed(String reason) {
		Log.e(TAG, "logout failed content：" + reason);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(reason == null ? "" : reason, "");
		}
	}

	@Override
	public void login(final Activity activity) {
		Log.d(TAG, "login");
		try {
			GameSDK.defaultSDK().login(activity, new OnLoginCompleteNotifyListener() {
				public void notify(String actid, String token) {
					// Only an exactly empty token fails here; any other value, including one of
					// only spaces, goes on to loginSuccessed.
					if("".equals(token))
					{
						loginFailed("登录信息为空！");	
					}else {
						// The channel's actid is passed as the userName, with an empty uid; for
						// example, actid "a1" and token "t9" give UID "", userName "a1" and token
						// "t9".
						loginSuccessed(activity, "", actid, token);
					}
				}

				// 取消登录
				public void cancel() {
					loginCanceled();
				}
			});
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.LOGIN);
			loginFailed(ex);
		}
	}

	@Override
	public void logout(Activity activity) {
		Log.d(TAG, "logout");
		try {
			// Channel logout has no callback here, so success is reported as soon as the call
			// returns without throwing.
			GameSDK.defaultSDK().logout();
			logoutSuccessed();
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.LOGOUT);
			logoutFailed(ex);
		}
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {

		return userInfo;
	}


	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo,
			boolean isCreate) {
		Log.d(TAG, "setGameRoleInfo");
		// Caches the role first; RoleInfo is built from the CheckGameRoleInfo getters rather than
		// directly from gameRoleInfo.
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
		Log.e("提交角色信息",""+System.currentTimeMillis() / 1000);
		try {
			// The timestamp is in seconds, e.g. 1700000000123 ms gives 1700000000. A non-numeric
			// level makes Long.parseLong throw; the catch only prints the trace, so no role is
			// submitted.
			RoleInfo roleInfo = new RoleInfo(CheckGameRoleInfo.getGameRoleID(),
					CheckGameRoleInfo.getGameRoleName(),
					CheckGameRoleInfo.getServerID(),
					CheckGameRoleInfo.getServerName(),
					Long.parseLong(CheckGameRoleInfo.getGameRoleLevel()),
					System.currentTimeMillis() / 1000);
			GameSDK.defaultSDK().submitRoleInfo(roleInfo);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
