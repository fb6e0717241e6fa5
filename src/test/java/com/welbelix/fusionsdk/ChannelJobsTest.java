/*
 * Drives the shengshi adapter through login, login failure, account switch, exit and a lifecycle
 * call, waiting on recorded event texts from listener callbacks and logs.
 */
package com.welbelix.fusionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.uuggoo.framework.platform.UGOSDKPlatform;
import com.welbelix.fusionsdk.baseadapter.BaseAdapter;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

public class ChannelJobsTest extends FusionTestBase {

	@Test
	public void loginGivesUidAndTokenThenQueriesRealName() throws Exception {
		initSDK();
		FusionSDK.getInstance()._adapter.login(activity, "shengshi");
		// The event text is the callback name, a space, then the JSON; stripping that prefix
		// leaves the account passed to onLoginSuccess.
		JSONObject account = new JSONObject(await("onLoginSuccess").substring("onLoginSuccess ".length()));
		assertTrue(account.getString("uid").startsWith("ugo"));
		assertEquals(36, account.getString("token").length());
		// sdkName is present because BaseAdapter.getApiLoginAccount adds the configured name.
		assertEquals("shengshi", account.getString("sdkName"));
		await("实名制查询成功");
	}

	@Test
	public void channelLoginFailureGives32002() throws Exception {
		initSDK();
		// Fires the channel platform's listener directly with code 4 and an empty map, expecting
		// the adapter to report onLoginFailed with 32002.
		UGOSDKPlatform.getInstance().getListener().onCallBack(4, new HashMap<String, String>());
		await("onLoginFailed 32002");
	}

	@Test
	public void accountSwitchLogsOutAndSkipsTheNextLoginOnce() throws Exception {
		initSDK();
		BaseAdapter adapter = FusionSDK.getInstance()._adapter;
		// Logout is expected to emit onLogout and then a fresh onLoginSuccess; after that the next
		// login call produces nothing and the one after logs in again.
		adapter.logout(activity);
		await("onLogout");
		await("onLoginSuccess");
		events.clear();
		adapter.login(activity, "shengshi");
		// Letting pending work run first shows that the empty event list means the login was
		// skipped, not merely still pending.
		idle();
		assertTrue(events.isEmpty());
		adapter.login(activity, "shengshi");
		await("onLoginSuccess");
	}

	@Test
	public void exitDialogExitsGame() throws Exception {
		initSDK();
		BaseAdapter adapter = FusionSDK.getInstance()._adapter;
		assertTrue(adapter.isShowExitDialog());
		adapter.exit(activity);
		await("onExit");
	}

	@Test
	public void lifecycleReachesPluginWrapper() throws Exception {
		initSDK();
		FusionSDK.getInstance()._adapter.onResume(activity);
		await("SPluginWrapper onResume");
	}
}
