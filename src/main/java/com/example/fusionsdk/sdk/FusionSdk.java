/*
 * Bridges a game to the mobile services SDK and a separate fusion backend, from service init and
 * sign-in through payment and delivery. A singleton holds the shared state: the player id, the
 * FusionRequest built by initFusionRequest and the last order amount. initSdk runs the
 * game-service init and shows the floating window. initFusionRequest must run before sign-in,
 * ordering or delivery, because those paths call mRequest. Sign-in tries a silent login, falls
 * back to an interactive one, then sends the signed player data to the backend. After that it
 * queries owned consumables, and each purchase whose signature checks out and whose state is
 * PURCHASED is reported to the backend.
 */
package com.example.fusionsdk.sdk;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.cxwrysdk.common.CXWSDK;
import com.example.cxwrysdk.common.ExitListener;
import com.example.cxwrysdk.common.InitListener;
import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.model.PaymentInfo;
import com.example.cxwrysdk.utils.TapDBUtils;
import com.example.fusionsdk.model.SignInCenter;
import com.example.fusionsdk.utils.CipherUtil;
import com.example.fusionsdk.utils.ExceptionHandle;
import com.example.fusionsdk.utils.HashmapToJson;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class FusionSdk {

    /**
     * Content provider queried by getReferrer with this app's package name as the selection
     * argument; only the first row is read.
     */
    private static final String REFERRER_PROVIDER_URI =
            "content://com.huawei.appmarket.commondata/item/5";

    private static final int HEARTBEAT_TIME = 15 * 60 * 1000;

    /**
     * Created lazily by getInstance and shared by every caller, so playerId, mRequest and amount
     * are global to the process.
     */
    private static FusionSdk mSdk;

    /**
     * Set only when getCurrentPlayer succeeds; reportRoleInfo returns early while it is still
     * empty.
     */
    private String playerId;

    /**
     * Stays null until initFusionRequest runs, so login completion, ordering and delivery all
     * depend on that call having happened first.
     */
    private FusionRequest mRequest;

    private String sessionId = null;

    private static final String TAG = "FusionSdk";

    /**
     * Becomes true only in the init success callback, and showFloatWindowNewWay does nothing until
     * then.
     */
    private boolean hasInit = false;

    /**
     * Written by fusionCommitOrderRequest and read by pay only for the paySum statistics, so pay
     * reports whichever amount the last order stored, or the empty string before any order.
     */
    private String amount = "";

    private FusionSdk() {
    }

    /**
     * No locking is used; the first caller creates the instance and later calls return the same
     * object.
     */
    public static FusionSdk getInstance() {
        if (mSdk == null) {
            mSdk = new FusionSdk();
        }

        return mSdk;
    }

    /**
     * Starts game-service init with the default game auth parameters and an anti-addiction
     * callback; the outcome arrives asynchronously in the listeners below. The resource loader
     * gets the activity before init starts.
     */
    public void initSdk(final Activity activity) {
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(activity);

        ResourceLoaderUtil.setmContext(activity);

        appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                // When the anti-addiction check asks the game to exit, a successful CXWSDK exit
                // finishes the activity, calls CXWSDK.onDestroy and ends the VM; a failed exit is
                // ignored.
                CXWSDK.exit(activity, new ExitListener() {
                    @Override
                    public void ExitSuccess(String message) {
                        activity.finish();
                        CXWSDK.onDestroy(activity);
                        System.exit(0);
                    }

                    @Override
                    public void fail(String s) {

                    }
                });
            }
        })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The flag is set before the call below, because showFloatWindowNewWay checks it
                // and would otherwise skip the window.
                hasInit = true;
                showFloatWindowNewWay(activity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int statusCode = apiException.getStatusCode();
                    Log.e(TAG, "---statusCode---:" + statusCode);
                    // Only two status codes change the flow: 7401 finishes the activity and kills
                    // the process, and 907135003 calls initSdk again with the same activity. Any
                    // other code, or an exception that is not an ApiException, is only logged or
                    // ignored.
                    if (statusCode == 7401) {
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } else if (statusCode == 907135003) {
                        Log.e(TAG, "---initSdk---");
                        initSdk(activity);
                    }
                }
            }
        });
    }

    /**
     * The referrer is read synchronously from the content provider first, so an empty string is
     * passed to fusionInit when no row exists.
     */
    public void initFusionRequest(Context context, InitListener listener) {
        String referrer = getReferrer(context);
        mRequest = new FusionRequest(context);
        mRequest.fusionInit(referrer, listener);
    }

    public void checkUpdate(Context context) {
        // The context is cast straight to Activity, so passing any other Context throws
        // ClassCastException.
        final Activity apiActivity = (Activity) context;
        AppUpdateClient client = JosApps.getAppUpdateClient(apiActivity);
        client.checkAppUpdate(context, new UpdateCallBack(apiActivity));
    }

    public void showFloatWindowNewWay(Activity activity) {
        if (hasInit) {
            Games.getBuoyClient(activity).showFloatWindow();
        }
    }

    public void hideFloatWindowNewWay(Activity activity) {
        Games.getBuoyClient(activity).hideFloatWindow();
    }

    private Handler handler;

    /**
     * Tries a silent sign-in first. On success the account goes to SignInCenter and
     * getCurrentPlayer continues the login. On failure the interactive flow in signInNewWay takes
     * over.
     */
    public void login(final Activity activity) {
        HuaweiIdAuthService authService =
                HuaweiIdAuthManager.getService(activity, getHuaweiIdParams());
        Task<AuthHuaweiId> signInTask = authService.silentSignIn();

        signInTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                SignInCenter.get().updateAuthHuaweiId(authHuaweiId);
                getCurrentPlayer(activity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Every silent-login failure is posted to CXWSDK.handler as message 0 carrying the
                // exception, before any fallback is attempted.
                Message message = new Message();
                message.what = 0;
                message.obj = e;
                CXWSDK.handler.sendMessage(message);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.d(TAG, "signIn failed:" + apiException.getStatusCode());
                    // Only ApiException failures open the interactive sign-in; other exception
                    // types stop after the message above.
                    signInNewWay(activity);
                }
            }
        });
    }

    public void signInNewWay(Activity activity) {
        HuaweiIdAuthParams authParams = getHuaweiIdParams();
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(activity, authParams);
        // The result comes back to the host activity's onActivityResult with request code 3000,
        // which must hand the Intent to handleSignInResult to finish the login.
        activity.startActivityForResult(authService.getSignInIntent(), 3000);
    }

    /**
     * Parses the JSON that the sign-in activity places in the HUAWEIID_SIGNIN_RESULT extra. A null
     * intent, an empty extra or a JSON parse error only logs and ends the login silently.
     */
    public void handleSignInResult(Activity activity, Intent data) {
        if (data == null) {
            Log.d(TAG, "signIn inetnt is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            Log.d(TAG, "SignIn result is empty");
            return;
        }
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            // Status code 0 is the only success case; it then follows the same path as a silent
            // sign-in, storing the account and fetching the player.
            if (0 == signInResult.getStatus().getStatusCode()) {
                // 登录成功。
                // 获取帐号信息
                Log.d(TAG, "Sign in result: " + signInResult.toJson());
                SignInCenter.get().updateAuthHuaweiId(signInResult.getHuaweiId());
                getCurrentPlayer(activity);
            } else {
                Log.d(TAG, "Sign in failed: " + signInResult.getStatus().getStatusCode());
            }
        } catch (JSONException e) {
            Log.d(TAG, "Failed to convert json from signInResult.");
        }
    }

    public HuaweiIdAuthParams getHuaweiIdParams() {
        return new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    /**
     * Fetches the signed current player and packs its id, sign, timestamp and level with the app,
     * CP and public-key settings from AppConfig into one map. The map is serialized by
     * HashmapToJson and sent to fusionLogin.
     */
    public void getCurrentPlayer(final Activity activity) {
        PlayersClientImpl currentPlayerClient = (PlayersClientImpl) Games.getPlayersClient(activity);
        Task<Player> playerTask = currentPlayerClient.getCurrentPlayer();
        playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // 登录成功
                Log.d(TAG, "display:" + player.getDisplayName() + "\nopenId:" + player.getOpenId() + "\nunionId:" + player.getUnionId());
                playerId = player.getPlayerId();
                String gameAuthSign = player.getPlayerSign();
                String ts = player.getSignTs();
                // The key names and the constant "new" = 1 are the fields fusionLogin receives, so
                // renaming any of them changes what the backend is sent.
                HashMap<String, Object> map = new HashMap<>();
                map.put("playerId", playerId);
                map.put("appId", AppConfig.huawei_app_id);
                map.put("ts", ts);
                map.put("cpId", AppConfig.huawei_cp_id);
                map.put("playerSSign", gameAuthSign);
                map.put("playerLevel", player.getLevel());
                map.put("new", 1);
                map.put("public_key", AppConfig.huawei_game_public_key);
                HashmapToJson marshaller = new HashmapToJson();
                String tempSign = marshaller.toJson(map);

                // Throws NullPointerException if initFusionRequest has not run, since mRequest is
                // still null.
                mRequest.fusionLogin(tempSign);

                // Every successful login also rescans owned consumables from the first page (null
                // token), so purchases left undelivered earlier are reported again.
                queryPurchases(activity, null);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.d(TAG, "rtnCode:" + apiException.getStatusCode());
                    // Status codes 7400 and 7018 rerun initSdk; other failures are only logged and
                    // the login stops.
                    if (7400 == (apiException.getStatusCode()) || 7018 == (apiException.getStatusCode())) {
                        initSdk(activity);
                    }
                }
            }
        });
    }

    /**
     * Saves role, rank, area and society for the player id captured at login. Before that id is
     * set the call only logs and returns.
     */
    public void reportRoleInfo(Activity activity, String role, String rank, String area, String society) {
        if (TextUtils.isEmpty(playerId)) {
            Log.d(TAG, "GetCurrentPlayer first.");
            return;
        }
        PlayersClient playersClient = Games.getPlayersClient(activity);
        AppPlayerInfo appPlayerInfo = new AppPlayerInfo();
        appPlayerInfo.area = area;
        appPlayerInfo.rank = rank;
        appPlayerInfo.role = role;
        // The library field is spelled sociaty, so the society argument is assigned to it under
        // that name.
        appPlayerInfo.sociaty = society;
        appPlayerInfo.playerId = playerId;
        Task<Void> task = playersClient.savePlayerInfo(appPlayerInfo);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, "save player info successfully ");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.d(TAG, "rtnCode:" + apiException.getStatusCode());
                }
            }
        });
    }


    /***
     * 请求订单
     */
    public void fusionCommitOrderRequest(PaymentInfo paymentInfo) {
        // The amount is stored before the backend request, so a later pay call can report it in
        // its statistics.
        amount = paymentInfo.getAmount();
        mRequest.fusionPay(paymentInfo);
    }

    /***
     * 通过orderId创建消耗型商品订单并进行支付拉取
     *
     * @param productId 商品id
     * @param orderId 订单号，作为developerPayload传递
     */
    public void pay(final Activity activity, String productId, String orderId) {
        // Builds a consumable purchase request whose developer payload is the backend order id, so
        // the id comes back in the purchase data that deliverProduct reads.
        Log.d(TAG, "productId=" + productId + "\t orderId=" + orderId);
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        Log.d(TAG, "修改 productId=" + req.getProductId());
        req.setProductId(productId);
        req.setDeveloperPayload(orderId);
        Task<PurchaseIntentResult> task =
                Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(
                new OnSuccessListener<PurchaseIntentResult>() {
                    @Override
                    public void onSuccess(PurchaseIntentResult result) {
                        if (result == null) {
                            Log.e(TAG, "result is null");
                            return;
                        }
                        Status status = result.getStatus();
                        if (status == null) {
                            Log.e(TAG, "status is null");
                            return;
                        }
                        Log.d(TAG, result.toString());
                        // A purchase screen exists only when the status has a resolution. Its
                        // result returns to onActivityResult with request code 4002, where
                        // getPurchaseResultInfo can parse it.
                        if (status.hasResolution()) {
                            try {
                                // paySum is reported true before the payment screen is even shown,
                                // and reported false when launching it throws, when there is no
                                // resolution, or when the request fails.
                                TapDBUtils.get().paySum(AppConfig.uid, amount, true);
                                status.startResolutionForResult(activity, 4002);
                            } catch (IntentSender.SendIntentException exp) {
                                TapDBUtils.get().paySum(AppConfig.uid, amount, false);
                                Log.e(TAG, exp.getMessage());
                            }
                        } else {
                            TapDBUtils.get().paySum(AppConfig.uid, amount, false);
                            Log.e(TAG, "intent is null");
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                //---统计支付
                TapDBUtils.get().paySum(AppConfig.uid, amount, false);

                // ExceptionHandle.handle maps the failure to a return code, and 0 means there is
                // nothing more to do.
                int returnCode = ExceptionHandle.handle(activity, e);
                if (returnCode != 0) {
                    Log.e(TAG, "createPurchaseIntent, returnCode: " + returnCode);

                    // When the product is already owned, a fresh owned-purchase scan lets the
                    // undelivered purchase be delivered.
                    if (returnCode == OrderStatusCode.ORDER_PRODUCT_OWNED) {
                        queryPurchases(activity, null);
                    }
                }
            }
        });
    }

    /***
     * 查询用户支付成功但未发货的消耗商品
     */
    public void queryPurchases(final Activity activity, String continuationToken) {
        // Requests one page of owned consumables for the given continuation token, null for the
        // first page. Each item with its signature is passed to deliverProduct.
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        ownedPurchasesReq.setContinuationToken(continuationToken);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Obtain the order information.
                if (result == null) {
                    Log.e(TAG, " result is null");
                    return;
                }
                Log.i(TAG, "obtainOwnedPurchases, success");
                if (null != result.getInAppPurchaseDataList()) {
                    List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                    List<String> inAppSignature = result.getInAppSignature();
                    // Purchase data and signatures are paired by index, so the signature list must
                    // be at least as long as the data list or get throws.
                    for (int index = 0; index < inAppPurchaseDataList.size(); index++) {
                        // Confirm a payment.
                        String inAppPurchaseData = inAppPurchaseDataList.get(index);
                        String signature = inAppSignature.get(index);
                        // Check the signature.
                        deliverProduct(activity, inAppPurchaseData, signature);
                    }
                }
                // A non-empty token means another page exists; the method calls itself again from
                // the callback until a page comes back without a token.
                if (!TextUtils.isEmpty(result.getContinuationToken())) {
                    // 大于一页的数据，循环查询，获取所有的商品信息
                    queryPurchases(activity, result.getContinuationToken());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "obtainOwnedPurchases, type=" + ownedPurchasesReq.getPriceType() + ", " + e.getMessage());
                ExceptionHandle.handle(activity, e);
            }
        });
    }

    /***
     * 查询用户支付成功但未发货的消耗商品后调用，用于确认支付
     * 验签通过且已支付时通知服务端发货
     */
    public void deliverProduct(final Activity activity, String inAppPurchaseData, String signature) {
        // Delivery happens only when the purchase data verifies against the configured signing
        // public key; a failed check only logs.
        if (CipherUtil.doCheck(inAppPurchaseData, signature, AppConfig.huawei_sign_public_key)) {
            try {
                InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                String purchaseToken;
                String productId;
                String developerPayload;
                String orderID;
                int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                // Only the PURCHASED state notifies the backend. Cancelled, refunded and unknown
                // states fall through with nothing done.
                switch (purchaseState) {
                    case InAppPurchaseData.PurchaseState.PURCHASED:
                        purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
                        productId = inAppPurchaseDataBean.getProductId();
                        developerPayload = inAppPurchaseDataBean.getDeveloperPayload();
                        orderID = inAppPurchaseDataBean.getOrderID();
                        Log.i("TAG通知cp服务端发货:", "purchaseToken:" + purchaseToken + "\t" + productId + "\t" + developerPayload + orderID);
                        // The backend receives the token, product, developer payload (the order id
                        // set in pay) and platform order id. The purchase is not consumed here;
                        // consumeOwnedPurchase is a separate call that takes that token.
                        mRequest.fusionOrderNotifier(activity, purchaseToken, productId, developerPayload, orderID);
                        break;
                    case InAppPurchaseData.PurchaseState.CANCELED:
                        // The transaction has been cancelled.
                        break;
                    case InAppPurchaseData.PurchaseState.REFUNDED:
                        // The transaction is refunded.
                        break;
                    default:
                        break;
                }

            } catch (JSONException e) {
                Log.e("FusionSdk", "delivery:" + e.getMessage());
            }
        } else {
            Log.e("FusionSdk", "delivery:验签失败");
        }
    }

    /**
     * 消耗型商品的消耗操作
     * 消耗操作解释：可以理解为用户购买的钻石，打开钻石包之后需要使用一定的钻石，那么这个钻石就需要消耗掉
     * @param purchaseToken 在InAppPurchaseData或者OwnedPurchases对象中获得
     */
    public void consumeOwnedPurchase(final Activity activity, String purchaseToken) {
        // Consumes the purchase behind the token so the same consumable can be bought again. Both
        // outcomes are only logged, and the caller is not told the result.
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        req.setDeveloperChallenge("testConsume");
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // Consume success
                Log.i(TAG, "consumeOwnedPurchase success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The consumption fails. Process the error.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    Log.e(TAG, "consumeOwnedPurchase fail, IapApiException returnCode: " + returnCode);
                } else {
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Parses the Intent returned to request code 4002 into the payment result and its purchase
     * data.
     */
    public PurchaseResultInfo getPurchaseResultInfo(Activity activity, Intent data) {
        return Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
    }


    /**
     * Receives the update check started by checkUpdate and shows the update dialog only when the
     * callback carries upgrade info. The other callbacks only log or do nothing.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {
        private Activity apiActivity;

        private UpdateCallBack(Activity apiActivity) {
            this.apiActivity = apiActivity;
        }

        /**
         * 检测到新版本时弹出升级弹框
         */
        @Override
        public void onUpdateInfo(Intent intent) {
            // A null intent, or an extra that is not an ApkUpgradeInfo, is ignored, so no dialog
            // is shown.
            if (intent != null) {
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                if (info instanceof ApkUpgradeInfo) {
                    AppUpdateClient appsClient = JosApps.getAppUpdateClient(apiActivity);
                    // The dialog is shown on the activity that checkUpdate received, with false as
                    // the third argument.
                    appsClient.showUpdateDialog(apiActivity, (ApkUpgradeInfo) info, false);
                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
        }

        @Override
        public void onMarketStoreError(int responseCode) {}

        @Override
        public void onUpdateStoreError(int responseCode) {}
    }


    /**
     * Reads the referrer row for this package from the app-market content provider. Only column 0
     * is returned; click and install times are logged.
     */
    private String getReferrer(Context cnt) {
        String referrerCombine = "";
        Uri uri = Uri.parse(REFERRER_PROVIDER_URI);
        Cursor cursor = null;
        ContentResolver resolver = cnt.getContentResolver();

        String[] selectionArgs = {getPackageName(cnt)};
        Log.i(TAG, "packageName=" + selectionArgs[0]);
        try {
            // The cursor is closed in finally even when reading a column throws; an exception from
            // query itself still reaches the caller.
            cursor = resolver.query(uri, null, null, selectionArgs, null);

            if (null != cursor && cursor.moveToFirst()) {
                // Columns are read by position, so the provider must return referrer, click time
                // and install time in columns 0, 1 and 2.
                referrerCombine = cursor.getString(0);
                Log.i(TAG, "referrer=" + referrerCombine);
                String clickTime = cursor.getString(1);
                Log.i(TAG, "clickTime=" + clickTime);
                String installTime = cursor.getString(2);
                Log.i(TAG, "installTime=" + installTime);
            } else {
                Log.e(TAG, "referrer is null");
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        // Stays the empty string when the cursor is null or has no rows.
        return referrerCombine;
    }

    public String getPackageName(Context context) {
        try {
            // Looks the package up through the package manager, and any exception returns null,
            // which then becomes the selection argument in getReferrer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
