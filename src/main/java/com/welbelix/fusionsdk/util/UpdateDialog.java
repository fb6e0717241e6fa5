/*
 * Non-cancelable AlertDialog whose message is rebuilt from version and size whenever either
 * changes, with one positive button wired to the given listener.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 更新对话框：标题、版本、大小和一个更新按钮
 */
public class UpdateDialog extends AlertDialog {
	private String version = "";
	private String size = "";

	public UpdateDialog(Activity activity, DialogInterface.OnClickListener listener) {
		super(activity);
		setCancelable(false);
		setButton(BUTTON_POSITIVE, "更新", listener);
	}

	public void setVersion(String version) {
		this.version = version;
		updateMessage();
	}

	public void setSize(String size) {
		this.size = size;
		updateMessage();
	}

	/**
	 * Rewrites the whole message, so setting version and then size shows both; an unset field
	 * shows as blank because both start as "".
	 */
	private void updateMessage() {
		setMessage("版本: " + version + "\n大小: " + size);
	}
}
