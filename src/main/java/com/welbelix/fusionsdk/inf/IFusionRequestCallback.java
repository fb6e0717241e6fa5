/*
 * Single callback through which RequestManager returns the state, message and parsed top-level
 * response map.
 */
package com.welbelix.fusionsdk.inf;

import java.util.Map;

/**
 * 聚合服务器请求回调，state为0表示成功
 */
public interface IFusionRequestCallback {
	void onFusionSDKRequestCallback(int state, String msg, Map map);
}
