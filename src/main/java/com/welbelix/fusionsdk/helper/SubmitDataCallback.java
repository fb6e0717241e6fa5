/*
 * Handles the result of a role-data submission: it logs the outcome through FusionMainHelper and,
 * only when the server returns state 0, passes the same role record to the current channel
 * adapter. RequestManager invokes it on the main thread.
 */
package com.welbelix.fusionsdk.helper;

import android.app.Activity;

import com.welbelix.fusionsdk.baseadapter.AdapterManager;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.inf.IFusionRequestCallback;

import java.util.Map;

/**
 * 数据报送回调：服务器成功后通知渠道
 */
final class SubmitDataCallback implements IFusionRequestCallback {
	private final GameRoleInfo data;
	private final Activity activity;

	SubmitDataCallback(GameRoleInfo data, Activity activity) {
		this.data = data;
		this.activity = activity;
	}

	@Override
	public void onFusionSDKRequestCallback(int state, String msg, Map map) {
		FusionMainHelper.logSubmitResult(state == 0, state, msg, data.getDataTypeStr());
		if (state == 0) {
			AdapterManager.getAdapter().submitGameRoleInfo(activity, data);
		}
	}
}
