/*
 * Holds the SDK's settings and session state in public static fields, so every class reads and
 * writes one shared copy. These fields are written from background request callbacks as well as
 * from UI code, for example isAdult by IsCertificationRequest and isLogout by Loginout.
 */
package com.example.cxwrysdk.config;

import android.content.Context;

import java.util.HashMap;

/** SDK 运行时配置（CXWApplication 从 cxwsdk.properties 读入，登录等接口写入）。 */
public class AppConfig {
	public static int appId;
	public static String appKey;
	public static String agent;
	public static String adownersource;
	public static String huawei_app_secret;
	public static String huawei_app_id;
	public static String huawei_cp_id;
	public static String huawei_sign_public_key;
	public static String huawei_game_private_key;
	public static String huawei_game_public_key;

	public static String uid = "";
	public static String gametoken;
	public static String time;
	public static String USERURL;
	public static String ORDERURL;
	public static String userName;
	public static String Sessid;
	public static String Token;
	public static HashMap<String, String> initMap = new HashMap<String, String>();

	/**
	 * Becomes 1 when the certification query answers with result true, and otherwise takes the
	 * answer's is_adult value. It stays at 0 until a query succeeds.
	 */
	public static int isAdult;
	public static boolean isLogout;
	public static boolean isShow = false;

	/** 按名字取应用资源 id，没有时为 0。 */
	public static int resourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
