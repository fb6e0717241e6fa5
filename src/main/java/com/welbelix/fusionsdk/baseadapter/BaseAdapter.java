/*
 * Base for channel adapters: subclasses implement init, login, logout, exit and pay against the
 * channel SDK, then report outcomes through the protected after* methods. Those route to the
 * game's FusionSDKListener held by FusionSDK, except init success, which continues in
 * FusionMainHelper, and pay failure, which goes through PayHelper. Lifecycle hooks do nothing by
 * default, so a channel overrides only what it needs.
 */
package com.welbelix.fusionsdk.baseadapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.welbelix.fusionsdk.FusionSDK;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.helper.FusionMainHelper;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.pay.PayHelper;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 渠道适配器基类：渠道SDK的结果经after*方法回调游戏
 */
public abstract class BaseAdapter implements IAdapter {

	public abstract void initSDK(Activity activity);

	public abstract void login(Activity activity, String sdkName);

	public abstract void logout(Activity activity);

	public abstract void exit(Activity activity);

	/**
	 * By default the channel shows no exit dialog of its own; ChannelJobsTest expects the shengshi
	 * adapter to return true.
	 */
	public boolean isShowExitDialog() {
		return false;
	}

	@Override
	public void submitGameRoleInfo(Activity activity, GameRoleInfo data) {
		// The default only logs; SubmitDataCallback calls this only after the server accepts the
		// data, so overrides receive server-accepted records.
		MkLog.d("submitGameRoleInfo " + data.toString());
	}

	@Override
	public boolean isUseAdapterUpdataDialog() {
		return false;
	}

	@Override
	public void showUpdataDialog(Activity activity, JSONObject data) {
	}

	protected String getSdkParam(String key) {
		return FusionConfigParamsHelper.getInstance().getSDKParam(key);
	}

	/**
	 * 登录参数加上sdkName，转为JSON文本
	 */
	protected String getApiLoginAccount(HashMap<String, String> params) {
		// Mutates the caller's map, overwriting any existing sdkName; the login test expects this
		// key in the JSON passed to onLoginSuccess.
		params.put("sdkName", FusionConfigParamsHelper.getInstance().getSDKName());
		return MkUtil.getJsonStr4Map(params);
	}

	private FusionSDKListener getListener() {
		return FusionSDK.getInstance().getListener();
	}

	protected void afterInitSDK() {
		// Init success does not go straight to the listener; it continues in
		// FusionMainHelper.fusionInit with the stored Activity and listener.
		FusionMainHelper.fusionInit(FusionSDK.getInstance().getActivity(), getListener());
	}

	protected void afterInitSDKFailed(int code, String msg) {
		// The constant 3 is passed as the type argument, alongside the channel's own code and
		// message.
		getListener().onInitFailed(3, code, msg);
	}

	protected void afterLoginSDK(String json) {
		getListener().onLoginSuccess(json);
	}

	protected void afterLoginSDKFailed(int code, String msg) {
		getListener().onLoginFailed(code, msg);
	}

	protected void afterLogoutSDK() {
		getListener().onLogout();
	}

	protected void afterPaySDK() {
		// An order must already be stored in UsLocalSaveHelper; the game receives that order's
		// server bill number, not a channel order id.
		getListener().onPaySuccess(UsLocalSaveHelper.getInstance().getUsOrderInfo().getUsBillNo());
	}

	protected void afterPaySDKFailed(int code, String msg) {
		// Failure goes through PayHelper, which forwards the code and message to the listener's
		// onPayFailed.
		PayHelper.notifyPayFailed(code, msg);
	}

	protected void afterExitSDK() {
		getListener().onExit();
	}

	// 生命周期，渠道按需重写
	public void onStart(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onBackPressed() {
	}
}
