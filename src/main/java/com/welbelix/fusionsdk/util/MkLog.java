/*
 * Thin wrappers over android.util.Log under one tag; String.valueOf turns a null message into the
 * text "null".
 */
package com.welbelix.fusionsdk.util;

import android.util.Log;

/**
 * SDK日志
 */
public class MkLog {
	private static final String TAG = "FusionSDK";

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String msg, Throwable tr) {
		Log.e(TAG, String.valueOf(msg), tr);
	}
}
