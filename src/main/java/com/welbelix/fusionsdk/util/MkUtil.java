/*
 * Static helpers for the app label, reflective static calls, conversion between maps and JSON, and
 * simple toast and dialog display, used by the request and reporting code.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具
 */
public class MkUtil {

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/**
	 * 按名称和参数个数反射调用静态方法
	 */
	public static Object reflectInvoke(String className, String methodName, Object[] params) {
		try {
			// Picks the first public method, inherited ones included, whose name and parameter
			// count match; overloads with the same count are not told apart by type, and
			// getMethods returns methods in no fixed order.
			for (Method method : Class.forName(className).getMethods()) {
				if (method.getName().equals(methodName) && method.getParameterTypes().length == params.length) {
					// With a null receiver only static methods work; an instance method throws,
					// the error is logged, and null is returned.
					return method.invoke(null, params);
				}
			}
			MkLog.e("reflectInvoke, no method " + className + "." + methodName);
		} catch (Exception e) {
			MkLog.e(e.getMessage(), e);
		}
		// Null stands both for failure and for a void or null-returning method, so callers cannot
		// tell the two apart.
		return null;
	}

	public static JSONObject getJsonObject4Map(Map map) {
		return new JSONObject(map);
	}

	public static String getJsonStr4Map(Map map) {
		return getJsonObject4Map(map).toString();
	}

	/**
	 * JSON对象的顶层键值
	 */
	public static Map<String, Object> getMap4RequestResponseJsonStr(String json) throws JSONException {
		// Throws JSONException for text that is not a JSON object, such as "" or "[1]";
		// RequestManager.post relies on this to report state -1.
		JSONObject object = new JSONObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// Only the top level is copied: nested objects stay JSONObject values and JSON null
			// stays JSONObject.NULL.
			map.put(key, object.get(key));
		}
		return map;
	}

	public static void showTip(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showSubmitDataTipDialog(Activity activity, String type, String metric, String content,
											   boolean cancelable) {
		// Passing a null listener for OK just dismisses the dialog.
		new AlertDialog.Builder(activity).setTitle(type + " " + metric).setMessage(content)
				.setCancelable(cancelable).setPositiveButton("OK", null).show();
	}

	/**
	 * 每个键一行
	 */
	public static String getSubmitDataTipContent(String json) {
		StringBuilder content = new StringBuilder();
		try {
			// A parse failure leaves the content empty; {"a":1} gives "a: 1\n", with lines in
			// HashMap order rather than JSON order.
			for (Map.Entry<String, Object> entry : getMap4RequestResponseJsonStr(json).entrySet()) {
				content.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
			}
		} catch (JSONException e) {
			MkLog.e(e.getMessage(), e);
		}
		return content.toString();
	}
}
