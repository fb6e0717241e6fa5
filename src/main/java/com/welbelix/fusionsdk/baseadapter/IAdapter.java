/*
 * Operations every channel adapter offers besides those BaseAdapter declares: paying with the
 * server order and role, submitting role data, and an optional channel-owned update dialog.
 */
package com.welbelix.fusionsdk.baseadapter;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;

import org.json.JSONObject;

/**
 * 渠道适配器接口
 */
public interface IAdapter {
	void pay(Activity activity, FsOrderInfo orderData, GameRoleInfo data, JSONObject attachData);

	void submitGameRoleInfo(Activity activity, GameRoleInfo data);

	boolean isUseAdapterUpdataDialog();

	void showUpdataDialog(Activity activity, JSONObject data);
}
