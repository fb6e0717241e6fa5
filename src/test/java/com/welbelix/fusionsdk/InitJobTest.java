/*
 * Covers each outcome of FusionSDK.init. A current version succeeds and saves the channel and
 * creative the server returns. A newer server version opens an update dialog instead of calling
 * back. With no server the game gets 11002, and a failing channel init gives 31001.
 */
package com.welbelix.fusionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.uuggoo.framework.platform.UGOSDKPlatform;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class InitJobTest extends FusionTestBase {

	@Test
	public void initSucceedsWithServerChannelAndSavesIt() throws Exception {
		initSDK();
		// The server stub echoes the posted sdkName as channelName and packageName as creative, so
		// this JSON shows both fields made the round trip.
		assertEquals("onInitSuccess {\"channelName\":\"shengshi\",\"creative\":\"com.welbelix.fusionsdk.demo\"}",
				events.get(0));
		assertEquals("shengshi", UsLocalSaveHelper.getInstance().getChannelName());
		assertEquals("com.welbelix.fusionsdk.demo", UsLocalSaveHelper.getInstance().getBiCreative());
	}

	@Test
	public void newerServerVersionShowsUpdateDialogThatOpensDownload() throws Exception {
		// The server's version 2 is above the manifest's 1, so init is answered with versionStatus
		// 1, version_name "2" and a download URL.
		startServer(2);
		FusionSDK.getInstance().init(activity, listener);
		for (int i = 0; i < 1000 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			idle();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("2"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// This is fs_server_url followed by "download/", the package name and "_2.apk".
		assertEquals("http://127.0.0.1:18765/fusion/download/com.welbelix.fusionsdk.demo_2.apk", intent.getDataString());
		// No init callback reaches the game while the update is offered.
		assertTrue(events.isEmpty());
	}

	@Test
	public void serverDownFailsInitWith11002() {
		FusionSDK.getInstance().init(activity, listener);
		// No server was started, so the connection is refused. await returns the whole event line,
		// which lets the check cover the arguments and the exception text.
		assertTrue(await("onInitFailed").startsWith("onInitFailed 3 11002 java.net.ConnectException"));
	}

	@Test
	public void channelInitFailureGives31001() {
		FusionSDK.getInstance().init(activity, listener);
		// This needs init to have registered its listener on the platform before it returns.
		UGOSDKPlatform.getInstance().getListener().onCallBack(2, new HashMap<String, String>());
		await("onInitFailed 3 31001");
	}
}
