package com.welbelix.fusionsdk;

import com.uuggoo.framework.platform.UGOSDKPlatform;
import com.welbelix.fusionsdk.baseadapter.BaseAdapter;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.FusionMainHelper;
import com.welbelix.fusionsdk.pay.PayHelper;

import org.junit.Test;

/**
 * README example, the game's side: init, login, pay, role data, account switch and exit, printing
 * what the game got and what the stand-ins received. It asserts nothing; run it alone with
 * mvn -q -B test -Dtest=GameExample
 */
public class GameExample extends FusionTestBase {

	@Test
	public void play() throws Exception {
		initSDK();
		BaseAdapter adapter = FusionSDK.getInstance()._adapter;
		adapter.login(activity, "shengshi");
		await("onLoginSuccess");
		GameRoleInfo role = new GameRoleInfo(3, "roleInfo", "r1", "Hero", 7, "S7", "Guild", 30, 2, 500);
		PayHelper.pay(activity, new FsPayParams(6.0, "60钻石", "60 diamonds", "diamond60", 1, 10, 0), role);
		await("onPay");
		FusionMainHelper.submitGameData(activity, role);
		await("isSuccess=true, metric=roleInfo");
		FusionMainHelper.submitGameData(activity, new GameRoleInfo(4, "levelUp", "r1", "Hero", 7, "S7", "Guild", 31, 2, 500));
		await("isSuccess=true, metric=levelUp");
		adapter.logout(activity);
		await("onLogout");
		adapter.exit(activity);
		await("onExit");
		for (String event : events) {
			System.out.println("game got: " + event);
		}
		for (String request : server.received) {
			System.out.println("fusion server got: " + request);
		}
		UGOSDKPlatform ugo = UGOSDKPlatform.getInstance();
		System.out.println("UGO doPay got: " + ugo.payInfo);
		System.out.println("UGO setRoleInfo got: " + ugo.roleInfo);
		System.out.println("UGO onRoleLevelUpgrade got: " + ugo.roleLevel);
	}
}
