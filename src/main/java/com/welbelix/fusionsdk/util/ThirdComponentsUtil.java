/*
 * Singleton hook for third-party analytics on pay requests; here onPayRequest only logs the
 * order's bill number.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.FsOrderInfo;

/**
 * 第三方统计组件：本渠道包不带任何组件，只记日志
 */
public class ThirdComponentsUtil {
	private static ThirdComponentsUtil instance;

	public static ThirdComponentsUtil getInstance() {
		if (null == instance) {
			instance = new ThirdComponentsUtil();
		}
		return instance;
	}

	public void onPayRequest(Activity activity, FsOrderInfo orderInfo) {
		MkLog.d("ThirdComponents onPayRequest " + orderInfo.getUsBillNo());
	}
}
