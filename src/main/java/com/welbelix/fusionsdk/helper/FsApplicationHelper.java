/*
 * Lazily created singleton that carries the fusion Application logic. attachBaseContext loads the
 * fusion config and may build an SDK-specific IApplicationListener. onCreate creates the adapter,
 * sets up Bugly crash reporting from config parameters, and then notifies that listener.
 * Configuration and terminate events only reach the listener. attachBaseContext must run before
 * onCreate, because the config and the listener are both set there. The reflectInvoke* methods are
 * the entry points the channel Application subclasses call; they reach FusionSDKApplication by
 * reflection.
 */
package com.welbelix.fusionsdk.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.welbelix.fusionsdk.FusionSDK;
import com.welbelix.fusionsdk.baseadapter.AdapterManager;
import com.welbelix.fusionsdk.inf.IApplicationListener;
import com.welbelix.fusionsdk.inf.IFusionApplication;
import com.welbelix.fusionsdk.util.AppVersionUtil;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

/**
 * Application代理逻辑类
 */
public class FsApplicationHelper implements IFusionApplication {
	/**
	 * Created on the first getInstance call and kept for the rest of the process.
	 */
	private static FsApplicationHelper instance;
	/**
	 * Assigned only in attachBaseContext. It stays null when no SDK-specific Application class
	 * exists, and every forwarding method then does nothing.
	 */
	private IApplicationListener listener;

	public static FsApplicationHelper getInstance() {
		if (null == instance) {
			instance = new FsApplicationHelper();
		}
		return instance;
	}

	@Override
	public void onCreate(Application app) {
		try {
			// A failure to create the adapter is only logged, so Bugly setup and the listener call
			// still run.
			FusionSDK.getInstance()._adapter = AdapterManager.createAdapter(app);
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}

		try {
			String bugly_appKey = FusionConfigParamsHelper.getInstance().getSDKParam("mk_bugly_appkey");
			String bugly_debugMode = FusionConfigParamsHelper.getInstance().getSDKParam("mk_bugly_debugmode");
			String bugly_channelTag = FusionConfigParamsHelper.getInstance().getSDKParam("mk_bugly_channeltag");
			// Debug mode is true only for "true" in any letter case; null or any other value gives
			// false.
			boolean isDebug = bugly_debugMode != null && bugly_debugMode.toLowerCase(Locale.US).equals("true");
			if (TextUtils.isEmpty(bugly_appKey)) {
				MkLog.d("AppID为空 不进行BuglySDK初始化 ");
			} else {
				if (TextUtils.isEmpty(bugly_channelTag)) {
					// Without a configured channel tag, the SDK name becomes the Bugly channel.
					bugly_channelTag = FusionConfigParamsHelper.getInstance().getSDKName();
				}
				// Bugly 初始化
				if (!TextUtils.isEmpty(bugly_appKey)) {
					CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
					// 设置渠道
					strategy.setAppChannel(bugly_channelTag);
					// 设置版本号
					strategy.setAppVersion(AppVersionUtil.getVersionName(app));
					// 设置包名
					strategy.setAppPackageName(app.getPackageName());
					// 初始化
					CrashReport.initCrashReport(app, bugly_appKey, isDebug, strategy);
					// The success flag is stored only after initCrashReport returns without
					// throwing.
					UsLocalSaveHelper.getInstance().setBuglyInitSuccess(true);
					MkLog.d("BuglySDK 初始化成功 ");
				}
			}
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}

		// The listener is called after the adapter and Bugly are set up, even if either of those
		// steps failed.
		if (null != listener) {
			listener.onProxyCreate(app);
		}
	}

	@Override
	public void attachBaseContext(Context base) {
		// The config has to be loaded first, because createApplicationListener reads the SDK name
		// from it.
		FusionConfigParamsHelper.getInstance().setFusionConfig(base);
		listener = createApplicationListener();
		if (null != listener) {
			listener.onProxyAttachBaseContext(base);
		}
	}

	@Override
	public void onConfigurationChanged(Context context, Configuration newConfig) {
		if (null != listener) {
			listener.onProxyConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onTerminate(Context context) {
		if (null != listener) {
			listener.onTerminate();
		}
	}

	/**
	 * Returns null when there is no SDK name, when no matching class exists, or when it cannot be
	 * instantiated. The class needs an accessible no-argument constructor.
	 */
	private static IApplicationListener createApplicationListener() {
		String sdkName = FusionConfigParamsHelper.getInstance().getSDKName();
		if (null == sdkName || sdkName.length() < 0) {
			return null;
		}
		// For example, SDK name "shengshi" gives
		// "com.welbelix.fusionsdk.adapter.SDKshengshiApplication". The name is lower-cased with the
		// default locale.
		String adapterName = "com.welbelix.fusionsdk.adapter.SDK" + sdkName.toLowerCase(Locale.getDefault()) + "Application";
		try {
			return (IApplicationListener) Class.forName(adapterName).newInstance();
		} catch (ClassNotFoundException e) {
			// SDK无需Application适配，不存在该类
			return null;
		} catch (InstantiationException e) {
			MkLog.e(e.getMessage(), e);
			// InstantiationException also logs the class name; IllegalAccessException logs only
			// the exception.
			MkLog.e("创建" + adapterName + "失败");
			return null;
		} catch (IllegalAccessException e) {
			MkLog.e(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * 通过反射调用FusionSDKApplication的方法(onCreate)
	 */
	public void reflectInvokeFsOnCreate() {
		Object[] params = {};
		MkUtil.reflectInvoke("com.welbelix.fusionsdk.FusionSDKApplication", "fsOnCreate", params);
	}

	/**
	 * 通过反射调用FusionSDKApplication的方法(attachBaseContext)
	 */
	public void reflectInvokeFsAttachBaseContext(Application app, Context base) {
		// A null app or base stops here, so FusionSDKApplication is never called and the
		// Application is not saved.
		if (null == app) {
			MkLog.e("reflectInvokeFsAttachBaseContext, application is null");
			return;
		}
		if (null == base) {
			MkLog.e("reflectInvokeFsAttachBaseContext, base is null");
			return;
		}
		// The Application is saved before the reflective call, so it is already available to code
		// that runs from fsAttachBaseContext.
		UsLocalSaveHelper.getInstance().setFsApplication(app);
		Object[] params = { base };
		MkUtil.reflectInvoke("com.welbelix.fusionsdk.FusionSDKApplication", "fsAttachBaseContext", params);
	}

	/**
	 * 通过反射调用FusionSDKApplication的方法(onConfigurationChanged)
	 */
	public void reflectInvokeFsOnConfigurationChanged(Configuration newConfig) {
		// A null configuration is logged and not forwarded.
		if (null == newConfig) {
			MkLog.e("reflectInvokeFsOnConfigurationChanged, newConfig is null");
			return;
		}
		Object[] params = { newConfig };
		MkUtil.reflectInvoke("com.welbelix.fusionsdk.FusionSDKApplication", "fsOnConfigurationChanged", params);
	}

	/**
	 * 通过反射调用FusionSDKApplication的方法(onTerminate)
	 */
	public void reflectInvokeFsOnTerminate() {
		Object[] params = {};
		MkUtil.reflectInvoke("com.welbelix.fusionsdk.FusionSDKApplication", "fsOnTerminate", params);
	}
}
