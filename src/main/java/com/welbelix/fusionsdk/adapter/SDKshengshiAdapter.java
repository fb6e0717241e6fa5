/*
 * Connects the fusion layer's BaseAdapter contract to the UGO channel SDK. initSDK starts UGOSDK
 * and registers one listener that turns the SDK's numeric callback codes into the base class's
 * after* notifications. login, logout, pay, exit and role submission are forwarded to
 * UGOSDKPlatform, and each lifecycle override calls the superclass before relaying to
 * SPluginWrapper. The isSwitchLogin flag ties the account-switch callback to the next login call,
 * so that no second doLogin is started after a switch.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.welbelix.fusionsdk.baseadapter.BaseAdapter;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;
import com.uuggoo.framework.SPluginWrapper;
import com.uuggoo.framework.UGOSDK;
import com.uuggoo.framework.UGOSDKListener;
import com.uuggoo.framework.platform.UGOSDKPlatform;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Adapter of UGO SDK
 */
public class SDKshengshiAdapter extends BaseAdapter {

    /**
     * Set by callback code 5 (account switch succeeded) and consumed by login: the first login
     * call after it clears the flag instead of calling doLogin.
     */
    private boolean isSwitchLogin = false;

    /**
     * 初始化SDK
     */
    @Override
    public void initSDK(final Activity activity) {

        // Extras handed to UGOSDK.init: the app name from the Activity, plus shortName and
        // direction from this channel's SDK parameters.
        HashMap<String, String> extras = new HashMap<String, String>();

        extras.put("name", MkUtil.getAppName(activity));

        extras.put("shortName", getSdkParam("shortName"));

        extras.put("direction", getSdkParam("direction"));

        // Debug is switched off before init, so it is already set when the SDK starts.
        UGOSDK.getInstance().setDebug(false);
        UGOSDK.getInstance().init(activity, extras);


        // The listener is set on UGOSDKPlatform after UGOSDK.init. Codes outside the listed cases
        // (for example 11 or 12) fall through the switch and do nothing.
        UGOSDKPlatform.getInstance().setListener(new UGOSDKListener() {
            @Override
            public void onCallBack(int code, Map<String, String> data) {

                switch (code) {

                    case 1:
                        //初始化SDK成功回调
                        afterInitSDK();
                        break;
                    case 2:
                        //初始化SDK失败回调
                        afterInitSDKFailed(31001, "初始化失败:");
                        break;
                    // UGO's userId and token keys are renamed to uid and token before they pass
                    // through getApiLoginAccount. An anti-addiction query is then started; its
                    // results arrive as codes 13 and 14, which are only logged.
                    case 3: {
                        //登录成功回调
                        //uid用户id    token身份验证标识符
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("uid", data.get("userId"));
                        params.put("token", data.get("token"));

                        afterLoginSDK(getApiLoginAccount(params));

                        //查询实名认证状态
                        UGOSDKPlatform.getInstance().doAntiAddictionQuery();

                        break;
                    }
                    case 4:
                        //登录失败回调
                        afterLoginSDKFailed(32002, "登录失败:" + data.toString());
                        break;
                    case 5:
                        //切换账号成功回调
                        isSwitchLogin = true;
                        afterLogoutSDK();

                        break;
                    case 6:
                        //切换账号失败回调
                        MkLog.d("切换账号失败");
                        break;
                    case 7:
                        //支付成功
                        afterPaySDK();
                        break;
                    case 8:
                        //支付失败
                        afterPaySDKFailed(34002, "支付失败:");
                        break;
                    // Codes 9 and 10 both end in afterExitSDK, so either exit signal from the SDK
                    // finishes the exit flow.
                    case 9:
                        afterExitSDK();
                        //退出游戏
                        break;
                    case 10:
                        //退出SDK回调
                        afterExitSDK();
                        break;
                    case 13:
                        MkLog.d("实名制查询成功");
                        //实名认证回调
                        break;
                    case 14:
                        MkLog.d("实名制查询失败");
                        break;
                }
            }
        });

    }

    /**
     * A normal login opens the UGO login. The one login call that follows a switch is swallowed,
     * because the switch flow already went through the SDK's own account UI.
     */
    @Override
    public void login(Activity activity, String sdkName) {
        if (!isSwitchLogin) {
            UGOSDKPlatform.getInstance().doLogin();
        } else {
            isSwitchLogin = false;
        }

    }

    /**
     * Logout is mapped to the SDK's account switch; the result comes back through the listener as
     * code 5 or 6.
     */
    @Override
    public void logout(Activity activity) {
        // 切换账号
        UGOSDKPlatform.getInstance().doAccountSwitch();
    }

    /**
     * 充值
     */
    @Override
    public void pay(Activity activity, FsOrderInfo orderData, GameRoleInfo data, JSONObject attachData) {
        // The order and role fields are flattened into the string map doPay expects. Numbers go
        // through String.valueOf, and productType is fixed at "0".
        Map<String, String> payInfo = new HashMap<String, String>();
        payInfo.put("productId", orderData.getGoodsId());
        payInfo.put("productName", orderData.getGoodsName());
        payInfo.put("productDesc", orderData.getGoodsDesc());
        payInfo.put("productPrice", String.valueOf(orderData.getPayMoney()));
        payInfo.put("productCount", String.valueOf(orderData.getGoodsCount()));
        payInfo.put("productType", "0");
        // The coin name comes from the goods name. For example, "100元宝" has length 5, so
        // substring(3, 5) gives "元宝".
        payInfo.put("coinName", getGoodsRealName(orderData.getGoodsName())); // 页游游戏币名
        payInfo.put("coinRate", String.valueOf(orderData.getExchangeGoldRate())); // 货币与人民币的比率
        // extendInfo carries the order's bill number from getUsBillNo.
        payInfo.put("extendInfo", orderData.getUsBillNo());
        // 角色信息
        payInfo.put("roleId", data.getRoleID());
        payInfo.put("roleName", data.getRoleName());
        payInfo.put("zoneId", String.valueOf(data.getServerID()));
        payInfo.put("zoneName", data.getServerName());
        payInfo.put("partyName", data.getFamilyName());
        payInfo.put("roleLevel", String.valueOf(data.getRoleLevel()));
        payInfo.put("roleVipLevel", String.valueOf(data.getVipLevel()));
        payInfo.put("balance", String.valueOf(data.getCoinNum()));

        UGOSDKPlatform.getInstance().doPay(payInfo);

    }

    /**
     * 获取游戏币名称（取商品名的最后两个字符）
     *
     * @param str 商品名
     * @return 游戏币名
     */
    private String getGoodsRealName(String str) {
        // A null or empty name returns "". A one-character name makes substring(-1, 1) throw; the
        // exception is caught and logged, so "" is returned then too.
        String goodsRealName = "";        // 游戏币名称
        try {
            if (!TextUtils.isEmpty(str)) {
                goodsRealName = str.substring(str.length() - 2, str.length());
            }
        } catch (Exception e) {
            MkLog.e(e.getMessage());
        }

        return goodsRealName;
    }

    @Override
    public void submitGameRoleInfo(Activity activity, GameRoleInfo data) {
        // The base class is always informed first. Only data types 3 and 4 also reach UGO; any
        // other type stops after the superclass call.
        super.submitGameRoleInfo(activity, data);

        if (data.getDataType() == 3) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("roleId", data.getRoleID());
            params.put("roleName", data.getRoleName());
            params.put("zoneId", String.valueOf(data.getServerID()));
            params.put("zoneName", data.getServerName());
            params.put("partyName", data.getFamilyName());
            params.put("roleLevel", String.valueOf(data.getRoleLevel()));
            params.put("roleVipLevel", String.valueOf(data.getVipLevel()));
            params.put("balance", String.valueOf(data.getCoinNum()));
            // isNewRole is always sent as "0" from this path.
            params.put("isNewRole", "0");// 是否是新建角色
            UGOSDKPlatform.getInstance().setRoleInfo(params);
        } else if (data.getDataType() == 4) {
            // For type 4, only the level is passed, through the SDK's dedicated level-upgrade
            // call.
            UGOSDKPlatform.getInstance().onRoleLevelUpgrade(data.getRoleLevel());
        }
    }

    @Override
    public boolean isShowExitDialog() {
        // Always reports true. The exit itself goes through exit(), whose outcome returns as code
        // 9 or 10.
        return true;
    }

    @Override
    public void exit(Activity activity) {
        UGOSDKPlatform.getInstance().doExit();

    }

    /**
     * Each lifecycle override below runs the superclass first and then the matching SPluginWrapper
     * static call. Where the wrapper method takes no Activity, the Activity is dropped.
     */
    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        SPluginWrapper.onStart();
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        SPluginWrapper.onPause();
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        SPluginWrapper.onResume();
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        SPluginWrapper.onStop();
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        SPluginWrapper.onRestart();
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        SPluginWrapper.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SPluginWrapper.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        SPluginWrapper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SPluginWrapper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        super.onWindowFocusChanged(activity, hasFocus);
        SPluginWrapper.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SPluginWrapper.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SPluginWrapper.onBackPressed();
    }

}
