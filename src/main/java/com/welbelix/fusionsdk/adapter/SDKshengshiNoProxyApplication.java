/*
 * Application subclass of SPlatformApplication. After each superclass callback, it forwards
 * attachBaseContext, onCreate, onTerminate and onConfigurationChanged to FsApplicationHelper,
 * which invokes the matching fs* method on FusionSDKApplication by reflection.
 */
package com.welbelix.fusionsdk.adapter;

import android.content.Context;
import android.content.res.Configuration;

import com.welbelix.fusionsdk.helper.FsApplicationHelper;
import com.s.plugin.platform.SPlatformApplication;

public class SDKshengshiNoProxyApplication extends SPlatformApplication{

	@Override
	protected void attachBaseContext(Context base) {
		// The platform application is attached first; the helper then records this Application and
		// passes the base context on.
		super.attachBaseContext(base);
		FsApplicationHelper.getInstance().reflectInvokeFsAttachBaseContext(this, base);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		FsApplicationHelper.getInstance().reflectInvokeFsOnCreate();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		FsApplicationHelper.getInstance().reflectInvokeFsOnTerminate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		FsApplicationHelper.getInstance().reflectInvokeFsOnConfigurationChanged(newConfig);
	}

}
