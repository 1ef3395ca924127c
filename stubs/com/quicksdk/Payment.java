/* Stand-in for QuickSDK's billing, which is not rebuilt: it logs the order and always answers unpaid. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

	public static final String TAG = "QuickSDK.Payment";
	private static final Payment INSTANCE = new Payment();

	public static Payment getInstance() {
		return INSTANCE;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		Log.i(TAG, orderInfo.getCpOrderID() + "," + orderInfo.getGoodsName() + "," + orderInfo.getCount() + ","
				+ orderInfo.getAmount() + " for role " + gameRoleInfo.getGameRoleID());
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid: no billing here", "");
		}
	}
}
