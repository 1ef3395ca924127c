/* Stand-in for QuickSDK's ExitNotifier: the game's callback. */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
