/*
 * Connects the Cocos2d-x JavaScript game to QuickSDK. It registers every QuickSDK notifier and
 * turns comma-separated strings from the script side into OrderInfo and GameRoleInfo objects.
 * Results go back to the game by evaluating script calls such as game.sdk.login(...) on the GL
 * thread. Login needs two things, SDK init success and a login request from the game: hasInit and
 * hasEnter record each, and whichever arrives second calls User.login.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

@SuppressLint("DefaultLocale") public class ChannelHelper {
	
	/**
	 * Set only by the init notifier's onSuccess; until then, login requests are held rather than
	 * sent.
	 */
	static boolean hasInit = false;
	/**
	 * Set by login(), so that an init success arriving later can start the login the game already
	 * asked for.
	 */
	static boolean hasEnter = false;
	
	public static void initSdk() {
		Sdk.getInstance().init(AppActivity.instance, "59180431196079194504141417090666", "67461872");
	}
	
	public static void initQkNotifiers() {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				System.out.println("初始化成功");
				hasInit = true;
				// Covers the case where the game called login before init finished.
				if(hasEnter) {
					login();
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				System.out.println("初始化失败");
			}
		});

		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				System.out.println("登陆成功");
				String channelId = String.valueOf(Extend.getInstance().getChannelType());
				String uid = userInfo.getUID(); 
				String token = userInfo.getToken();
				String msg = "game.sdk.login(\"%s\",\"%s\", \"%s\")";
				// Each value is escaped before it is placed inside double quotes, so a quote stays
				// inside its literal; e.g. channel 5, uid u and token ab"c give
				// game.sdk.login("5","u", "ab\"c").
				String loginSuccessMsg = String.format(msg, escapeJsString(channelId), escapeJsString(uid), escapeJsString(token));
				System.out.println(loginSuccessMsg);
				executionJavaScriptCode(loginSuccessMsg);
			}

			@Override
			public void onCancel() {
				System.out.println("登陆取消");
			}

			@Override
			public void onFailed(String message, String trace) {
				System.out.println("登陆失败");
			}
		});

		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				System.out.println("注销成功");
				executionJavaScriptCode("game.sdk.logout()");
			}

			@Override
			public void onFailed(String message, String trace) {
				System.out.println("注销失败");
			}
		});

		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				System.out.println("切换账号成功");
				// A switch is reported to the game as a logout; the new UserInfo is not passed on.
				executionJavaScriptCode("game.sdk.logout()");
			}

			@Override
			public void onCancel() {
				System.out.println("切换账号取消");
			}

			@Override
			public void onFailed(String message, String trace) {
				System.out.println("切换账号失败");
			}
		});

		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				System.out.println("支付成功");
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				System.out.println("支付失败");
			}

			@Override
			public void onCancel(String cpOrderID) {
				System.out.println("支付取消");
			}
		});
		
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier(){

			@Override
			public void onFailed(String message, String trace) {
				
			}

			@Override
			public void onSuccess() {
				// Ends the process once the channel confirms the exit.
				System.exit(0);
			}
			
		});
	}
	
	/**
	 * The request is recorded before the check, so if init has not yet succeeded, the init
	 * notifier starts login later.
	 */
	public static void login() {
		hasEnter = true;
		if (hasInit) {
			User.getInstance().login(AppActivity.instance);
		}
	}

	public static void pay(String data) {
		
		System.out.println("支付:" + data);
		
		// data needs at least 14 comma-separated fields in this order; fewer fields throw
		// ArrayIndexOutOfBoundsException, and a comma inside a value shifts every later field.
		// Count and price must parse as int and double, or NumberFormatException is thrown.
		String[] tempArr = data.split(",");
		String orderId = tempArr[0];                //订单号
		String goodsName = tempArr[1];              //商品名称
		String goodsId = tempArr[2];                //商品ID
		String yuanboCount = tempArr[3];            //元宝数
		String price = tempArr[4];                  //充值金额
		String callbackInfo = tempArr[5];           //透传参数
	    String serverId = tempArr[6];               //服务器ID
	    String serverName = tempArr[7];             //服务器名字
	    String roleId = tempArr[8];                 //角色ID
	    String roleName = tempArr[9];               //角色名字
	    String roleLevel = tempArr[10];             //角色等级
	    String vipLevel = tempArr[11];              //vip等级
	    String balance = tempArr[12];               //余额
	    String partyName = tempArr[13];             //帮派名字
		
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(orderId);
		orderInfo.setGoodsName(goodsName);
		orderInfo.setGoodsID(goodsId);
		orderInfo.setCount(Integer.parseInt(yuanboCount));
		orderInfo.setAmount(Double.parseDouble(price));
		orderInfo.setExtrasParams(callbackInfo);
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(serverId);
		gameRoleInfo.setServerName(serverName);
		gameRoleInfo.setGameRoleName(roleName);
		gameRoleInfo.setGameRoleID(roleId);
		gameRoleInfo.setGameUserLevel(roleLevel);
		gameRoleInfo.setVipLevel(vipLevel);
		gameRoleInfo.setGameBalance(balance);
		gameRoleInfo.setPartyName(partyName);
		
		Payment.getInstance().pay(AppActivity.instance, orderInfo, gameRoleInfo);
	}
	
	public static void submitExtendData(String data) {
		// Field 0 is the event name and fields 1 to 10 are the role values, so at least 11 fields
		// are needed. Gender, party, profession and friend list are set to fixed values, not read
		// from data.
		String[] tempArr = data.split(",");
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setGameRoleID(tempArr[1]);
		gameRoleInfo.setGameRoleName(tempArr[2]);
		gameRoleInfo.setGameUserLevel(tempArr[3]);
		gameRoleInfo.setServerID(tempArr[4]);
		gameRoleInfo.setServerName(tempArr[5]);
		gameRoleInfo.setGameBalance(tempArr[6]);
		gameRoleInfo.setVipLevel(tempArr[7]);
		gameRoleInfo.setPartyName(tempArr[8]);
		gameRoleInfo.setRoleCreateTime(tempArr[9]);
		gameRoleInfo.setGameRolePower(tempArr[10]);
		gameRoleInfo.setGameRoleGender("男");
		gameRoleInfo.setPartyId("0");
		gameRoleInfo.setPartyRoleId("0");
		gameRoleInfo.setPartyRoleName("无");
		gameRoleInfo.setProfessionId("0");
		gameRoleInfo.setProfession("战士");
		gameRoleInfo.setFriendlist("无");
		
		// Only the exact name createrole marks a new role: "createrole,1001,..." gives true, while
		// "levelup,..." gives false.
		boolean isCreate = "createrole".equals(tempArr[0]);
		User.getInstance().setGameRoleInfo(AppActivity.instance, gameRoleInfo, isCreate);
	}

	public static void showToolBar(Activity act) {
	}


	public static void logout() {
		User.getInstance().logout(AppActivity.instance);
	}

	public static void exitSDK() {
		// When the channel shows its own exit dialog, exit goes through Sdk; otherwise the game's
		// own exit layer is opened in script.
		if(QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(AppActivity.instance);
		} else {
			executionJavaScriptCode("game.sdk.openExitLayer()"); 
		}
	}

	/**
	 * Escapes a value for a double-quoted JavaScript literal. Backslash, quotes, newline, carriage
	 * return and tab get short escapes. String.valueOf turns a null value into the text null.
	 */
	private static String escapeJsString(String value) {
		String s = String.valueOf(value);
		// The extra 16 chars leave room for a few escapes before the builder must grow.
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '"': sb.append("\\\""); break;
			case '\'': sb.append("\\'"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			default:
				if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	public static void executionJavaScriptCode(final String msg) {
		// Posted with runOnGLThread, so evalString runs later on the GL thread rather than on the
		// caller's thread.
		AppActivity.instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(msg);
			}
		});
	}


}
