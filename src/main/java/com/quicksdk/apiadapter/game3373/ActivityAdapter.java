package com.quicksdk.apiadapter.game3373;

/**
 * 渠道适配器的公共设置
 * 
 */
public class ActivityAdapter {

	// 适配器的日志标签
	public static String TAG = "channel.3733";
}
