/*
 * Singleton that posts a BI event to the server's bi endpoint with the metric, its JSON payload,
 * and the channel name and creative code from UsLocalSaveHelper. The result is only logged, so
 * failures never reach the game.
 */
package com.welbelix.fusionsdk.util;

import android.content.Context;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.inf.IFusionRequestCallback;
import com.welbelix.fusionsdk.request.RequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * BI数据上报：带上渠道名和素材号发往聚合服务器bi接口
 */
public class BiReporter {
	private static BiReporter instance;

	public static BiReporter getInstance() {
		if (null == instance) {
			instance = new BiReporter();
		}
		return instance;
	}

	/**
	 * Channel name and creative are read from preferences, so UsLocalSaveHelper must already hold
	 * the Application; either value is "" if never stored.
	 */
	public void report(Context context, final String metric, String json) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("metric", metric);
		params.put("data", json);
		params.put("channelName", UsLocalSaveHelper.getInstance().getChannelName());
		params.put("creative", UsLocalSaveHelper.getInstance().getBiCreative());
		RequestManager.getInstance().post("bi", params, new IFusionRequestCallback() {
			@Override
			public void onFusionSDKRequestCallback(int state, String msg, Map map) {
				MkLog.d("BI上报 metric=" + metric + ", state=" + state + ", msg=" + msg);
			}
		});
	}
}
