/* Stand-in for QuickSDK's error nodes: where in the flow an error came up. */
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, EXIT
}
