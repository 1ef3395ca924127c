/* Stand-in for the 3733 SDK's login listener. */
package com.c3733.sdk.listener;

public interface OnLoginCompleteNotifyListener {

	void notify(String actid, String token);

	void cancel();
}
