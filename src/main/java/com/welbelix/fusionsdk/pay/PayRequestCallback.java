/*
 * Handles the response to a fusion pay-order request. On state 0 with an adapter, it builds an
 * FsOrderInfo from the original pay parameters plus the server's orderId, notifyUrl and ext. It
 * saves the order locally, reports it, notifies third-party components, and then calls
 * adapter.pay. A missing adapter fails with 24002, and a non-zero state fails with 14002 after
 * showing the server message.
 */
package com.welbelix.fusionsdk.pay;

import android.app.Activity;

import com.welbelix.fusionsdk.baseadapter.AdapterManager;
import com.welbelix.fusionsdk.baseadapter.IAdapter;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.inf.IFusionRequestCallback;
import com.welbelix.fusionsdk.resource.strings.ResourceStrings;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;
import com.welbelix.fusionsdk.util.PayReporter;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;

import java.util.Map;

/**
 * 支付请求回调
 */
final class PayRequestCallback implements IFusionRequestCallback {
    private final FsPayParams payParams;
    private final GameRoleInfo roleInfo;
    private final Activity activity;

    PayRequestCallback(FsPayParams payParams, GameRoleInfo roleInfo, Activity activity) {
    	this.payParams = payParams;
    	this.roleInfo = roleInfo;
    	this.activity = activity;
	}
	
    @Override
    public final void onFusionSDKRequestCallback(int state, String msg, Map map) {
		if (state == 0) {
            IAdapter adapter = AdapterManager.getAdapter();
            if (adapter != null) {
                String orderID = (String) map.get("orderId");
                // 服务器间通讯通知地址
                String notifyUrl = (String) map.get("notifyUrl");
                // 接口定向参数
                String ext = String.valueOf(map.get("ext"));

                int payType = payParams.getPayType();

                // 下单成功后构造一个订单
                FsOrderInfo usOrderInfo = new FsOrderInfo(payParams.getPayMoney(), payParams.getGoodsName(), payParams.getGoodsDesc(), payParams.getGoodsId(),
                        payParams.getGoodsCount(), orderID, notifyUrl, ext, 0,
                        payParams.getExchangeGoldRate(), "", payType);
                MkLog.i(usOrderInfo.toString());
                MkLog.i(roleInfo.toString());
                // 下单成功后保存本地订单列表
                UsLocalSaveHelper.getInstance().setUsOrderInfo(usOrderInfo);
                // 点击支付后，下单成功，才上报
                PayReporter.reportPayRequest(orderID, (float) payParams.getPayMoney());
                ThirdComponentsUtil.getInstance().onPayRequest(activity, usOrderInfo);
                // 发出支付请求
                adapter.pay(activity, usOrderInfo, roleInfo, MkUtil.getJsonObject4Map(map));
            } else {
                PayHelper.notifyPayFailed(24002,
                        ResourceStrings.getString("fs_msg_payment_failed"));
            }
        } else {
            // The server's message is shown to the player and also passed on as the failure text.
            MkUtil.showTip(activity, msg);
            PayHelper.notifyPayFailed(14002, msg);
        }
	}
}
