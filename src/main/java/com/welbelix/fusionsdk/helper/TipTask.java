/*
 * Runnable meant for a background thread: it blocks for tipTime milliseconds, then, if isShow is
 * set, posts a toast of tipText to the Activity's UI thread.
 */
package com.welbelix.fusionsdk.helper;

import android.app.Activity;

import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;

/**
 * 自定义提示：等待tipTime毫秒后在UI线程显示
 */
class TipTask implements Runnable {
	private final Activity activity;
	private final boolean isShow;
	private final int tipTime;
	private final String tipText;

	TipTask(Activity activity, boolean isShow, FusionSDKListener listener, int tipTime, String tipText) {
		this.activity = activity;
		this.isShow = isShow;
		this.tipTime = tipTime;
		this.tipText = tipText;
	}

	@Override
	public void run() {
		try {
			// Because of this sleep the task must not run on the main thread; an interrupt cuts
			// the wait short, is logged, and the tip still shows.
			Thread.sleep(tipTime);
		} catch (InterruptedException e) {
			MkLog.e(e.getMessage(), e);
		}
		// When isShow is false the task only waits and shows nothing.
		if (isShow) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MkUtil.showTip(activity, tipText);
				}
			});
		}
	}
}
