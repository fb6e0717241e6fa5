/*
 * Process-wide holder linking the game and the channel: init stores the game's Activity and
 * listener, then starts the channel adapter, whose after* callbacks later read both back through
 * the getters.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

import com.welbelix.fusionsdk.baseadapter.BaseAdapter;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

/**
 * SDK入口：持有渠道适配器、游戏Activity和回调
 */
public class FusionSDK {
	private static FusionSDK instance;
	public BaseAdapter _adapter;
	private Activity activity;
	private FusionSDKListener listener;

	public static FusionSDK getInstance() {
		if (null == instance) {
			instance = new FusionSDK();
		}
		return instance;
	}

	/**
	 * 初始化：保存Activity和回调，再初始化渠道SDK
	 */
	public void init(Activity activity, FusionSDKListener listener) {
		this.activity = activity;
		this.listener = listener;
		// The adapter must already be set before init is called; the Activity and listener are
		// stored first so adapter callbacks fired during init can reach them.
		_adapter.initSDK(activity);
	}

	public Activity getActivity() {
		return activity;
	}

	public FusionSDKListener getListener() {
		return listener;
	}
}
