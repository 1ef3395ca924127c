/*
 * Activity that, on creation, stores itself in the static instance, then calls ChannelHelper's
 * notifier setup and then SDK init; getChannel returns Extend's channel type as text.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.quicksdk.Extend;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	public static AppActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		ChannelHelper.initQkNotifiers();
		ChannelHelper.initSdk();
	}

	public String getChannel() {
		return String.valueOf(Extend.getInstance().getChannelType());
	}
}
