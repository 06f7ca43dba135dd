/*
 * Static entry point that a game calls for consent dialogs, permission requests, init, login,
 * payment, role reporting, lifecycle hooks and exit, passing each call on to FusionSdk, TapDBUtils
 * and WZSDK. Results come back through sendData, which posts a Message to the static handler. The
 * handler dispatches on msg.what to apiListenerInfo, userlistenerinfo or mExitListener. These
 * listeners and mContext are static fields shared by every call, so login or checkLogin must run
 * before any handler case that shows a toast or saves limit time. Consent and permission state
 * lives in the "cxw_xieyi" preferences and in the SPStaticUtils keys "FirstOpen", "Launcher" and
 * "getPermission".
 */
package com.example.cxwrysdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.http.ApiAsyncTask;
import com.example.cxwrysdk.http.ApiRequestListener;
import com.example.cxwrysdk.model.PaymentInfo;
import com.example.cxwrysdk.push.PushService;
import com.example.cxwrysdk.sdk.IsCertificationRequest;
import com.example.cxwrysdk.sdk.Loginout;
import com.example.cxwrysdk.sdk.WZSDK;
import com.example.cxwrysdk.utils.IndulgeUtil;
import com.example.cxwrysdk.utils.Seference;
import com.example.cxwrysdk.utils.TapDBUtils;
import com.example.cxwrysdk.utils.UserInfo;
import com.example.cxwrysdk.utils.Utils;
import com.example.cxwrysdk.view.AgreementInfoDialog;
import com.example.cxwrysdk.view.BeforePermissionDialog;
import com.example.cxwrysdk.view.Exitdialog;
import com.example.cxwrysdk.view.UserAgreementDialog;
import com.example.fusionsdk.sdk.FusionSdk;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;

public class CXWSDK {
	/**
	 * Assigned in exit(); handler cases 11 and 20 call its ExitSuccess("exit").
	 */
	public static ExitListener mExitListener;// 退出界面点击监听
	private static Exitdialog exitdialog;	//退出游戏确认界面
	/**
	 * Assigned only through setUserListener; handler case 3 calls its onLogout with the message
	 * object.
	 */
	public static UserApiListenerInfo userlistenerinfo;// 退出账号success回调模块
	/**
	 * Replaced by each login, checkLogin or payment call, so handler cases 0, 1 and 2 always
	 * report to the listener of the most recent of those calls.
	 */
	public static ApiListenerInfo apiListenerInfo;

	public static boolean isShow = true;
	public static String reyunchannelid = "";
	public static String reyunappkey = "";

	public static boolean iswelcom=true;


	private static final String YHXY = "http://www.sdk-host.example/Public/assets/yonghuxieyi.html";
	private static final String YSTK = "http://www.sdk-host.example/Public/assets/yinsitiaokuan.html";

	public static Timer timer;

	/**
	 * Only login and checkLogin assign this; the handler uses it for toasts and for saving limit
	 * time, so it is null until one of them has run.
	 */
	public static Context mContext;

	private static ApiAsyncTask RoleinfoTask;//游戏用户数据上报

	/**
	 * Bound to the looper of the thread that first loads this class, so handleMessage runs on that
	 * thread; loading the class on the main thread keeps the listener callbacks and toasts on the
	 * UI thread.
	 */
	public static Handler handler=new Handler(Looper.myLooper()){
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
					// Cases 11 and 20 behave alike: the current limit time is saved before
					// ExitSuccess, so the value is stored even if the game closes the process
					// inside the callback.
					case 11:
						IndulgeUtil.getInstance().saveCurrentLimitTimeToLocal(mContext);
						mExitListener.ExitSuccess("exit");
						break;
					case 23:
						String m = (String) msg.obj;
						Toast.makeText(mContext, m, Toast.LENGTH_LONG).show();
						break;
					case 20:
						IndulgeUtil.getInstance().saveCurrentLimitTimeToLocal(mContext);
						mExitListener.ExitSuccess("exit");
						break;
					case 2:
						apiListenerInfo.onSuccess(msg.obj);
						break;
					case 3:
						IndulgeUtil.getInstance().saveCurrentLimitTimeToLocal(mContext);
						userlistenerinfo.onLogout(msg.obj);
						break;
					// If msg.obj is null, toString throws here, the empty catch below swallows it,
					// and onError(0) is never reached.
					case 0:
						Log.e("kk", "handleMessage: "+msg.obj.toString() );
						apiListenerInfo.onError(0);
						break;

					case 1:
						apiListenerInfo.onSuccess(msg.obj);
						break;
					default:
						break;
				}
				} catch (Exception e) {
			}
		}

	};
	//TapDB事件跟踪
	public static void tapUpGameData(String eventName,HashMap<String,Object> properties){
		// JSONException from TapDB is printed and dropped, so a failed event upload never reaches
		// the caller.
		try {
			TapDBUtils.get().upGameData(eventName,properties);

		}catch (org.json.JSONException e) {
			e.printStackTrace();
		}
	}
	//用户协议
	public static void showUserAgreementInfo(Activity mContext) {
		AgreementInfoDialog.show(mContext, YHXY);
	}
	//隐私条款
	public static void showPrivacyClauseInfo(Activity mContext) {
		AgreementInfoDialog.show(mContext, YSTK);
	}
	/**
	 * Window settings are applied after show(): the dialog sits at the bottom, spans the full
	 * screen width, wraps its content height and has no vertical offset.
	 */
	public static void showUserAgreementDialog(Activity mContext, UserAgreementDialog.DialogCallBack dialogCallBack){
		UserAgreementDialog userAgreementDialog=new UserAgreementDialog(mContext,dialogCallBack);
		userAgreementDialog.show();
		Window window = userAgreementDialog.getWindow();
		if (window != null) {
			//显示在底部
			window.setGravity(Gravity.BOTTOM);
		}
		WindowManager.LayoutParams params = null;
		if (window != null) {
			params = window.getAttributes();
		}
		params.width = ScreenUtils.getScreenWidth();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.y = 0;
		window.setAttributes(params);
	}
	// FirstOpen 为true时，已记录同意过则不再弹出协议框
	public static void showUserAgreementDialog(Activity mContext, boolean FirstOpen,UserAgreementDialog.DialogCallBack dialogCallBack){
		// Only the "FirstOpen" key is read here; nothing in this class writes it, so the dialog
		// keeps showing until another part of the program stores true. With FirstOpen false, the
		// dialog is always shown.
		if(FirstOpen) {
			boolean isfirst = SPStaticUtils.getBoolean("FirstOpen");
			if (isfirst) {
				//不用执行 直接是用户已经同意隐私协议
				dialogCallBack.onAgree();
			} else {
				//弹出用户协议框
				showUserAgreementDialog(mContext,dialogCallBack);
			}
		}
		else{
			showUserAgreementDialog(mContext,dialogCallBack);
		}
	}
	// 统一申请权限前的弹窗
	public static void showBeforePermissionDialog(Activity mContext, BeforePermissionDialog.DialogCallBack dialogCallBack){
		// Same layout as the agreement dialog: bottom gravity, full screen width, wrapped height.
		BeforePermissionDialog beforePermissionDialog=new BeforePermissionDialog(mContext,dialogCallBack);
		beforePermissionDialog.show();
		Window window = beforePermissionDialog.getWindow();
		if (window != null) {
			//显示在底部
			window.setGravity(Gravity.BOTTOM);
		}
		WindowManager.LayoutParams params = null;
		if (window != null) {
			params = window.getAttributes();
		}
		params.width = ScreenUtils.getScreenWidth();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.y = 0;
		window.setAttributes(params);
	}
	// Launcher 为true时，已记录过则不再弹出申请权限前的弹窗
	public static void showBeforePermissionDialog(Activity mContext, boolean Launcher, BeforePermissionDialog.DialogCallBack dialogCallBack){
		// Reads the "Launcher" key the same way the agreement overload reads "FirstOpen". When the
		// key is true, onAgree fires at once and no dialog is shown.
		if(Launcher){
			boolean isfirst = SPStaticUtils.getBoolean("Launcher");
			if (isfirst) {
				//不弹这个申请权限框直接申请
				dialogCallBack.onAgree();
			}else {
				//弹出申请权限前的说明框
				showBeforePermissionDialog(mContext,dialogCallBack);
			}
		}
		else{
			showBeforePermissionDialog(mContext,dialogCallBack);
		}
	}
	//统一申请权限
	//isAgain 是否只申请一次
	public static void getPermission(boolean isAgain, PermissionUtils.FullCallback fullCallback,String... permissionStr){
		// With isAgain true, only the first call reaches the system request. Later calls report
		// onGranted with an empty list, so the callback cannot tell which permissions were
		// actually granted.
		if(isAgain){
			boolean getPermission = SPStaticUtils.getBoolean("getPermission");
			if(getPermission){
				Log.i("kk", "getPermission: 第二次申请权限");
				fullCallback.onGranted(new ArrayList<>());
			}else {
				// The flag is stored before the request starts, so a first request that is denied
				// or interrupted still counts as done for later isAgain calls.
				SPStaticUtils.put("getPermission", true);
				PermissionUtils
						.permissionGroup(permissionStr)
						.callback(new PermissionUtils.FullCallback() {
							@Override
							public void onGranted(List<String> permissionsGranted) {
								fullCallback.onGranted(permissionsGranted);
							}
							@Override
							public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
								fullCallback.onDenied(permissionsDeniedForever, permissionsDenied);
							}
						})
						.request();
			}
		}
		else{
			// The flag is set on this path as well, so a later isAgain=true call will skip the
			// request.
			SPStaticUtils.put("getPermission", true);
			PermissionUtils
					.permissionGroup(permissionStr)
					.callback(new PermissionUtils.FullCallback() {
						@Override
						public void onGranted(List<String> permissionsGranted) {
							fullCallback.onGranted(permissionsGranted);
						}
						@Override
						public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
							fullCallback.onDenied(permissionsDeniedForever, permissionsDenied);
						}
					})
					.request();
		}

	}

	 /**
	  * Shows a one-time consent dialog. Agreeing starts TapDB and FusionSdk init, and refusing
	  * ends the process. Once consent is stored, later calls go straight to init.
	  */
	 public static void initInterface(final Context context, final InitListener listener){


		 // 游戏初始化
		 SharedPreferences sp = context.getSharedPreferences("cxw_xieyi",Context.MODE_PRIVATE);
		 // Defaults to true, so a fresh install sees the dialog; only the positive button writes
		 // false.
		 boolean isInt_first = sp.getBoolean("first_int", true);
		 if (isInt_first)
		 {

			 AlertDialog.Builder builder = new AlertDialog.Builder(context);
			 builder.setMessage("我们可能收集的信息\n为保持游戏正常体验，我们可能会收集以下信息（只做账号安全及正常游戏之用）：" +
					 "用户同意在注册游戏账号时或进入游戏、参加相关活动时提供给公司的个人身份信息及与个人身份无关的" +
					 "信息，包括用户注册资料中的用户姓名、个人有效身份证件号码、家庭住址、联系方式（电话号码、电子邮箱）、" +
					 "设备信息(设备MAC地址、设备识别码、设备序列号、SIM卡信息、ANDROID ID、OAID、MEID、IMEI、IMSI、" +
					 "设备位置信息/IP地址、设备媒体信息)、相关日志信息、登陆IP、搜索及购买记录，亦包括用户对本软件的操作状" +
					 "态以及使用习惯一些明确且客观反映在公司、关联公司、合作单位服务器端的基本记录信息和其他一切个人身份信息" +
					 "范围外的普通信息。");
			 builder.setPositiveButton("同意", new DialogInterface.OnClickListener()
			 {
				 @Override
				 public void onClick(DialogInterface arg0, int arg1) {
					 // commit writes synchronously, so the consent flag is stored before the SDK
					 // init below begins.
					 SharedPreferences.Editor editor = sp.edit();
					 editor.putBoolean("first_int",false);
					 editor.commit();



					 // context is cast to Activity here, so passing a non-Activity context throws
					 // ClassCastException inside the click handler, and initTap and FusionSdk init
					 // never run.
					 Log.i("kk", "打印getApplication："+((Activity) context).getApplication());
					 Log.e("kk",reyunappkey);
					 Log.e("kk",reyunchannelid);
					 initTap(context);
					 try {
						 FusionSdk.getInstance().initFusionRequest(context, listener);
					 }catch (Exception e){
						 e.printStackTrace();
					 }


				 }
			 });
			 builder.setNegativeButton("不同意", new DialogInterface.OnClickListener()
			 { //退出程序

				 @Override
				 public void onClick(DialogInterface arg0, int arg1) {

					 // Refusing consent ends the whole process, not just the dialog.
					 System.exit(0);

				 }
			 });
			 // Back and outside touches are ignored, so the user must choose one of the two
			 // buttons.
			 builder.setCancelable(false);
			 builder.show();
		 }
		 else{
			 Log.i("kk", "打印getApplication："+((Activity) context).getApplication());
			 Log.e("kk",reyunappkey);
			 Log.e("kk",reyunchannelid);
			 initTap(context);
			 try {
				 FusionSdk.getInstance().initFusionRequest(context, listener);
			 }catch (Exception e){
				 e.printStackTrace();
			 }


		 }
	 }

	 //TapDB统计初始化
	public static void initTap(Context context) {
		// The TapDB app id comes from the "tap_id" property, and the channel passed to TapDB is
		// the fixed string "huawei".
		String tapAppId = Utils.getPropertiesString(context,"tap_id");
		TapDBUtils.get().init(context,tapAppId,"huawei");
	}

	 /**
	  * Stores the activity and listener before FusionSdk.login, so login results posted through
	  * sendData reach this listener. Any exception is swallowed without a callback.
	  */
	 public static void login(final Activity mContext, final ApiListenerInfo apiListenerInfo) {
		try {
			 //保存监听方法
			CXWSDK.mContext = mContext;

			 CXWSDK.apiListenerInfo = apiListenerInfo;
			 //TapDB登录
			 TapDBUtils.get().startLogin();

			 FusionSdk.getInstance().login(mContext);

		 }catch (Exception e){
		 }

	 }

	/**
	 * Same as login but without TapDB startLogin, so no login event is tracked.
	 */
	public static void checkLogin(final Activity mContext, final ApiListenerInfo apiListenerInfo) {
		try {
			//保存监听方法
			CXWSDK.mContext = mContext;
			CXWSDK.apiListenerInfo = apiListenerInfo;
			FusionSdk.getInstance().login(mContext);
		} catch (Exception e) {
		}
	}

	/**
	 * Stamps AppConfig.agent on the order before submitting it. mContext is not set here, so a
	 * toast sent through case 23 depends on an earlier login.
	 */
	public static void payment(final Activity mContext, final PaymentInfo paymentInfo, final ApiListenerInfo apiListenerInfo) {
		try {
			paymentInfo.setAgent(AppConfig.agent);
			//保存监听方法
			CXWSDK.apiListenerInfo = apiListenerInfo;

			//TapDB支付
			TapDBUtils.get().startPay(AppConfig.uid);
			FusionSdk.getInstance().fusionCommitOrderRequest(paymentInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCreate(Activity mActivity) {
		Log.i("kk", "onCreate");
		FusionSdk.getInstance().initSdk(mActivity);
	}
	public static void onStop(Activity mActivity) {
		Log.i("kk", "onstop");
	}
	public static void onDestroy(Activity mActivity) {
		Log.i("kk", "onDestroy");
	}
	/**
	 * onResume shows the FusionSdk float window and, only when AppConfig.isShow is true, the push
	 * float. onPause hides both without any condition.
	 */
	public static void onResume(Activity mActivity    ) {
		Log.i("kk", "onResume");
		FusionSdk.getInstance().showFloatWindowNewWay(mActivity);
		if(AppConfig.isShow){
			PushService.showFloat();
		}
	}
	public static void onPause(Activity mActivity) {
		Log.i("kk", "onPause");
		FusionSdk.getInstance().hideFloatWindowNewWay(mActivity);
		PushService.hideFloat();
	}
	public static void onStart(Activity mActivity) {
		Log.i("kk", "onStart");
	}
	public static void onRestart(Activity mActivity) {
		Log.i("kk", "onRestart");
	}
	public static void onNewIntent(Intent intent) {
		Log.i("kk", "onNewIntent");
	}

	public static void onActivityResult(Activity activity,
										int requestCode, int resultCode, Intent data) {
		Log.i("kk", "onActivityResult");
		// Request code 3000 is handed to FusionSdk as a sign-in result, and 4002 is handled as a
		// purchase result; other codes are only logged.
		if (requestCode == 3000) {
			Log.i("kk", "调出华为登录授权页");
			FusionSdk.getInstance().handleSignInResult(activity, data);
		}else if (requestCode == 4002){
			// A null Intent returns early, before FusionSdk is asked to parse a purchase result.
			if (data == null) {
				Log.e("kk", "data is null");
				return;
			}
			PurchaseResultInfo purchaseResultInfo = FusionSdk.getInstance().getPurchaseResultInfo(activity,data);
			Log.i("kk", "支付返回码:"+purchaseResultInfo.getReturnCode()+"，支付getErrMsg："+purchaseResultInfo.getErrMsg());

			// Code 0 delivers the product using the purchase data and its signature. The failed
			// state, code 1 and the already-owned state all re-query purchases with null. 60003
			// and the cancel state show fixed toasts, and any other code shows the returned error
			// message.
			switch (purchaseResultInfo.getReturnCode()) {
				case 0:
					FusionSdk.getInstance().deliverProduct(activity,purchaseResultInfo.getInAppPurchaseData(),purchaseResultInfo.getInAppDataSignature());
					break;
				case OrderStatusCode.ORDER_STATE_FAILED:
				case 1:
				case OrderStatusCode.ORDER_PRODUCT_OWNED:
					FusionSdk.getInstance().queryPurchases(activity,null);
					break;
				case 60003:
					Toast.makeText(activity,"商品信息错误",Toast.LENGTH_SHORT).show();
					break;
				case OrderStatusCode.ORDER_STATE_CANCEL:
					Toast.makeText(activity,"订单已取消!",Toast.LENGTH_SHORT).show();
					break;
				default:
					Toast.makeText(activity,purchaseResultInfo.getErrMsg(),Toast.LENGTH_SHORT).show();
					break;
			}
		}else {
			Log.d("cxwsdk", "unknown requestCode in onActivityResult");
		}
	}
	public static void setUserListener(UserApiListenerInfo mAuthListener) {

		userlistenerinfo = mAuthListener;

	}


	/**
	 * 存账号密码
	 * @param mContext
	 */
	public static void saveUserToSd(Context mContext) {
		// Joins stored accounts as account:password:uid entries, each followed by "#". For
		// example, users a/p/1 and b/q/2 give "a:p:1#b:q:2#". A null list returns without saving,
		// and an empty list saves "".
		Seference saveImpl = new Seference(mContext);

		UserInfo userInfoImpl = new UserInfo();

		List<HashMap<String, String>> users = saveImpl.getContentList();
		if(users==null){
			return;
		}
		String userInfoStr ="";
		for (int index = 0; index < users.size(); index++) {
			userInfoStr=userInfoStr+users.get(index).get("account")+":"+users.get(index).get("password")+":"+users.get(index).get("uid")+"#";
		}
		userInfoImpl.saveUserInfo("", "", "", userInfoStr);
	}

	// 上报角色信息
	public static void setExtData(
			final Context mContext,
			String scene, String roleId,
			String roleName, String roleLevel, String serverId, String serverName,
			String balance, String ext7, String ext8,
			String partyCreateTime, String upgradeTime) {
		// A non-numeric level such as "abc" leaves 0 for TapDB, while the raw string still goes to
		// getRoleinfo and FusionSdk.
		int numRoleLevel = 0;
		try {
			numRoleLevel = Integer.parseInt(roleLevel);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		//TapDB设置玩家区服和等级
		TapDBUtils.get().upDataInfo(AppConfig.uid).setServer(serverName).setLevel(numRoleLevel);
		getRoleinfo(mContext, scene, roleId, roleName, roleLevel, serverId, serverName,balance, ext7, ext8,partyCreateTime, upgradeTime);
		Log.i("kk", "额外信息场景"+scene+"角色id"+roleId+"角色名"+roleName+"角色等级"+roleLevel+
				"服务器id"+serverId+"服务器名"+serverName+"游戏币余额"+balance+
                "帮派partyName创建时间"+partyCreateTime+"升级时间"+ upgradeTime);
		// mContext must be an Activity because of this cast.
		FusionSdk.getInstance().reportRoleInfo((Activity) mContext,roleName,roleLevel,serverName,ext8);
	}

	public static void applicationInit(Context mContext){

		Log.i("kk", "applicationInit");

	}
	public static void exit(final Activity activity, final ExitListener exitlistener) {

		Log.i("kk","---exit--");

		mExitListener = exitlistener;

		// Style and view ids are looked up by resource name at runtime, so the dialog layout must
		// define "dialog_exit" and "dialog_cancel".
		exitdialog=new Exitdialog(activity, AppConfig.resourceId(activity, "cxw_MyDialog", "style"), new Exitdialog.Exitdialoglistener() {

			@Override
			public void onClick(View view) {

				if (view.getId() == AppConfig.resourceId(activity, "dialog_exit", "id")) {
					// Confirming calls Loginout with the shared handler, then clears the TapDB
					// user and closes the dialog. Cancelling reports fail("fail") and also closes
					// it.
					Loginout.ExitLoginout(activity,handler);

					TapDBUtils.get().appExit(AppConfig.uid).clearUser();
					exitdialog.dismiss();
				} else if (view.getId() == AppConfig.resourceId(activity, "dialog_cancel", "id")) {

					exitlistener.fail("fail");
					exitdialog.dismiss();
				}
			}
		});
		exitdialog.show();

	}

	private  static void getRoleinfo(
			Context mContext,
			String scene, String roleId,
			String roleName, String roleLevel, String serverId, String serverName,
			String balance, String ext7, String ext8,
			String partyCreateTime,String upgradeTime){

		try{
			// The returned task is kept in RoleinfoTask. Both callbacks are empty, and exceptions
			// are swallowed, so the game never learns whether the report succeeded.
			RoleinfoTask = WZSDK.get()
					.startRoleinfo(mContext,  AppConfig.appId, AppConfig.appKey, AppConfig.agent, AppConfig.uid,serverId,serverName,roleId,roleName,roleLevel,new ApiRequestListener() {
						@Override
						public void onSuccess(Object object) {

						}

						@Override
						public void onError(int code) {


						}

					});
		}catch (Exception e) {

		}

	}

	public static void sendData(int type, Object obj) {
		// type becomes msg.what and picks the handler case, and types with no case are ignored by
		// the default branch. Delivery is asynchronous, on the handler's looper.
		Message msg = new Message(); // 创建消息载体
		msg.what = type;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	public static void isCertification(Context context) {
		// Sends the certification check with the app id and key from AppConfig; this method
		// receives no result.
		IsCertificationRequest isCertification = new IsCertificationRequest(context);
		isCertification.isCertification(AppConfig.appId, AppConfig.appKey);
	}
	/**
	 * 广告激活消息上报
	 */
	public static void uploadVideoAd(Context context){
		// Reports an ad video event with the app, agent and uid values from AppConfig. Both
		// callbacks are empty and exceptions are swallowed, so a failed upload is silent.
		try{

			WZSDK.get().uploadAdVideoInfo(context, AppConfig.appId,
					AppConfig.appKey, AppConfig.agent, AppConfig.uid,
					new ApiRequestListener() {
						@Override
						public void onSuccess(Object object) {
							//上报成功
						}

						@Override
						public void onError(int code) {
							//上报失败
						}

					});

		}catch (Exception e) {


		}

	}

}
