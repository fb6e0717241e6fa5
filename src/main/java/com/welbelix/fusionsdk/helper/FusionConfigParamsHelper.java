/*
 * Lazily created singleton holding key/value settings loaded from the assets properties file;
 * setFusionConfig must run before getSDKName or getSDKParam return anything but null.
 */
package com.welbelix.fusionsdk.helper;

import android.content.Context;

import com.welbelix.fusionsdk.util.MkLog;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取assets/fusion_config.properties中的SDK配置
 */
public class FusionConfigParamsHelper {
	private static FusionConfigParamsHelper instance;
	private final Properties config = new Properties();

	public static FusionConfigParamsHelper getInstance() {
		if (null == instance) {
			instance = new FusionConfigParamsHelper();
		}
		return instance;
	}

	public void setFusionConfig(Context context) {
		try {
			// Any read failure is only logged, leaving the config empty or partly loaded; every
			// missing key then yields null.
			InputStream in = context.getAssets().open("fusion_config.properties");
			config.load(in);
			in.close();
		} catch (Exception e) {
			MkLog.e("读取fusion_config.properties失败", e);
		}
	}

	public String getSDKName() {
		// The sdk_name value selects the adapter class in AdapterManager.
		return getSDKParam("sdk_name");
	}

	public String getSDKParam(String key) {
		return config.getProperty(key);
	}
}
