/*
 * Dialog click handler that opens the stored download URL with an ACTION_VIEW intent from the
 * given Activity, whichever button it is attached to.
 */
package com.welbelix.fusionsdk.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 更新对话框按钮：打开下载地址
 */
class UpdateDownloadListener implements DialogInterface.OnClickListener {
	private final String url;
	private final Activity activity;

	UpdateDownloadListener(String url, Activity activity) {
		this.url = url;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// If no installed app handles the URI, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
