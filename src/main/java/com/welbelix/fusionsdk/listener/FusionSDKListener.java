/*
 * Game-side callbacks for init, login, logout, pay and exit, called by BaseAdapter's after*
 * methods and by PayHelper.
 */
package com.welbelix.fusionsdk.listener;

/**
 * 游戏实现的SDK回调
 */
public interface FusionSDKListener {
	void onInitSuccess(String json);

	void onInitFailed(int type, int code, String msg);

	void onLoginSuccess(String json);

	void onLoginFailed(int code, String msg);

	void onLogout();

	void onPaySuccess(String orderId);

	void onPayFailed(int code, String msg);

	void onExit();
}
