/*
 * Checks each NativeInterfaces entry and the adapters' callbacks one branch at a time, reading
 * results from the log. Scripts for the game are the lines logged under the bridge's tag, and
 * channel, role and payment steps show under their own tags. Each test sets the player's answer on
 * the shared GameSDK before the call that reads it. A new activity is built before each test, and
 * building it runs init again.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.params.RoleInfo;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.game3373.ActivityAdapter;
import com.quicksdk.apiadapter.game3373.UserAdapter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The game's native calls, started where its scripts start them, with the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Expected script after a successful login; the first argument is fixed and the two %s take
	 * the account and then the escaped token. The spacing after the commas must stay as written,
	 * because the comparison is exact.
	 */
	private static final String LOGIN_JS = "game.sdk.login(\"3373\",\"%s\", \"%s\")";
	/**
	 * defaultSDK always returns the same object, so answers played with playLogin or playExit stay
	 * set for every later call until they are played over.
	 */
	private final GameSDK sdk = GameSDK.defaultSDK();
	private AppActivity activity;

	@Before
	public void start() {
		// ChannelHelper's flags are static and can keep values from an earlier test, so they are
		// cleared before setup(). onCreate then runs initSdk and sets hasInit again, as the first
		// test asserts.
		ChannelHelper.hasInit = false;
		ChannelHelper.hasEnter = false;
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/**
	 * Scripts handed to the game, in the order they were evaluated; the bridge logs each one under
	 * its TAG.
	 */
	private static List<String> js() {
		return logs(Cocos2dxJavascriptJavaBridge.TAG);
	}

	/**
	 * Keeps only the message text of each line for one tag, in log order.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void startRegistersNotifiersAndInitsTheChannel() {
		assertSame(activity, AppActivity.instance);
		assertNotNull(QuickSDK.getInstance().getExitNotifier());
		assertTrue(logs(ActivityAdapter.TAG).contains("init successed"));
		assertTrue(ChannelHelper.hasInit);
	}

	@Test
	public void loginHandsTheChannelAccountToTheGame() {
		sdk.playLogin("player1", "t\"o\\k\n<");
		NativeInterfaces.login();
		assertEquals(List.of(String.format(LOGIN_JS, "player1", "t\\\"o\\\\k\\n\\u003c")), js());
		// The UID the adapter hands out is the channel account, player1.
		assertEquals("player1", UserAdapter.getInstance().getUserInfo(activity).getUID());
	}

	@Test
	public void loginWithoutTokenOrClosedFailsQuietly() {
		sdk.playLogin("player1", "");
		NativeInterfaces.login();
		// An account with an empty token ends in a failure log, not a script.
		assertTrue(logs(ActivityAdapter.TAG).contains("login failed content：登录信息为空！"));
		sdk.playLogin(null, null);
		// A null account makes GameSDK.login call cancel, which is logged as login canceled.
		// Neither case reaches the bridge, as the empty js() shows.
		NativeInterfaces.login();
		assertTrue(logs(ActivityAdapter.TAG).contains("login canceled"));
		assertEquals(List.of(), js());
	}

	@Test
	public void loginBeforeInitIsCarriedOutOnInit() {
		// setup() already ran init, so hasInit is cleared to make login arrive before init. The
		// login is held and no script appears; the later initSdk carries it out.
		ChannelHelper.hasInit = false;
		sdk.playLogin("player1", "tok");
		NativeInterfaces.login();
		assertEquals(List.of(), js());
		ChannelHelper.initSdk();
		assertEquals(List.of(String.format(LOGIN_JS, "player1", "tok")), js());
	}

	@Test
	public void logoutFromGameOrChannelWindowTellsTheGame() {
		sdk.playLogin("player1", "tok");
		NativeInterfaces.login();
		NativeInterfaces.logout();
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
		// signOutInWindow clears the channel account and calls the logout listener that the
		// adapter registered.
		sdk.signOutInWindow(activity);
		// Index 0 is the login script. The game's logout and the sign-out in the channel window
		// each add one identical logout script.
		assertEquals(List.of("game.sdk.logout()", "game.sdk.logout()"), js().subList(1, 3));
	}

	@Test
	public void switchAccountLogsOutOnlyOnSuccess() {
		UserAdapter.getInstance().switchAccountFailed("no");
		UserAdapter.getInstance().switchAccountCanceled();
		// A failed or canceled switch sends nothing to the game; only a successful switch asks it
		// to log out.
		assertEquals(List.of(), js());
		UserAdapter.getInstance().switchAccountSuccessed(activity, "", "player2", "tok");
		assertEquals(List.of("game.sdk.logout()"), js());
	}

	@Test
	public void submitReportsTheRoleToTheChannel() {
		// The comma fields, as the assertions read them, are: kind, role id r1, name Hero, level
		// 12, server id s1 and server name. The createrole kind makes QuickSDK's User log
		// createRole.
		NativeInterfaces.submit("createrole,r1,Hero,12,s1,Server 1,100,3,Guild,1700000000,999");
		RoleInfo role = sdk.getLastRoleInfo();
		assertEquals("r1 Hero s1 Server 1 12", role.roleId + " " + role.roleName + " " + role.serverId + " "
				+ role.serverName + " " + role.level);
		assertEquals(List.of("createRole r1"), logs("QuickSDK.User"));
		NativeInterfaces.submit("enterserver,r1,Hero,twelve,s1,Server 1,100,3,Guild,1700000000,999");
		// With the level twelve, which is not a number, GameSDK's last report stays the same
		// object, so no new RoleInfo reached it.
		assertSame(role, sdk.getLastRoleInfo());
	}

	@Test
	public void payHandsTheOrderToBillingWhichAnswersUnpaid() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer because the failure notice is printed rather than
		// logged. The finally block puts the real stream back even if pay throws.
		System.setOut(new PrintStream(printed));
		try {
			NativeInterfaces.pay("o1,Gold,g1,60,6.5,ext,s1,Server 1,r1,Hero,12,3,100,Guild");
		} finally {
			System.setOut(out);
		}
		// Fields 0, 1, 3 and 4 of the order string give o1, Gold, count 60 and amount 6.5, and
		// field 8 gives the role id r1, in the form Payment logs them.
		assertEquals(List.of("o1,Gold,60,6.5 for role r1"), logs(Payment.TAG));
		assertTrue(printed.toString().contains("支付失败"));
	}

	@Test
	public void exitEndsTheAppOnlyWhenConfirmed() {
		// -1 marks that no exit was asked for.
		final int[] status = { -1 };
		// This security manager turns System.exit into a recorded code plus a SecurityException,
		// so the test JVM keeps running. checkPermission is empty, so every other action stays
		// allowed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			sdk.playExit(false);
			NativeInterfaces.exitSDK();
			// A closed exit page makes no exit call.
			assertEquals(-1, status[0]);
			sdk.playExit(true);
			NativeInterfaces.exitSDK();
		} finally {
			// Removed in finally, so later tests run without it.
			System.setSecurityManager(null);
		}
		// The confirmed exit asked for code 0.
		assertEquals(0, status[0]);
	}

	@Test
	public void queriesAnswerFromTheAppAndDevice() {
		// A fixed device id and MAC are set on the Robolectric shadows, so the queries have known
		// values to return.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi.getConnectionInfo()).setMacAddress("0a:00:00:00:00:01");
		assertEquals("ZS-GMQUICK 3373 com.raltelin.wzzsgm 1.0.0 860000000000001 0a:00:00:00:00:01",
				NativeInterfaces.getChannelName() + " " + NativeInterfaces.getChannelId() + " "
						+ NativeInterfaces.getBundleId() + " " + NativeInterfaces.getBundleVersion() + " "
						+ NativeInterfaces.getDeviceId() + " " + NativeInterfaces.getMacAddress());
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI"));
		// The type WIFI is reported as WiFi, MOBILE keeps its name, and no active network gives
		// UNKNOW.
		assertEquals("WiFi", NativeInterfaces.getNetworkType());
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
		assertEquals("MOBILE", NativeInterfaces.getNetworkType());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("UNKNOW", NativeInterfaces.getNetworkType());
	}

	// a connected network as the phone names it; Robolectric's own leave the name out
	static NetworkInfo network(int type, String typeName) {
		// The arguments are: no detailed state, the given type, subtype 0, available, and
		// connected. Example calls this too, which is why it is static and package-visible.
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}

	@Test
	public void openUrlStartsAView() {
		NativeInterfaces.openURL("https://example.com/news");
		// The shadow records the intent that startActivity was given instead of launching
		// anything.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/news", intent.getDataString());
	}
}
