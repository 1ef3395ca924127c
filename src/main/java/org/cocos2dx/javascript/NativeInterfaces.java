/*
 * Static entry points for the script side. Account and payment actions are posted to the
 * activity's UI thread and passed on to ChannelHelper. The getters read device, package and
 * network details directly from Android APIs on the calling thread. Every method reaches the app
 * through AppActivity.instance, so that field must be set before any of them is called.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NativeInterfaces {

	public static void login() 
	{
		// Posted with runOnUiThread, so the call returns without waiting unless the caller is
		// already on the UI thread.
		AppActivity.instance.runOnUiThread(new Runnable() {
			public void run() 
			{
				ChannelHelper.login();
			}
		});
	}

	public static void logout() 
	{
		AppActivity.instance.runOnUiThread(new Runnable() {
			public void run() 
			{
				ChannelHelper.logout();
			}
		});
	}

	public static void pay(final String str) 
	{
		AppActivity.instance.runOnUiThread(new Runnable() {
			public void run() 
			{
				ChannelHelper.pay(str);
			}
		});
	}

	public static void submit(final String str) 
	{
		AppActivity.instance.runOnUiThread(new Runnable() {
			public void run() 
			{
				ChannelHelper.submitExtendData(str);
			}
		});
	}
	
	public static String getChannelName() 
	{
		return "ZS-GMQUICK";
	}

	public static String getChannelId() 
	{
		return AppActivity.instance.getChannel();
	}

	public static void exitSDK() 
	{
		// Unlike the other actions, this runs on the caller's thread instead of being posted to
		// the UI thread.
		ChannelHelper.exitSDK();
	}

	public static String getBundleId() {
		return AppActivity.instance.getPackageName();
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getDeviceId() {
		TelephonyManager tm = (TelephonyManager) AppActivity.instance
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Appending "" turns a null id into the text null.
		return tm.getDeviceId() + "";
	}

	public static String getMacAddress() {
		String macAddress = "";
		WifiManager wifiMgr = (WifiManager) AppActivity.instance
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiMgr != null)
			macAddress = wifiMgr.getConnectionInfo().getMacAddress();
		return macAddress;
	}

	public static String getBundleVersion() {
		String version = "";
		try {
			version = AppActivity.instance.getPackageManager().getPackageInfo(
					AppActivity.instance.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Stays the empty string if the package lookup throws.
		return version;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static void openURL(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		AppActivity.instance.startActivity(intent);
	}

	/**
	 * 通过 ConnectivityManager 获取当前活动网络的类型
	 * 
	 * @return "WiFi"、"MOBILE"，未连接时为 "UNKNOW"，其他类型为空串
	 */
	public static String getNetworkType() {
		String netType = "";
		ConnectivityManager connectivityManager = (ConnectivityManager) AppActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Type names are compared ignoring case; a connected network of any other type, such as
		// ETHERNET, leaves netType empty, and no connection gives "UNKNOW".
		if ((networkInfo != null) && networkInfo.isConnected()) {
			String type = networkInfo.getTypeName();
			if (type.equalsIgnoreCase("WIFI")) {
				Log.v("network_type", "当前网络为WiFi！");
				netType = "WiFi";
			} else if (type.equalsIgnoreCase("MOBILE")) {
				Log.v("network_type", "当前网络为Mobile！");
				netType = "MOBILE";
			}
		} else {
			Log.v("network_type", "未检测到网络类型！");
			netType = "UNKNOW";
		}
		return netType;
	}

}
