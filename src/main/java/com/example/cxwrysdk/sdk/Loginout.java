/*
 * Sends the logout request for AppConfig.uid using the app id, agent and key from AppConfig. The
 * callbacks run on the request thread, and sendEmptyMessage delivers the message on the handler's
 * own looper. isLogout is set before message 11 goes out, so the handler already sees it as true.
 */
package com.example.cxwrysdk.sdk;

import android.app.Activity;
import android.os.Handler;

import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.config.WebApi;
import com.example.cxwrysdk.http.ApiRequestListener;

/** 退出登录：通知服务端，成功发 11、失败发 20 给 handler。 */
public class Loginout {
	public static void ExitLoginout(Activity activity, final Handler handler) {
		WebApi.startThreadRequest(WebApi.ACTION_LOGINOUT, new ApiRequestListener() {
			@Override
			public void onSuccess(Object object) {
				AppConfig.isLogout = true;
				handler.sendEmptyMessage(11);
			}

			@Override
			public void onError(int code) {
				handler.sendEmptyMessage(20);
			}
		}, WZSDK.params(AppConfig.appId, AppConfig.agent, "uid", AppConfig.uid), AppConfig.appKey);
	}
}
