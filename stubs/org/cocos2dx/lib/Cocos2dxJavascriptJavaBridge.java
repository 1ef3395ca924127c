/* Stand-in for the engine's JavaScript bridge: there is no JavaScript engine here, so each script is logged under TAG. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

	public static final String TAG = "Cocos2dxJS";

	public static void evalString(String script) {
		Log.i(TAG, script);
	}
}
