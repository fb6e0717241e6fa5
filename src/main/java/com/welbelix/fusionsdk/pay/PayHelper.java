/*
 * Starts a payment by asking the server to create an order through RequestManager;
 * PayRequestCallback receives the result along with the original params, role and Activity.
 * notifyPayFailed is the shared path for reporting failures to the game listener.
 */
package com.welbelix.fusionsdk.pay;

import android.app.Activity;

import com.welbelix.fusionsdk.FusionSDK;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.request.RequestManager;

/**
 * 支付：先向聚合服务器下单，再由渠道支付
 */
public class PayHelper {

	public static void pay(Activity activity, FsPayParams payParams, GameRoleInfo roleInfo) {
		RequestManager.getInstance().requestPay(activity, payParams, roleInfo,
				new PayRequestCallback(payParams, roleInfo, activity));
	}

	public static void notifyPayFailed(int code, String msg) {
		FusionSDK.getInstance().getListener().onPayFailed(code, msg);
	}
}
