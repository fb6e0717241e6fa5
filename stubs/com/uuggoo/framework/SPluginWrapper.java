// Stand-in for the UGO channel SDK's lifecycle wrapper: it only logs each event (tag SPluginWrapper).
package com.uuggoo.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class SPluginWrapper {

	public static void log(String event) {
		Log.d("SPluginWrapper", event);
	}

	public static void onStart() {
		log("onStart");
	}

	public static void onPause() {
		log("onPause");
	}

	public static void onResume() {
		log("onResume");
	}

	public static void onStop() {
		log("onStop");
	}

	public static void onRestart() {
		log("onRestart");
	}

	public static void onDestroy() {
		log("onDestroy");
	}

	public static void onNewIntent(Intent intent) {
		log("onNewIntent " + intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode + " " + resultCode);
	}

	public static void onConfigurationChanged(Configuration newConfig) {
		log("onConfigurationChanged");
	}

	public static void onWindowFocusChanged(boolean hasFocus) {
		log("onWindowFocusChanged " + hasFocus);
	}

	public static void onSaveInstanceState(Bundle outState) {
		log("onSaveInstanceState");
	}

	public static void onBackPressed() {
		log("onBackPressed");
	}
}
