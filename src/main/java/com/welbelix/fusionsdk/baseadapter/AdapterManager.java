/*
 * Builds the channel adapter by reflection from the configured SDK name, and gives access to the
 * adapter stored on FusionSDK.
 */
package com.welbelix.fusionsdk.baseadapter;

import android.app.Application;

import com.welbelix.fusionsdk.FusionSDK;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;

import java.util.Locale;

/**
 * 按SDK名称反射创建渠道适配器
 */
public class AdapterManager {

	/**
	 * 例如SDK名称"shengshi"对应"com.welbelix.fusionsdk.adapter.SDKshengshiAdapter"
	 */
	public static BaseAdapter createAdapter(Application app) throws Exception {
		String sdkName = FusionConfigParamsHelper.getInstance().getSDKName();
		// The name is lowercased with the default locale; if sdk_name is absent, getSDKName
		// returns null and this line throws.
		String adapterName = "com.welbelix.fusionsdk.adapter.SDK" + sdkName.toLowerCase(Locale.getDefault()) + "Adapter";
		// The class needs a public no-argument constructor; a missing class or one that is not a
		// BaseAdapter surfaces as an exception to the caller.
		return (BaseAdapter) Class.forName(adapterName).newInstance();
	}

	public static BaseAdapter getAdapter() {
		return FusionSDK.getInstance()._adapter;
	}
}
