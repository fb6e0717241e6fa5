/*
 * Singleton that keeps the Application, a Bugly flag and the latest server order in memory.
 * Channel name, creative code and review flag live in the private "fusion_sdk" SharedPreferences
 * file. Every preference accessor goes through fsApplication, so setFsApplication must be called
 * before any of them.
 */
package com.welbelix.fusionsdk.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.welbelix.fusionsdk.entity.FsOrderInfo;

/**
 * 本地保存：Application、Bugly状态、最近订单；渠道名、素材号、审核状态存SharedPreferences
 */
public class UsLocalSaveHelper {
	private static UsLocalSaveHelper instance;
	private Application fsApplication;
	private boolean buglyInitSuccess;
	/**
	 * Holds one order only; each setUsOrderInfo replaces the previous one, and afterPaySDK reads
	 * the bill number from whichever was stored last.
	 */
	private FsOrderInfo usOrderInfo;

	public static UsLocalSaveHelper getInstance() {
		if (null == instance) {
			instance = new UsLocalSaveHelper();
		}
		return instance;
	}

	private SharedPreferences getPreferences() {
		return fsApplication.getSharedPreferences("fusion_sdk", Context.MODE_PRIVATE);
	}

	public Application getFsApplication() {
		return fsApplication;
	}

	public void setFsApplication(Application fsApplication) {
		this.fsApplication = fsApplication;
	}

	public void setBuglyInitSuccess(boolean buglyInitSuccess) {
		this.buglyInitSuccess = buglyInitSuccess;
	}

	public FsOrderInfo getUsOrderInfo() {
		return usOrderInfo;
	}

	public void setUsOrderInfo(FsOrderInfo usOrderInfo) {
		this.usOrderInfo = usOrderInfo;
	}

	public String getChannelName() {
		// Returns "" when nothing has been stored; BiReporter sends this value with each BI
		// report.
		return getPreferences().getString("channelName", "");
	}

	public void setChannelName(String channelName) {
		// apply writes to disk asynchronously, but a later get on the same SharedPreferences
		// already sees the new value.
		getPreferences().edit().putString("channelName", channelName).apply();
	}

	public String getBiCreative() {
		return getPreferences().getString("creative", "");
	}

	public void setBiCreative(String creative) {
		getPreferences().edit().putString("creative", creative).apply();
	}

	public void setReview(int isReview) {
		getPreferences().edit().putInt("isReview", isReview).apply();
	}
}
