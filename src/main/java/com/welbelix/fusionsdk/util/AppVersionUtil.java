/*
 * Reads this app's own package info to report its version name and code, logging any failure and
 * returning "" or 0 instead of throwing.
 */
package com.welbelix.fusionsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用版本信息
 */
public class AppVersionUtil {

	private static PackageInfo getPackageInfo(Context context) throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	}

	public static String getVersionName(Context context) {
		try {
			return getPackageInfo(context).versionName;
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
			return "";
		}
	}

	public static int getVersionCode(Context context) {
		try {
			// Reads the int versionCode field, which newer API levels deprecate in favour of a
			// long version code.
			return getPackageInfo(context).versionCode;
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
			return 0;
		}
	}
}
