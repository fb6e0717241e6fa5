// Stand-in for the UGO channel SDK's listener (sign-in and billing are not rebuilt here).
package com.uuggoo.framework;

import java.util.Map;

public interface UGOSDKListener {
	void onCallBack(int code, Map<String, String> data);
}
