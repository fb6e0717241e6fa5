/*
 * Sends form-encoded POST requests to fs_server_url plus an endpoint name, each on its own new
 * thread, and delivers the parsed JSON reply to an IFusionRequestCallback on the main thread.
 * requestInit, requestSubmitGameData and requestPay only assemble parameter maps for the init,
 * submit and pay endpoints; BiReporter calls post directly for bi.
 */
package com.welbelix.fusionsdk.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.inf.IFusionRequestCallback;
import com.welbelix.fusionsdk.util.AppVersionUtil;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * 聚合服务器请求：子线程POST表单到fs_server_url + 接口名，主线程回调
 */
public class RequestManager {
	private static RequestManager instance;

	public static RequestManager getInstance() {
		if (null == instance) {
			instance = new RequestManager();
		}
		return instance;
	}

	public void requestInit(Activity activity, IFusionRequestCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sdkName", FusionConfigParamsHelper.getInstance().getSDKName());
		params.put("packageName", activity.getPackageName());
		// If package info cannot be read, versionCode falls back to 0 and versionName to "".
		params.put("versionCode", AppVersionUtil.getVersionCode(activity));
		params.put("versionName", AppVersionUtil.getVersionName(activity));
		post("init", params, callback);
	}

	public void requestSubmitGameData(Activity activity, GameRoleInfo data, IFusionRequestCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The role is sent twice: metric and roleId as separate fields, and the whole record as
		// JSON inside data.
		params.put("metric", data.getDataTypeStr());
		params.put("roleId", data.getRoleID());
		params.put("data", data.getJsonData());
		post("submit", params, callback);
	}

	public void requestPay(Activity activity, FsPayParams payParams, GameRoleInfo roleInfo,
						   IFusionRequestCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("goodsId", payParams.getGoodsId());
		params.put("goodsName", payParams.getGoodsName());
		params.put("goodsCount", payParams.getGoodsCount());
		params.put("payMoney", payParams.getPayMoney());
		params.put("roleId", roleInfo.getRoleID());
		params.put("serverId", roleInfo.getServerID());
		post("pay", params, callback);
	}

	/**
	 * 返回{"state":..,"msg":..,...}；网络或解析错误时state为-1，msg为错误信息
	 */
	public void post(final String name, final Map<String, ?> params, final IFusionRequestCallback callback) {
		// Created on the caller's thread but bound to the main looper, so the callback runs on the
		// main thread whichever thread called post.
		final Handler handler = new Handler(Looper.getMainLooper());
		// Each request gets a fresh thread with no queue between them, so callbacks for concurrent
		// requests can arrive in any order.
		new Thread(new Runnable() {
			@Override
			public void run() {
				int state;
				String msg;
				// Starts empty so the callback still receives a non-null map when the request or
				// parse fails.
				Map map = new HashMap();
				try {
					map = MkUtil.getMap4RequestResponseJsonStr(doPost(name, params));
					// A missing state key unboxes null and throws, and a non-integer state throws
					// ClassCastException; both land in the catch and become state -1.
					state = (Integer) map.get("state");
					msg = (String) map.get("msg");
				} catch (Exception e) {
					MkLog.e("request " + name + " failed", e);
					state = -1;
					// On failure the map is whatever was parsed before the error: empty if the
					// request or parse failed, full if only reading state or msg failed.
					msg = e.toString();
				}
				// Copied into final locals because the inner Runnable can capture only final
				// variables.
				final int resultState = state;
				final String resultMsg = msg;
				final Map resultMap = map;
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onFusionSDKRequestCallback(resultState, resultMsg, resultMap);
					}
				});
			}
		}).start();
	}

	private String doPost(String name, Map<String, ?> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			// Null values are skipped rather than sent as "null", and "&" goes before every pair
			// but the first; {goodsId=g1, goodsCount=2} becomes goodsId=g1&goodsCount=2, in
			// HashMap iteration order.
			if (entry.getValue() != null) {
				body.append(body.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		}
		// Plain concatenation, so fs_server_url must end exactly where the endpoint name should
		// begin; a missing key produces a URL starting with "null", which throws
		// MalformedURLException.
		URL url = new URL(FusionConfigParamsHelper.getInstance().getSDKParam("fs_server_url") + name);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// Ten-second connect and read timeouts; a timeout throws, and post turns it into state -1.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		// Enabling output switches HttpURLConnection's default method from GET to POST.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		// The \A delimiter makes next() return the whole stream as one token; an HTTP error status
		// makes getInputStream throw, and an empty body gives "", which then fails JSON parsing in
		// post.
		Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
		String response = in.hasNext() ? in.next() : "";
		in.close();
		connection.disconnect();
		return response;
	}
}
