/*
 * Holds the server endpoint URLs the SDK calls, a table giving the HTTP method for each of them,
 * and a helper that starts an asynchronous request task for one endpoint. Every URL is built from
 * a single base host read at class load. ApiResponseFactory picks a parser by comparing the
 * incoming action against these same constants, so a request's action string must equal one of
 * them exactly.
 */
package com.example.cxwrysdk.config;

import com.example.cxwrysdk.http.ApiAsyncTask;
import com.example.cxwrysdk.http.ApiRequestListener;
import com.example.cxwrysdk.http.WZApiTask;

import java.util.HashMap;
import java.util.Map;

public class WebApi {
	private static final String LOGTAG = "WebApi";
	/**
	 * Read once when the class initialises, from the cxw.host system property or the built-in
	 * default. Setting the property after WebApi has loaded changes neither this value nor the URL
	 * constants below, which are concatenated at that same moment.
	 */
	public static  final String HOST = System.getProperty("cxw.host", "https://api.gamesdk.example");
	public static final String ACTION_INIT 		      = HOST + "/Api/Common/SdkInit";  								//SDK初始化
	public static final String ACTION_UPDATE          = HOST + "/Api/Common/SdkUpdate";  							   											//App升级
	public static final String ACTION_SMS 	          = HOST + "/Api/Common/RequestSMS";  							   									 //请求短信
	public static final String ACTION_REGISTER        = HOST + "/Api/Common/Register";      						  //注册
	public static final String ACTION_LOGON	 	      = HOST + "/Api/Common/Login";      							   //登录
	public static final String ACTION_GETPAY		  = HOST + "/Api/Member/GetPay";									 //获取支付信息
	public static final String ACTION_LOGINOUT		  = HOST + "/Api/Member/Loginout";									//退出登录
	public static final String ACTION_CENTERTOPAY	  = HOST + "/Api/Member/CenterToPay";  							   							//发起支付
	public static final String ACTION_RESETPWD		  = HOST + "/Api/Common/ResetPwd";  								//重置密码
	public static final String ACTION_VERBACK		  = HOST + "/Api/PayBack/VerBack"; 							   					 //支付回调验证
	public static final String ACTION_ROLEINFO 		  = HOST + "/Api/Rolemember/Roleinfo"; 								//角色回调验证
	public static final String ACTION_LOGSHIMING 	  = HOST + "/Api/Member/Logshiming"; 							   					//实名认证
	public static final String ACTION_ISSHIMING 	  = HOST + "/Api/Member/Isshiming"; 							    				//验证实名认证
	public static final String ACTION_FUSIONINIT      = HOST + "/Api/Common/FusionInit"; 		   						//聚合时SDK初始化
	public static final String ACTION_FUSIONLOGIN 	  = HOST + "/Api/Common/ChannelLogin"; 							   						//聚合时注册
	public static final String ACTION_FUSIONPAY 	  = HOST + "/Api/Member/FusionPay"; 							    				//聚合时发起支付
	public static final String ACTION_FUSIONVERBACK   = HOST + "/Api/Member/FusionAuthPay";							   //聚合时支付回调验证
	public static final String ACTION_UPLOAD_ADVIDEO = HOST+"/Api/Member/adrealized";//上传广告视频观看完成信息

	/**
	 * Keys are the full URL strings above, not path suffixes, so lookups must use the exact
	 * constant. Each entry maps to post, and the map is public and mutable, so any caller can
	 * alter it.
	 */
	public static Map<String,String> HttpTypeMap;
	static {
		HttpTypeMap = new HashMap<String,String>();
		HttpTypeMap.put(ACTION_INIT, "post");
		HttpTypeMap.put(ACTION_UPDATE, "post");
		HttpTypeMap.put(ACTION_SMS, "post");
		HttpTypeMap.put(ACTION_REGISTER, "post");
		HttpTypeMap.put(ACTION_LOGON, "post");
		HttpTypeMap.put(ACTION_GETPAY, "post");
		HttpTypeMap.put(ACTION_CENTERTOPAY, "post");
		HttpTypeMap.put(ACTION_LOGINOUT, "post");
		HttpTypeMap.put(ACTION_RESETPWD, "post");
		HttpTypeMap.put(ACTION_ROLEINFO, "post");
		HttpTypeMap.put(ACTION_ISSHIMING, "post");
		HttpTypeMap.put(ACTION_LOGSHIMING, "post");
		HttpTypeMap.put(ACTION_VERBACK, "post");
		HttpTypeMap.put(ACTION_FUSIONINIT, "post");
		HttpTypeMap.put(ACTION_FUSIONLOGIN, "post");
		HttpTypeMap.put(ACTION_FUSIONPAY, "post");
		HttpTypeMap.put(ACTION_FUSIONVERBACK, "post");
		HttpTypeMap.put(ACTION_UPLOAD_ADVIDEO,"post");
	}
	
	/**
	 * 完全自定义参数的请求
	 */
	public static ApiAsyncTask startThreadRequest(String action, ApiRequestListener reqListener, HashMap<String,Object> map, String key){
		ApiAsyncTask task = new WZApiTask(action, reqListener, map,key);
		// The task is started here, before it is handed back, so the returned object is already in
		// progress.
		task.start();
		return task;
	}
	
}
