/*
 * Static entry points for Application lifecycle events, each forwarding to the FsApplicationHelper
 * singleton; every event except attachBaseContext also passes the Application held by
 * UsLocalSaveHelper.
 */
package com.welbelix.fusionsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.welbelix.fusionsdk.helper.FsApplicationHelper;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;

/**
 * Application生命周期入口，由FsApplicationHelper通过反射调用
 */
public class FusionSDKApplication {

	public static void fsAttachBaseContext(Context base) {
		FsApplicationHelper.getInstance().attachBaseContext(base);
	}

	public static void fsOnCreate() {
		FsApplicationHelper.getInstance().onCreate(getApplication());
	}

	public static void fsOnConfigurationChanged(Configuration newConfig) {
		FsApplicationHelper.getInstance().onConfigurationChanged(getApplication(), newConfig);
	}

	public static void fsOnTerminate() {
		FsApplicationHelper.getInstance().onTerminate(getApplication());
	}

	/**
	 * Returns whatever UsLocalSaveHelper holds, which stays null until setFsApplication has been
	 * called, so onCreate and later events rely on that having happened first.
	 */
	private static Application getApplication() {
		return UsLocalSaveHelper.getInstance().getFsApplication();
	}
}
