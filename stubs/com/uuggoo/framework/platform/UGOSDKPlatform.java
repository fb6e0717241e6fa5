// Stand-in for the UGO channel platform (sign-in and billing are not rebuilt here). Every result goes
// to the listener on the main looper: login 3 with a new userId and token, account switch 5 then 3,
// pay 8 (unpaid; only a test sets paid, giving 7), exit 10, real-name query 13. setRoleInfo and
// onRoleLevelUpgrade keep what they got.
package com.uuggoo.framework.platform;

import android.os.Handler;
import android.os.Looper;

import com.uuggoo.framework.SPluginWrapper;
import com.uuggoo.framework.UGOSDKListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UGOSDKPlatform {
	private static UGOSDKPlatform instance;
	private UGOSDKListener listener;
	private int users;
	public boolean paid;
	public Map<String, String> payInfo;
	public Map<String, String> roleInfo;
	public int roleLevel;

	public static UGOSDKPlatform getInstance() {
		if (null == instance) {
			instance = new UGOSDKPlatform();
		}
		return instance;
	}

	public void setListener(UGOSDKListener listener) {
		this.listener = listener;
	}

	public UGOSDKListener getListener() {
		return listener;
	}

	public void callBack(int code) {
		callBack(code, new HashMap<String, String>());
	}

	private void callBack(final int code, final Map<String, String> data) {
		SPluginWrapper.log("callback " + code + " " + data);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onCallBack(code, data);
			}
		});
	}

	public void doLogin() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("userId", "ugo" + (++users));
		data.put("token", UUID.randomUUID().toString());
		callBack(3, data);
	}

	public void doAccountSwitch() {
		callBack(5);
		doLogin();
	}

	public void doPay(Map<String, String> payInfo) {
		this.payInfo = payInfo;
		callBack(paid ? 7 : 8);
	}

	public void doExit() {
		callBack(10);
	}

	public void doAntiAddictionQuery() {
		callBack(13);
	}

	public void setRoleInfo(Map<String, String> roleInfo) {
		this.roleInfo = roleInfo;
	}

	public void onRoleLevelUpgrade(int roleLevel) {
		this.roleLevel = roleLevel;
	}
}
