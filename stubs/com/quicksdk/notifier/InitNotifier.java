/* Stand-in for QuickSDK's InitNotifier: the game's callback. */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
