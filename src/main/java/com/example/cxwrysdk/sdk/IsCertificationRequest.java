/*
 * Sends the certification-status query for AppConfig.uid and AppConfig.agent on a background
 * thread, taking appId and appKey from the arguments rather than from AppConfig. On an
 * IsCertificationMsg answer, it stores 1 in AppConfig.isAdult when result is true and otherwise
 * the answer's is_adult. Errors and other answer types leave isAdult unchanged.
 */
package com.example.cxwrysdk.sdk;

import android.content.Context;

import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.config.WebApi;
import com.example.cxwrysdk.http.ApiRequestListener;
import com.example.cxwrysdk.model.IsCertificationMsg;

/** 查询实名认证，结果写入 AppConfig.isAdult。 */
public class IsCertificationRequest {
	public IsCertificationRequest(Context context) {
	}

	public void isCertification(int appId, String appKey) {
		WebApi.startThreadRequest(WebApi.ACTION_ISSHIMING, new ApiRequestListener() {
			@Override
			public void onSuccess(Object object) {
				if (object instanceof IsCertificationMsg) {
					IsCertificationMsg m = (IsCertificationMsg) object;
					AppConfig.isAdult = m.isResult() ? 1 : m.getData().getIs_adult();
				}
			}

			@Override
			public void onError(int code) {
			}
		}, WZSDK.params(appId, AppConfig.agent, "uid", AppConfig.uid), appKey);
	}
}
