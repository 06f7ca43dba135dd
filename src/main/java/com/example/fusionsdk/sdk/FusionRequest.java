/*
 * Bridges game calls for init, login, payment, purchase confirmation and update checks to WZSDK
 * network requests, and routes most replies back through one Handler. The constructor sets static
 * fields for the context, handler and agent id, and fusionInit sets the init listener. So the
 * constructor must run first, and fusionInit must run before any update result is reported.
 * Network callbacks post what-coded messages to MyHandler: 7 and 20 show a toast, 21 and 22 go to
 * handleControl, 32 runs an update check and 33 shows an update dialog. Login results go instead
 * to CXWSDK.handler as message 1.
 */
package com.example.fusionsdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.cxwrysdk.common.CXWSDK;
import com.example.cxwrysdk.common.InitListener;
import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.http.ApiRequestListener;
import com.example.cxwrysdk.model.InitMsg;
import com.example.cxwrysdk.model.LoginMessage;
import com.example.cxwrysdk.model.LoginMessageinfo;
import com.example.cxwrysdk.model.Msg;
import com.example.cxwrysdk.model.PaymentInfo;
import com.example.cxwrysdk.model.UpdateApp;
import com.example.cxwrysdk.sdk.WZSDK;
import com.example.cxwrysdk.utils.TapDBUtils;
import com.example.cxwrysdk.view.UpdataDialog;
import com.example.fusionsdk.model.Fgpy;
import com.example.fusionsdk.model.RhPymentInfo;

import java.lang.ref.WeakReference;

public class FusionRequest {

	private static final String TAG = "FusionRequest";
	/**
	 * These are MyHandler message codes, used alongside the literal codes 7, 20, 21 and 22
	 * elsewhere in this class.
	 */
	private static final int UPDATE = 32;
	private static final int UPDATE_SUCCESS = 33;
	private static Context mContext;
	private static MyHandler mHandler;
	private static String ver_id;
	/**
	 * data holds the optional-update dialog once it is built and is reused after that; coerce
	 * holds the most recent forced-update dialog.
	 */
	public static UpdataDialog data;
	public static UpdataDialog coerce;
	/**
	 * Set by fusionInit and used by handleControl and contrastUpdate to report results.
	 */
	private static InitListener mInitlistener;

	/**
	 * Holds the activity weakly. Once the activity is collected, every message is dropped,
	 * including pending toasts and update results.
	 */
	private static class MyHandler extends Handler {
		private WeakReference<Activity> mActivity;
		//判断Activity是否存活防止内存泄露
		public MyHandler(Activity activity) {
			mActivity = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			Activity activity = mActivity.get();
			super.handleMessage(msg);
			if (activity == null)
				return;
			switch (msg.what) {
				case 21:
					handleControl(msg.obj);
					break;
				case 22:
					handleControl(msg.obj);
					break;
				// Codes 20 and 7 are handled the same way: the String payload is shown as a long
				// toast using the static context.
				case 20:
					String str2 = (String) msg.obj;
					Toast.makeText(mContext, str2, Toast.LENGTH_LONG).show();
					break;
				case 7:
					String str = (String) msg.obj;
					Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
					break;
				case UPDATE:
					updateHttp(AppConfig.agent);
					break;
				case UPDATE_SUCCESS:
					// Only updateHttp posts this code, and only after a true result, so obj is an
					// UpdateApp here.
					UpdateApp updateApp = (UpdateApp) msg.obj;
					Boolean newversion = updateApp.getNewversion();
					String updatetype = updateApp.getUpdatetype();
					String versionUrl = updateApp.getVersionurl();
					String updatecontent = updateApp.getUpdatecontent();

					contrastUpdate(newversion, updatetype, versionUrl, updatecontent);
					break;
				default:
					break;

			}
		}
	}

	/**
	 * Applies a server reply carried by code 21 or 22: either an InitMsg from fusionInit or an
	 * RhPymentInfo from fusionPay. Null and any other type are ignored.
	 */
	private static void handleControl(Object object) {
		if (object == null)
			return;
		try{
			if (object instanceof InitMsg) {
				InitMsg initMsg  = (InitMsg)object;
				// On success, the session id and token go into AppConfig, qq and phone are stored
				// in initMap as strings, the listener gets "success" and an update check starts.
				// On failure, the listener gets the server message.
				if (initMsg.isResult()) {
					AppConfig.Sessid = initMsg.getSessid();
					AppConfig.Token = initMsg.getToken();
					AppConfig.initMap.put("qq", String.valueOf(initMsg.getQq()));
					AppConfig.initMap.put("phone", String.valueOf(initMsg.getPhone()));
					mInitlistener.Success("success");
					FusionSdk.getInstance().checkUpdate(mContext);
				} else {
					mInitlistener.fail(initMsg.getMsg());
				}
			}else if (object instanceof RhPymentInfo) {
				RhPymentInfo payinfo  = (RhPymentInfo)object;
				// Only payself "0" triggers FusionSdk.pay with the product id and the server order
				// number; any other value ends the flow here.
				if (payinfo.getPayself().equals("0")) {
					FusionSdk.getInstance().pay((Activity) mContext,payinfo.getProductId(),payinfo.getBillno());
				}
			}
		} catch (Exception e){

		}
	}
	/**
	 * Stores the context and agent id statically and builds the handler on the calling thread's
	 * looper. The context must be an Activity, because it is cast for the handler here and again
	 * for pay.
	 */
	public FusionRequest(Context mContext) {
		FusionRequest.mContext = mContext;
		FusionRequest.mHandler = new MyHandler((Activity) mContext);
		FusionRequest.ver_id = AppConfig.agent;
	}
	/**
	 * A non-null reply goes to handleControl as code 21. A null reply or an error only shows the
	 * network-failure toast, and the listener is not called in either case.
	 */
	public void fusionInit(String channelID, InitListener mInitlistener) {
		FusionRequest.mInitlistener = mInitlistener;
		WZSDK.get().startFusionInit(mContext, AppConfig.appId, AppConfig.appKey,
				ver_id,channelID, new ApiRequestListener() {
					@Override
					public void onSuccess(Object data) {
						if (data != null) {
							// 成功
							sendData(21, data, mHandler);
						} else {
							sendData(7, "网络连接失败，请检查您的网络连接!", mHandler);
						}
					}
					@Override
					public void onError(int code) {
						sendData(7, "网络连接失败，请检查您的网络连接!", mHandler);
					}
		});
	}


	/**
	 * obtainMessage sets the handler as the target, so sendToTarget delivers to that handler's
	 * thread no matter which thread the network callback ran on.
	 */
	private static void sendData(int what, Object obj, Handler handler) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		msg.sendToTarget();
	}

	/**
	 * Reports using the uid stored by a successful login; both callbacks ignore the outcome.
	 */
	public static void uploadVideoAd() {

		WZSDK.get().uploadAdVideoInfo(mContext, AppConfig.appId, AppConfig.appKey,
				AppConfig.agent, AppConfig.uid,
				new ApiRequestListener() {
					@Override
					public void onSuccess(Object data) {
					}

					@Override
					public void onError(int code) {
					}
				});
	}

	/**
	 * A true result forwards the whole UpdateApp as UPDATE_SUCCESS. A false result, a null reply
	 * or an error ends as a code-20 toast.
	 */
	private static void updateHttp(String agent){
		//检查版本更新
		WZSDK.get().startUpdateApp(mContext, AppConfig.appId, AppConfig.appKey, agent,
				new ApiRequestListener() {
					@Override
					public void onSuccess(Object data) {
						if (data != null) {
							UpdateApp updateApp = (UpdateApp) data;
							Boolean result = updateApp.getResult();
							if (result) {
								sendData(UPDATE_SUCCESS, data, mHandler);
							} else {
								String msg = updateApp.getMsg();
								sendData(20, msg, mHandler);
							}
						} else {
							sendData(20, "请求错误!", mHandler);
						}
					}

					@Override
					public void onError(int code) {
						sendData(20, "网络连接失败，请检查您的网络连接!", mHandler);
					}
				});
	}
	/**
	 * When newversion is false, nothing is shown and the listener is not called. Update type "2"
	 * opens the skippable dialog and any other type opens the forced one. Either way the listener
	 * gets "update" as soon as the dialog is shown, not after the user chooses.
	 */
	private static void contrastUpdate(Boolean newversion,String updatetype,String versionUrl,String updatecontent) {
		if (newversion) {
			if (updatetype.equals("2")) {
				SelectUpdata(updatecontent, versionUrl);
				mInitlistener.Success("update");
			} else {
				CoerceUpdata(updatecontent, versionUrl);
				mInitlistener.Success("update");
			}
		}
	}
	/**
	 * 选择性更新
	 */
	private static void SelectUpdata(String updateInfo, String app_url) {
		// The dialog is built only on the first call, so later calls show the same dialog with the
		// text and download address captured at that time.
		if (data == null) {
			//updateInfo 更新介绍   app_url 更新地址
			data = new UpdataDialog(mContext, AppConfig.resourceId(mContext,"cxw_MyDialog",
					"style"), updateInfo, false, new UpdataDialog.UpdataListener() {
				@Override
				public void onClick(View v) {
					// Button ids are resolved by name on each click and compared with the clicked
					// view. The download button opens the link and closes the dialog; the other
					// button only closes it.
					if (v.getId() == AppConfig.resourceId(mContext,"button_updata","id") ) {
						Downloadwebview(app_url);
						data.dismiss();
					} else if (v.getId() == AppConfig.resourceId(mContext,"next_button_updata","id")){
						data.dismiss();
					}

				}
			});
		}
		data.show();
	}
	private static void Downloadwebview(String app_url){
		// ACTION_VIEW on the parsed URL lets the system choose an app, such as a browser, to open
		// the download address.
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(app_url));
		mContext.startActivity(intent);
	}
	/**
	 * 更新介绍内容
	 * 强制更新
	 */
	private static void CoerceUpdata(String updateInfo, String app_url) {
		// A new dialog is built on every call, and setCancelable(false) blocks back presses and
		// outside taps, so the user can only leave through one of its buttons.
		coerce = new UpdataDialog(mContext, AppConfig.resourceId(mContext,"cxw_MyDialog",
				"style"), updateInfo, true, new UpdataDialog.UpdataListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == AppConfig.resourceId(mContext,"button_updata","id") ) {
					Downloadwebview(app_url);
					coerce.dismiss();
				} else if (v.getId() == AppConfig.resourceId(mContext,"next_button_updata","id") ){
					coerce.dismiss();
				}

			}
		});
		coerce.setCancelable(false);
		coerce.show();
	}
	//登录
	public void fusionLogin(String loginaccessType) {

		// On a true result, the token, time, uid, user and order URLs and name are stored in
		// AppConfig and the tracker is marked logged in. The result is then forwarded along with
		// the Sessid kept from init. A false result, a null reply or an error marks the tracker
		// logged out and shows a code-20 toast.
		WZSDK.get().startFusionLogin(mContext, AppConfig.appId, AppConfig.appKey, ver_id,
				loginaccessType,
				new ApiRequestListener() {

					@Override
					public void onSuccess(Object data) {
						if (data != null) {
							LoginMessage lm = (LoginMessage) data;
							Log.d(TAG, lm.getMsg());
							if (lm.getResult()) {
								AppConfig.gametoken = lm.getGametoken();
								AppConfig.time = lm.getTime();
								AppConfig.uid = lm.getUid();
								AppConfig.USERURL = lm.getUserurl();
								AppConfig.ORDERURL = lm.getOrderurl();
								AppConfig.userName = lm.getUname();
								//统计游戏数据
								TapDBUtils.get().loginState(true).setUser(lm.getUid()).setName(lm.getUname());
								wrapaLoginInfo("success",
										lm.getMsg(),
										lm.getUid(),
										lm.getTime(),
										lm.getGametoken(),
										AppConfig.Sessid,
										lm.getOpenid());

							} else {
								//统计游戏数据
								TapDBUtils.get().loginState(false);
								sendData(20, lm.getMsg(), mHandler);
							}
						} else {
							//统计游戏数据
							TapDBUtils.get().loginState(false);
							sendData(20, "网络连接失败，请检查您的网络连接!", mHandler);
						}
					}

					@Override
					public void onError(int code) {
						//统计游戏数据
						TapDBUtils.get().loginState(false);
						sendData(20, "网络连接失败，请检查您的网络连接!", mHandler);
					}
				});
	}

    // 封装登录信息并发送给CXWSDK
	public void wrapaLoginInfo(String result, String msg, String uid, String time, String gametoken, String Sessid, String openid) {

		// Copies the fields into a LoginMessageinfo and posts it as what 1 to CXWSDK.handler
		// instead of this class's own handler.
		LoginMessageinfo lm = new LoginMessageinfo();

		lm.setMsg(msg);

		lm.setResult(result);

		lm.setTime(time);

		lm.setGametoken(gametoken);

		lm.setUid(uid);

		lm.setSessid(Sessid);

		lm.setOpenid(openid);

		Message message = new Message();
		message.obj = lm;
		message.what = 1;
		CXWSDK.handler.sendMessage(message);
	}
	//购买游戏道具
	public void fusionPay(final PaymentInfo payinfo) {

		WZSDK.get().startFusionPay(mContext, AppConfig.appId,
				AppConfig.appKey, ver_id,"",
				payinfo.getBillno(), payinfo.getAmount(), payinfo.getExtrainfo(),
				payinfo.getServerid(), payinfo.getIstest(), payinfo.getRolename(),
				payinfo.getRolelevel(), payinfo.getRoleid(),
				new ApiRequestListener() {

					@Override
					public void onSuccess(Object data) {
						// On a true result, the server's payself flag and order id, plus the
						// product id from the caller's PaymentInfo, are packed into an
						// RhPymentInfo and posted as code 22 for handleControl. A false result, a
						// null reply or an error posts a code-7 toast instead.
						if (data != null) {
							Fgpy fgpy = (Fgpy) data;
							if (fgpy.isResult()) {
								RhPymentInfo pi = new RhPymentInfo();
								pi.setPayself(fgpy.getPayself());

								pi.setBillno(fgpy.getOrderid());

								pi.setProductId(payinfo.getProductid());

								sendData(22, pi, mHandler);
							} else {
								sendData(7, fgpy.getMsg(), mHandler);
							}
						} else {
							sendData(7, "网络连接失败，请检查您的网络连接!", mHandler);
						}
					}

					@Override
					public void onError(int code) {
						sendData(7, "网络连接失败，请检查您的网络连接!", mHandler);
					}
				});
	}
	//订单确认发货通知
	public void fusionOrderNotifier(Activity activity,String purchaseToken,String quantity,
									String extra1, String extra2){

		// The purchase token is consumed only after a non-null server reply. A null reply does
		// nothing, and an error shows a code-20 toast, so in both cases the purchase stays
		// unconsumed.
		WZSDK.get().startFusionVerBack(mContext, AppConfig.appId,
				AppConfig.appKey, ver_id,
				AppConfig.huawei_app_id,AppConfig.huawei_app_secret,
				purchaseToken,quantity,extra1,extra2,
				new ApiRequestListener() {
					@Override
					public void onSuccess(Object data) {
						if (data != null) {
							Msg msg = (Msg) data;
							Log.d(TAG, msg.getMsg());
							FusionSdk.getInstance().consumeOwnedPurchase(activity,purchaseToken );
							// 成功
						}
					}

					@Override
					public void onError(int code) {
						sendData(20, "网络连接失败，请检查您的网络连接!", mHandler);
					}
				});
	}



}
