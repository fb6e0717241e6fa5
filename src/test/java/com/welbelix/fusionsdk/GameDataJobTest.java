/*
 * Checks how FusionMainHelper.submitGameData routes a role by its type and metric. A roleInfo or
 * levelUp submission goes to the server first and then reaches the channel platform stub. Another
 * type-2 metric is posted as a BI request. createRole and channelExtra only open a dialog, and an
 * empty role id stops before any request. The custom tip toast and the already_login check are
 * tested separately.
 */
package com.welbelix.fusionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.uuggoo.framework.platform.UGOSDKPlatform;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.FusionMainHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class GameDataJobTest extends FusionTestBase {

	/**
	 * Only type, metric, role id and level vary. Name "Hero" and zone 7 stay fixed, and the
	 * assertions below read them back.
	 */
	private GameRoleInfo role(int type, String metric, String roleId, int level) {
		return new GameRoleInfo(type, metric, roleId, "Hero", 7, "S7", "Guild", level, 2, 500);
	}

	@Test
	public void roleInfoAndLevelUpReachChannelAfterServer() throws Exception {
		initSDK();
		FusionMainHelper.submitGameData(activity, role(3, "roleInfo", "r1", 30));
		// The submit completes asynchronously, so roleInfo on the platform singleton can still be
		// unset until this success log line appears.
		await("isSuccess=true, metric=roleInfo");
		assertEquals("r1", UGOSDKPlatform.getInstance().roleInfo.get("roleId"));
		assertEquals("Hero", UGOSDKPlatform.getInstance().roleInfo.get("roleName"));
		// The zone passed as the int 7 reaches the channel as the string "7".
		assertEquals("7", UGOSDKPlatform.getInstance().roleInfo.get("zoneId"));
		FusionMainHelper.submitGameData(activity, role(4, "levelUp", "r1", 31));
		await("isSuccess=true, metric=levelUp");
		assertEquals(31, UGOSDKPlatform.getInstance().roleLevel);
	}

	@Test
	public void biMetricReachesServerWithSavedChannel() throws Exception {
		initSDK();
		FusionMainHelper.submitGameData(activity, role(2, "guideStep", "r1", 30));
		await("BI上报 metric=guideStep, state=0");
		// Index 0 holds the init request that initSDK caused, so the BI post is the second
		// request. The stub stores each request as its path name plus fields, which is why the
		// check uses startsWith("bi ").
		String bi = server.received.get(1);
		assertTrue(bi, bi.startsWith("bi ") && bi.contains("metric=guideStep") && bi.contains("channelName=shengshi"));
	}

	@Test
	public void createRoleAndChannelExtraShowTipAndSendNothing() throws Exception {
		initSDK();
		FusionMainHelper.submitGameData(activity, role(1, "createRole", "r1", 1));
		// There is no await here: the assertion reads the dialog right after the call, so the
		// dialog must be shown before submitGameData returns.
		assertEquals("Fusion createRole", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		FusionMainHelper.submitGameData(activity, role(2, "channelExtra", "r1", 1));
		assertEquals("AttachData channelExtra", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		FusionMainHelper.submitGameData(activity, role(3, "roleInfo", "", 1));
		await("参数为空");
		// One more idle lets any late request land before the count is read. A count of 1 means
		// only init reached the server.
		idle();
		assertEquals(1, server.received.size());
	}

	@Test
	public void customTipShowsAfterItsTime() {
		FusionMainHelper.showCustomTip(activity, true, 50, "hello", listener);
		// Each idle sleeps 10 ms, so this waits about 10 s at most for the toast.
		for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
			idle();
		}
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginIsRequiredOnlyForAlreadyLoginZero() {
		// Only an already_login value of "0" returns true. A missing key or text that is not JSON
		// returns false instead of throwing.
		assertTrue(FusionMainHelper.isLoginRequired("{\"already_login\":\"0\"}"));
		assertFalse(FusionMainHelper.isLoginRequired("{\"already_login\":\"1\"}"));
		assertFalse(FusionMainHelper.isLoginRequired("{}"));
		assertFalse(FusionMainHelper.isLoginRequired("not json"));
	}
}
