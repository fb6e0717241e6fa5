/*
 * Reports a created order to BI under the payRequest metric, sending the order id and a float
 * amount as JSON through BiReporter with the stored Application.
 */
package com.welbelix.fusionsdk.util;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 下单成功后上报BI
 */
public class PayReporter {

	public static void reportPayRequest(String orderId, float money) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("orderId", orderId);
		data.put("money", money);
		BiReporter.getInstance().report(UsLocalSaveHelper.getInstance().getFsApplication(), "payRequest",
				MkUtil.getJsonStr4Map(data));
	}
}
