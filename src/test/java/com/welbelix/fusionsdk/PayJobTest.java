/*
 * Checks PayHelper.pay from the order request to the channel and back to the game. The server
 * issues an order id that reaches the channel's doPay as extendInfo. The stub's paid flag makes
 * the channel answer failure (34002 to the game) or success. A server refusal gives 14002 with the
 * server's message.
 */
package com.welbelix.fusionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.uuggoo.framework.platform.UGOSDKPlatform;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.pay.PayHelper;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class PayJobTest extends FusionTestBase {
	private final GameRoleInfo role = new GameRoleInfo(3, "roleInfo", "r1", "Hero", 7, "S7", "Guild", 30, 2, 500);

	@After
	public void unpaid() {
		UGOSDKPlatform.getInstance().paid = false;
	}

	@Test
	public void orderReachesChannelPayAndGameGetsResult() throws Exception {
		initSDK();
		PayHelper.pay(activity, new FsPayParams(6.0, "60钻石", "60 diamonds", "diamond60", 1, 10, 0), role);
		// While paid is false the stub answers code 8, which the game gets as onPayFailed 34002.
		await("onPayFailed 34002");
		Map<String, String> payInfo = UGOSDKPlatform.getInstance().payInfo;
		assertEquals("diamond60", payInfo.get("productId"));
		assertEquals("6.0", payInfo.get("productPrice"));
		assertEquals("钻石", payInfo.get("coinName"));
		assertEquals("r1", payInfo.get("roleId"));
		// "FS" is the prefix of the order id the server stub issues, so the channel received the
		// fusion order id.
		assertTrue(payInfo.get("extendInfo").startsWith("FS"));

		UGOSDKPlatform.getInstance().paid = true;
		PayHelper.pay(activity, new FsPayParams(6.0, "60钻石", "60 diamonds", "diamond60", 1, 10, 0), role);
		String paid = await("onPaySuccess");
		// A success callback carries that order's id, and here it matches extendInfo of the second
		// order.
		assertEquals("onPaySuccess " + UGOSDKPlatform.getInstance().payInfo.get("extendInfo"), paid);
	}

	@Test
	public void serverRefusalGives14002() throws Exception {
		initSDK();
		// The goods id field is empty, and the server checks it before the amount, so its "no
		// goods id" message comes back with 14002.
		PayHelper.pay(activity, new FsPayParams(6.0, "60钻石", "", "", 1, 10, 0), role);
		await("onPayFailed 14002 no goods id");
	}
}
