/*
 * Connects the channel GameSDK's init, exit and logout callbacks to the notifiers registered on
 * QuickSDK. init registers a logout listener, then starts channel init. Each channel result goes
 * through initSuccessed or initFailed, or through exitSuccessed or exitFailed. These log the
 * result and pass it on to the matching QuickSDK notifier, but only when one is set. An exception
 * thrown by the channel call itself is reported to ExCollector and turned into the same failure
 * callback. One shared instance is created lazily through the holder class.
 */
package com.quicksdk.apiadapter.game3373;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.listener.OnExitNotifyListener;
import com.c3733.sdk.listener.OnInitNotifyListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK 适配器
 * 
 */
public class SdkAdapter implements ISdkAdapter {

	private static String TAG = ActivityAdapter.TAG;
	/**
	 * Holder idiom: the JVM's class initialization creates INSTANCE once, on the first getInstance
	 * call.
	 */
	private static class AdapterHolder {
		private final static SdkAdapter INSTANCE = new SdkAdapter();
	}

	public SdkAdapter() {}

	/**
	 * 获取适配器的实例
	 * 
	 * @return SdkAdapter
	 */
	public static SdkAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	@Override
	public String getSdkSubVersion() {
		return "5";
	}

	// 是否弹出渠道自己的退出窗口
	private boolean showExitDialog = true;

	public void initSuccessed() {
		Log.d(TAG, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * Forwards t.getMessage() as the message with an empty trace; unlike the String overload, no
	 * null-to-empty substitution is done here.
	 */
	public void initFailed(Throwable t) {
		Log.e(TAG, "init failed");
		printThrowableInfo(t);

		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	public void initFailed(String reason) {
		Log.e(TAG, "init failed:" + reason);

		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// A null reason is replaced by "", so listeners get a non-null message.
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(reason == null ? "" : reason, "");
		}
	}

	public void exitFailed(Throwable t) {
		Log.e(TAG, "exit failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(t.getMessage(), "");
		}
	}

	public void exitFailed(String reason) {
		Log.e(TAG, "exit failed :" + reason);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(reason == null ? "" : reason, "");
		}
	}

	public void exitSuccessed() {
		Log.d(TAG, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	/**
	 * Writes the whole stack trace to the log as one entry between begin and end markers; t is
	 * dereferenced directly, so it must be non-null.
	 */
	public static void printThrowableInfo(Throwable t) {
		Log.e(TAG, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		Log.e(TAG, sw.toString());
		Log.e(TAG, "====printThrowableInfo end====");
	}

	// 是否弹出渠道自己的退出窗口
	@Override
	public boolean isShowExitDialog() {
		// showExitDialog is never reassigned in this class, so this always reports true.
		return showExitDialog;
	}

	@Override
	public String getChannelSdkVersion() {
		return "8.1";
	}

	@Override
	public void checkUpdate(Activity activity) {
	}

	@Override
	public void init(Activity activity) {
		Log.d(TAG, "init");

		try {
			// Registered ahead of init; a logout raised from the channel side, with no call from
			// the game, is passed to QuickSDK.callLogoutNotify.
			GameSDK.defaultSDK().registerOnLogoutNotifyListener(
					new OnLogoutNotifyListener() {

						@Override
						public void notify(Context context) {
							QuickSDK.getInstance().callLogoutNotify();
						}
					});
			// The outcome comes back through the listener, not a return value; only exceptions
			// thrown by the call itself reach the catch block.
			GameSDK.defaultSDK().init(activity, new OnInitNotifyListener() {

				// 初始化成功
				@Override
				public void onInitSucceed() {
					initSuccessed();
				}

				// 初始化失败
				@Override
				public void onInitFailed(String reason) {
					initFailed(reason);
				}
			});

		} catch (Exception ex) {
			// The error is reported under ExNode.INIT before the init notifier hears of the
			// failure.
			ExCollector.reportError(ex, ExNode.INIT);
			initFailed(ex);
		}
	}

	@Override
	public void exit(Activity activity) {
		Log.d(TAG, "exit");
		try {
			// Only onExit counts as success; onPageClosed is empty, so closing the channel page
			// without exiting sends nothing to the exit notifier.
			GameSDK.defaultSDK().exit(activity, new OnExitNotifyListener() {
				@Override
				public void onPageClosed(Activity activity) {
				}

				@Override
				public void onExit() {
					exitSuccessed();
				}
			});
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.EXIT);
			exitFailed(ex);
		}
	}
}
