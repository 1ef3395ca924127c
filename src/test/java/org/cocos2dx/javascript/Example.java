/*
 * Runs the whole flow once, with each played answer set before the call that reads it: playLogin
 * before login, the Wi-Fi network before the queries, and playExit(true) before exitSDK.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.c3733.sdk.GameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: the launcher builds AppActivity, then this plays the game's scripts calling
 * NativeInterfaces through the engine's bridge, and the player's part on the channel's screens.
 * Every log line is printed, the JavaScript handed to the engine under the tag Cocos2dxJS.
 * The confirmed exit ends the run with System.exit(0), as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		// setup() runs onCreate, so AppActivity.instance exists and the channel is initialised
		// before any NativeInterfaces call.
		Robolectric.buildActivity(AppActivity.class).setup();
		GameSDK.defaultSDK().playLogin("player1", "token-1");
		NativeInterfaces.login();
		NativeInterfaces.submit("createrole,r1,Hero,12,s1,Server 1,100,3,Guild,1700000000,999");
		NativeInterfaces.pay("o1,Gold,g1,60,6.5,ext,s1,Server 1,r1,Hero,12,3,100,Guild");
		NativeInterfaces.logout();
		ConnectivityManager connectivity = (ConnectivityManager) AppActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network the type query gives UNKNOW; JobsTest.network supplies a
		// connected network that carries the WIFI name.
		shadowOf(connectivity).setActiveNetworkInfo(JobsTest.network(ConnectivityManager.TYPE_WIFI, "WIFI"));
		System.out.println("channel " + NativeInterfaces.getChannelName() + " " + NativeInterfaces.getChannelId()
				+ ", app " + NativeInterfaces.getBundleId() + " " + NativeInterfaces.getBundleVersion()
				+ ", device " + NativeInterfaces.getDeviceModel() + " Android " + NativeInterfaces.getOSVersion()
				+ " id " + NativeInterfaces.getDeviceId() + " mac " + NativeInterfaces.getMacAddress()
				+ ", network " + NativeInterfaces.getNetworkType());
		NativeInterfaces.openURL("https://example.com/news");
		GameSDK.defaultSDK().playExit(true);
		// Kept last: the confirmed exit ends the JVM, so nothing placed after it would run.
		NativeInterfaces.exitSDK();
	}
}
