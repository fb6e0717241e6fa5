/*
 * Hooks that a channel Application adapter implements to receive the proxied create, attach,
 * configuration-change and terminate events.
 */
package com.welbelix.fusionsdk.inf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 渠道Application适配接口
 */
public interface IApplicationListener {
	void onProxyCreate(Application app);

	void onProxyAttachBaseContext(Context base);

	void onProxyConfigurationChanged(Configuration newConfig);

	void onTerminate();
}
