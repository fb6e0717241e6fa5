/*
 * Four Application lifecycle callbacks, the same calls FusionSDKApplication makes on
 * FsApplicationHelper.
 */
package com.welbelix.fusionsdk.inf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application代理接口
 */
public interface IFusionApplication {
	void onCreate(Application app);

	void attachBaseContext(Context base);

	void onConfigurationChanged(Context context, Configuration newConfig);

	void onTerminate(Context context);
}
