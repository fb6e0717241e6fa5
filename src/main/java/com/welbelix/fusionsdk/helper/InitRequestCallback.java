/*
 * Handles the init request response. State 0 with versionStatus 1 shows the update prompt. State 0
 * with versionStatus 0 or absent saves creative, channelName and isReview, shows a tip, and passes
 * them to onInitSuccess. Anything else goes to onFusionInitFailed.
 */
package com.welbelix.fusionsdk.helper;

import android.app.Activity;

import com.welbelix.fusionsdk.inf.IFusionRequestCallback;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.resource.strings.ResourceStrings;
import com.welbelix.fusionsdk.util.MkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化请求回调
 */
final class InitRequestCallback implements IFusionRequestCallback {
	private final Activity activity;
	private final FusionSDKListener listener;

	InitRequestCallback(Activity activity, FusionSDKListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void onFusionSDKRequestCallback(int state, String msg, Map map) {
		if (state == 0) {
			// An absent versionStatus counts as 0. A value such as 2 goes to the failure branch,
			// with state 0 passed as the code.
			int updateType = 0;
			if (map.get("versionStatus") != null)
				updateType = (Integer) map.get("versionStatus");

			if (updateType == 1) {
				FusionMainHelper.showUpdate(activity, map);
			} else if (updateType == 0) {
				// 初始化成功，读取channelName、creative、isReview，并保存到本地
				String creative = (String) map.get("creative");
				String channelName = (String) map.get("channelName");
                // isReview defaults to 0 when the response leaves it out.
                int isReview = 0;
                Object isReviewObj = map.get("isReview");
                if (isReviewObj != null) {
                    isReview = (Integer) isReviewObj;
                }
                // These values are saved before the game is called back, so they can be read as
                // soon as onInitSuccess fires.
                UsLocalSaveHelper.getInstance().setBiCreative(creative);
                UsLocalSaveHelper.getInstance().setChannelName(channelName);
                UsLocalSaveHelper.getInstance().setReview(isReview);
				// Toast提示
				MkUtil.showTip(activity, ResourceStrings.getString("fs_init_success"));
				// 回调游戏
				Map<String ,String  > jsonCallBack = new HashMap<String ,String >() ;
				// Only channelName and creative go back to the game, as a JSON string.
				jsonCallBack.put("channelName" , channelName) ;
				jsonCallBack.put("creative" , creative) ;

				listener.onInitSuccess(MkUtil.getJsonStr4Map(jsonCallBack));
			} else {
				FusionMainHelper.onFusionInitFailed(activity, listener, state, msg);
			}
		} else {
			FusionMainHelper.onFusionInitFailed(activity, listener, state, msg);
		}
	}
}
