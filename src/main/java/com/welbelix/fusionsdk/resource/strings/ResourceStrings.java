/*
 * Fixed Chinese UI texts looked up by key; an unknown key returns null because the map has no
 * fallback.
 */
package com.welbelix.fusionsdk.resource.strings;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK提示文字
 */
public class ResourceStrings {
	private static final Map<String, String> STRINGS = new HashMap<String, String>();

	static {
		STRINGS.put("game_update_title_txt", "版本更新");
		STRINGS.put("fs_init_filed", "初始化失败");
		STRINGS.put("fs_init_success", "初始化成功");
		STRINGS.put("fs_msg_payment_failed", "支付失败");
	}

	public static String getString(String key) {
		return STRINGS.get(key);
	}
}
