/*
 * Wraps each SDK server call in one method. The method builds a form map with params, passes the
 * action constant, the listener, the map and the app key to WebApi.startThreadRequest, and returns
 * the task that call gives back. Every caller uses the one shared instance from get(). The class
 * holds no instance fields, so each call is independent and its outcome arrives through the
 * listener.
 */
package com.example.cxwrysdk.sdk;

import android.content.Context;

import com.example.cxwrysdk.config.WebApi;
import com.example.cxwrysdk.http.ApiAsyncTask;
import com.example.cxwrysdk.http.ApiRequestListener;

import java.util.HashMap;

/** SDK 服务端接口：每个方法把参数放进请求表单，在后台线程发出。 */
public class WZSDK {
	private static final WZSDK INSTANCE = new WZSDK();

	public static WZSDK get() {
		return INSTANCE;
	}

	/** appid、agent 加上成对的 字段名, 值（null 记为 ""）。 */
	static HashMap<String, Object> params(int appId, String agent, String... pairs) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("appid", String.valueOf(appId));
		map.put("agent", agent == null ? "" : agent);
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
		}
		return map;
	}

	public ApiAsyncTask startFusionInit(Context context, int appId, String appKey, String agent,
										String channelId, ApiRequestListener listener) {
		return WebApi.startThreadRequest(WebApi.ACTION_FUSIONINIT, listener,
				params(appId, agent, "channelid", channelId), appKey);
	}

	public ApiAsyncTask startUpdateApp(Context context, int appId, String appKey, String agent,
									   ApiRequestListener listener) {
		// Sends only appid and agent, because this request has no extra fields.
		return WebApi.startThreadRequest(WebApi.ACTION_UPDATE, listener, params(appId, agent), appKey);
	}

	public ApiAsyncTask startFusionLogin(Context context, int appId, String appKey, String agent,
										 String accessinfo, ApiRequestListener listener) {
		return WebApi.startThreadRequest(WebApi.ACTION_FUSIONLOGIN, listener,
				params(appId, agent, "accessinfo", accessinfo), appKey);
	}

	public ApiAsyncTask startFusionPay(Context context, int appId, String appKey, String agent, String uid,
									   String billno, String amount, String extrainfo, String serverid,
									   String istest, String rolename, String rolelevel, String roleid,
									   ApiRequestListener listener) {
		return WebApi.startThreadRequest(WebApi.ACTION_FUSIONPAY, listener,
				params(appId, agent, "uid", uid, "billno", billno, "amount", amount, "extrainfo", extrainfo,
						"serverid", serverid, "istest", istest, "rolename", rolename,
						"rolelevel", rolelevel, "roleid", roleid), appKey);
	}

	public ApiAsyncTask startFusionVerBack(Context context, int appId, String appKey, String agent,
										   String hwappid, String hwappsecret, String purchasetoken,
										   String quantity, String extra1, String extra2,
										   ApiRequestListener listener) {
		return WebApi.startThreadRequest(WebApi.ACTION_FUSIONVERBACK, listener,
				params(appId, agent, "hwappid", hwappid, "hwappsecret", hwappsecret,
						"purchasetoken", purchasetoken, "quantity", quantity,
						"extra1", extra1, "extra2", extra2), appKey);
	}

	public ApiAsyncTask startRoleinfo(Context context, int appId, String appKey, String agent, String uid,
									  String serverid, String servername, String roleid, String rolename,
									  String rolelevel, ApiRequestListener listener) {
		return WebApi.startThreadRequest(WebApi.ACTION_ROLEINFO, listener,
				params(appId, agent, "uid", uid, "serverid", serverid, "servername", servername,
						"roleid", roleid, "rolename", rolename, "rolelevel", rolelevel), appKey);
	}

	public ApiAsyncTask uploadAdVideoInfo(Context context, int appId, String appKey, String agent, String uid,
										  ApiRequestListener listener) {
		return WebApi.startThreadRequest(WebApi.ACTION_UPLOAD_ADVIDEO, listener,
				params(appId, agent, "uid", uid), appKey);
	}
}
