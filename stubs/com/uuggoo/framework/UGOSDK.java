// Stand-in for the UGO channel SDK's entry: init answers code 1 through the platform listener.
package com.uuggoo.framework;

import android.app.Activity;

import com.uuggoo.framework.platform.UGOSDKPlatform;

import java.util.Map;

public class UGOSDK {
	private static UGOSDK instance;
	private boolean debug;

	public static UGOSDK getInstance() {
		if (null == instance) {
			instance = new UGOSDK();
		}
		return instance;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void init(Activity activity, Map<String, String> extras) {
		SPluginWrapper.log("init " + extras + ", debug=" + debug);
		UGOSDKPlatform.getInstance().callBack(1);
	}
}
