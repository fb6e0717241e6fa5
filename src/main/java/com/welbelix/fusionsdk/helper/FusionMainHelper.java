/*
 * Static helpers behind the fusion SDK entry points. fusionInit sends the init request. Its
 * InitRequestCallback comes back here through showUpdate or onFusionInitFailed. showUpdate prefers
 * the channel adapter's update dialog. submitGameData sorts each report by metric category and
 * sends it to the fusion server, a channel tip dialog, the BI reporter, or both server and BI. A
 * background tip task and a check of the server's already_login flag complete the set.
 */
package com.welbelix.fusionsdk.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.welbelix.fusionsdk.baseadapter.AdapterManager;
import com.welbelix.fusionsdk.baseadapter.IAdapter;
import com.welbelix.fusionsdk.define.GameDataType;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.request.RequestManager;
import com.welbelix.fusionsdk.resource.strings.ResourceStrings;
import com.welbelix.fusionsdk.util.BiReporter;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;
import com.welbelix.fusionsdk.util.UpdateDialog;

import java.util.Map;

/**
 * SDK内部辅助工具类
 */
public final class FusionMainHelper {
    /**
     * 升级提示：渠道提供升级对话框时使用渠道的，否则使用默认对话框
     */
    static void showUpdate(Activity activity, Map map) {
        // The default dialog is used when there is no adapter, when the adapter declines, or when
        // the adapter's own dialog throws.
        IAdapter adapter = AdapterManager.getAdapter();
        try {
            if (adapter != null) {
                if (adapter.isUseAdapterUpdataDialog()) {
                    adapter.showUpdataDialog(activity, MkUtil.getJsonObject4Map(map));
                } else {
                    showUpdateDialog(activity, map);
                }
            } else {
                showUpdateDialog(activity, map);
            }
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
            showUpdateDialog(activity, map);
        }
    }

    /**
     * 更新对话框
     */
    private static void showUpdateDialog(Activity activity, Map map) {
        // Values are read as Strings. A null or empty version or size is shown as "", while
        // downloadUrl goes to UpdateDownloadListener unchanged.
        String downloadUrl = (String) map.get("downloadUrl");
        String versionName = (String) map.get("version_name");
        String size = (String) map.get("size");

        UpdateDialog dialog = new UpdateDialog(activity, new UpdateDownloadListener(downloadUrl, activity));
        dialog.setTitle(MkUtil.getAppName(activity) + ResourceStrings.getString("game_update_title_txt"));

        dialog.setVersion((versionName == null || versionName.isEmpty()) ? "" : versionName);
        dialog.setSize((size == null || size.isEmpty()) ? "" : size);
        dialog.show();
    }

    /**
     * 上报数据
     */
    public static void submitGameData(Activity activity, GameRoleInfo data) {
        // Reports with empty parameters are dropped before any logging or routing.
        if (data.getParamsIsEmpty()) {
            MkLog.e("FusionSDK submitGameData 参数为空，发送失败");
            return;
        }
        MkLog.i("FusionSDK submitGameData " + data.toString());
        MkLog.i("FusionSDK MajorGameData " + data.printMajorGameRoleInfo());
        String metricName = data.getDataTypeStr();
        // The category is looked up again in each branch. A metric that matches none of the four
        // categories is neither sent nor logged. CONTAINS_TYPE sends to both the fusion path and
        // BI.
        if (GameDataType.getDataType(metricName) == GameDataType.FUSION_TYPE) {
            // Fusion独有
            submitFusionData(activity, data);
        } else if (GameDataType.getDataType(metricName) == GameDataType.ATTACH_TYPE) {
            // 上报渠道额外数据
            MkLog.d("上报渠道额外数据, metric=" + data.getDataTypeStr());
            MkUtil.showSubmitDataTipDialog(activity, "AttachData", data.getDataTypeStr(),
                    MkUtil.getSubmitDataTipContent(data.getJsonData()), true);
        } else if (GameDataType.getDataType(metricName) == GameDataType.BI_TYPE) {
            // 上报BI
            BiReporter.getInstance().report(activity, data.getDataTypeStr(),
                    data.getJsonData());
        } else if (GameDataType.getDataType(metricName) == GameDataType.CONTAINS_TYPE) {
            // 包含Fusion
            submitFusionData(activity, data);
            // 上报BI
            BiReporter.getInstance().report(activity, data.getDataTypeStr(),
                    data.getJsonData());
        }
    }

    /**
     * Fusion独有
     */
    private static void submitFusionData(Activity activity, GameRoleInfo data) {
        // Data type 1 only shows the tip dialog. Every other type becomes a server request, whose
        // result goes to SubmitDataCallback.
        if (data.getDataType() == 1) {
            // 创建角色
            // 创建角色不走服务器，不通知渠道
            MkUtil.showSubmitDataTipDialog(activity, "Fusion", data.getDataTypeStr(),
                    MkUtil.getSubmitDataTipContent(data.getJsonData()), true);
        } else {
            RequestManager.getInstance().requestSubmitGameData(activity, data, new SubmitDataCallback(data, activity));
        }
    }

    /**
     * 数据报送结果日志
     */
    static void logSubmitResult(Boolean isSuccess, int code, String msg, String metric) {
        MkLog.d("调用聚合数据报送接口, isSuccess=" + isSuccess + ", metric=" + metric
                + ", code=" + code + ", msg=" + msg);
    }

    /**
     * SDK内部-初始化
     */
    public static void fusionInit(Activity activity, FusionSDKListener listener) {
        // Only sends the request; success, update and failure are all decided in
        // InitRequestCallback.
        RequestManager.getInstance().requestInit(activity, new InitRequestCallback(activity, listener));
    }

    /**
     * 初始化失败：提示并回调游戏
     */
    static void onFusionInitFailed(Activity activity, FusionSDKListener listener, int code, String msg) {
        MkLog.i("fusioninit failed, code=" + code + ", msg=" + msg);
        MkUtil.showTip(activity, ResourceStrings.getString("fs_init_filed") + " " + msg);
        // The game always receives 3 and 11002 here. The code passed in is only logged and shown
        // in no message.
        listener.onInitFailed(3, 11002, msg);
    }

    /**
     * 自定义提示消息
     */
    public static void showCustomTip(Activity activity, boolean isShow, int tipTime, String tipText, FusionSDKListener listener) {

        // With no listener nothing happens. Otherwise TipTask runs on a new thread, so this call
        // returns at once.
        if (null != listener) {
            new Thread(new TipTask(activity, isShow, listener, tipTime, tipText)).start();
        }
    }

    /**
     * 是否需要二次登录
     */
    public static boolean isLoginRequired(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                Map map = MkUtil.getMap4RequestResponseJsonStr(json);

                // A missing key becomes the text "null" through String.valueOf. Only a value whose
                // string form is exactly "0" means another login is needed.
                String isLogin = String.valueOf(map.get("already_login"));
                if (!TextUtils.isEmpty(isLogin) && isLogin.equals("0")) {
                    // 没有登录需要再次登录
                    return true;
                }
            }
        } catch (Exception e) {
            // Parse errors are logged and treated as "no login required".
            MkLog.e(e.getMessage(), e);
        }

        return false;
    }
}
