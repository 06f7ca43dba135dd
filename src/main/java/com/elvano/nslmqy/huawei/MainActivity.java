/*
 * Hosts a web game in a full-screen WebView and connects it to CXWSDK for agreement, permissions,
 * login, payment and exit. onCreate reads app.properties, sets up the WebView and loads the
 * logged-out page, then shows the user agreement. Agreeing leads to a permission request; refusing
 * skips it; either way initInterface runs, and its success calls toLogin. A successful login
 * stores uid, token, time and session id, then calls login() again, which now builds the game URL.
 * The page calls back through WebAppInterface, and each lifecycle callback is forwarded to CXWSDK.
 */
package com.elvano.nslmqy.huawei;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.example.cxwrysdk.common.ApiListenerInfo;
import com.example.cxwrysdk.common.CXWActivity;
import com.example.cxwrysdk.common.CXWSDK;
import com.example.cxwrysdk.common.ExitListener;
import com.example.cxwrysdk.common.InitListener;
import com.example.cxwrysdk.common.UserApiListenerInfo;
import com.example.cxwrysdk.model.LoginMessageinfo;
import com.example.cxwrysdk.model.PaymentInfo;
import com.example.cxwrysdk.view.UserAgreementDialog;
import com.hb.dialog.myDialog.MyAlertDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class MainActivity extends CXWActivity {

    private static final  String TAG = "MainActivity";
    private WebView mWebView;
    /**
     * The visibility listener sets this to true when the navigation bar appears.
     * onWindowFocusChanged then hides the bar again, and initFullScreen clears the flag.
     */
    private Boolean isShowNavigation = false;

    /**
     * These four fields are filled only by a successful toLogin callback. An empty _gametoken
     * makes login() load the logged-out page instead of the game.
     */
    private String _sessid;
    private String _time;
    private String _uid;
    private String _gametoken;

    /**
     * These are read from app.properties in initConfig. A key missing from the file leaves its
     * field null.
     */
    private String gameUrl;
    private String channelId;
    private String loginOutUrl;
    private String gameVersion;
    /**
     * This defaults to true and is overwritten by initConfig. initWebView forces it to false below
     * Lollipop.
     */
    private Boolean useCache = true;
    private Boolean clearCache = false;

    private Properties properties;
    private WebAppInterface jsInterface;

    /**
     * Set before the SDK init call so a second call made while init is pending returns at once. It
     * is cleared on init failure and on logout so init can run again.
     */
    private boolean _initInterfaceDone = false;

    /**
     * 动态权限
     */
    static final String[] PERMISSION1 = {
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * These storage permissions are requested only when the page asks openCache to turn caching
     * on.
     */
    static final String[] PERMISSION2 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Set when a login attempt starts and cleared on login error or logout. Success does not clear
     * it, so later toLogin calls are ignored until a logout.
     */
    private boolean _loginning=false;

    @SuppressLint({"NewApi", "SetJavaScriptEnabled", "LongLogTag", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"执行 MainActive的onCreate");
        // Keeps the screen from dimming while the activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_game_main);
        mWebView = findViewById(R.id.webView);


        /**
         * 监听导航栏出现
         */
        initListenerUIChange();
        // The WebView is configured and the logged-out page starts loading before CXWSDK.onCreate
        // and the agreement dialog.
        initGame();
        CXWSDK.onCreate(this);
        userAgreement();
        /** 切换账号 */
        CXWSDK.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object data) {
                super.onLogout(data);
                // All three guards are reset before toLogin so the new attempt is not blocked.
                // With _gametoken null, a later login() falls back to the logged-out URL.
                _initInterfaceDone=false;
                _gametoken=null;
                _loginning=false;
                toLogin();

                Log.d(TAG,"byh-sc平台切换账号");

                Log.i("kk", "切换账号");
            }
        });
    }


    private void initGame() {
        Log.d(TAG,"执行 MainActive的initConfig");
        // initConfig must come first: initWebView reads useCache and clearCache, and login() reads
        // the URLs and channel id loaded here.
        initConfig();
        Log.d(TAG,"执行 MainActive的initWebView");
        initWebView();
        login();
    }


    /**
     * 初始化配置
     */


    private void initConfig() {
        properties = new Properties();
        try {
            // The file comes from the APK's assets. useCache and clearCache are true for any value
            // other than "0"; for example, useCache=1 enables caching and clearCache=0 keeps
            // existing cache.
            properties.load(this.getAssets().open("app.properties"));

            gameUrl = (String) properties.get("gameUrl");
            channelId = (String) properties.get("channelId");
            loginOutUrl = (String) properties.get("loginOutUrl");
            gameVersion = (String) properties.get("gameVersion");
            useCache = !((String) properties.get("useCache")).equals("0");
            clearCache = !((String) properties.get("clearCache")).equals("0");
        } catch (IOException e) {
            e.printStackTrace();
            // On a load failure the fields keep their defaults. The dialog offers only a restart
            // or an exit, and tapping outside does not close it.
            new MyAlertDialog(this).builder()
                    .setCanceledOnTouchOutside(false)
                    .setTitle("提示")
                    .setMsg("配置加载错误")
                    .setPositiveButton("重启", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            restart();
                        }
                    })
                    .setNegativeButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exit();
                        }
                    }).show();
        }
    }


    /**
     * 持续监听 导航栏 出现 要重新隐藏导航
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-hiding happens only when the window regains focus and the listener has seen the bar
        // become visible.
        if (hasFocus && isShowNavigation) {
            initFullScreen();
        }
    }

    private void initListenerUIChange() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener((new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A clear HIDE_NAVIGATION bit means the system shows the navigation bar.
                if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                    /**
                     * 导航栏出现
                     */
                    isShowNavigation = true;
                } else {
                    isShowNavigation = false;
                }
            }
        }));
    }

    private void initFullScreen() {
        // 设置全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // On API 28 and later the content may extend into the short-edge display cutout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            getWindow().getAttributes().layoutInDisplayCutoutMode=
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        isShowNavigation = false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void restart() {
        // The fresh MainActivity is requested before this process is killed, so the launch request
        // has already reached the system.
        Intent intent=new Intent(this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled", "LongLogTag", "ClickableViewAccessibility"})
    private void initWebView() {

        // Every navigation goes through the cache interceptor's loadUrl. Returning true stops the
        // WebView from loading the URL itself.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, request.getUrl().toString());
                return true;
            }

            @SuppressWarnings("all")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebViewCacheInterceptorInst.getInstance().loadUrl(mWebView, url);
                return true;
            }

            @SuppressWarnings("unchecked")
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // Each resource request is offered to the interceptor, and its answer passes
                // through WebResourceResponseAdapter.adapter. This request-object overload is used
                // from Lollipop on; the String overload below serves older releases.
                return WebResourceResponseAdapter.adapter(WebViewCacheInterceptorInst.getInstance()
                        .interceptRequest(request));
            }

            @SuppressWarnings("all")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return WebResourceResponseAdapter.adapter(WebViewCacheInterceptorInst.getInstance()
                        .interceptRequest(url));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d("WebViewClient", "onReceivedError");

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                }
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            View myNormalView ,myVideoView;
            CustomViewCallback callback;

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @SuppressLint("NewApi")
            @Override
            public void onHideCustomView() {
                // 退出全屏方法
                if (null != callback) {
                    callback.onCustomViewHidden();
                    callback = null;
                }

                if (null != myVideoView) {
                    ViewGroup parent = (ViewGroup) myVideoView.getParent();
                    parent.removeView(myVideoView);
                    parent.addView(myNormalView);
                }
            }


            @SuppressLint("NewApi")
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

            }

            @SuppressLint("NewApi")
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is confirmed at once and no dialog is shown, so page script blocked on
                // alert() continues immediately.
                result.confirm();
                return true;
            }
        });
        //设置WebView的一些信息
        WebSettings settings = mWebView.getSettings();
        // 设置是否支持访问文件
        settings.setAllowFileAccess(true);
        // 设置排版引擎（NARROW_COLUMNS自适应显示，容纳所有文本）
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置是否支持变焦
        settings.setSupportZoom(true);
        // 设置是否支持变焦缩放内建控件
        settings.setBuiltInZoomControls(true);
        // Lets the page's viewport meta tag set the layout width.
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);

        // From Jelly Bean on, pages loaded from file URLs may read content from any origin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        // The request-object interception above needs Lollipop, so caching is turned off on older
        // releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            useCache = false;
        }
        if (!useCache) {
            // When useCache is false, the interceptor's forced mode is turned off.
            WebViewCacheInterceptorInst.getInstance().enableForce(false);
        }
        if (clearCache) {
            // With clearCache set, the shared cache is wiped each time the activity starts.
            WebViewCacheInterceptorInst.getInstance().clearCache();
        }

        //让web调用原生的方法，WebAppInterface为方法类。
        jsInterface = new WebAppInterface(this);
        // The page reaches WebAppInterface through the global JavaScript name shunChenSDK.
        mWebView.addJavascriptInterface(jsInterface, "shunChenSDK");
    }

    public void callJs(String key, String data) {
        // The key and data are placed inside single quotes without escaping; for example,
        // callJs("pay", "ok") runs javascript:androidCallJsMethod('pay','ok'). The callback only
        // logs what the script returns.
        String url = "javascript:androidCallJsMethod('" + key + "','" + data + "')";
        mWebView.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.e(TAG, "收到js 回调： " + value);
            }
        });

    }

    public void login() {
        String url="";
        // With no token, the URL is loginOutUrl plus "?hideBtn=false". With a token, it is
        // gameUrl?uid=…&gametoken=…&time=…&sessid=…&channelId=… using the stored login fields.
        if((TextUtils.isEmpty(_gametoken))){
            url = loginOutUrl+"?hideBtn="+false;
            Log.d(TAG,"byh-sc loginOut webView");
            Log.d(TAG,"执行MainActive .loginOut webView Set url=" + url);
        }else{
            Log.d(TAG,"byh-sc login webView");
            url = gameUrl
                    + "?uid=" + _uid
                    + "&gametoken=" + _gametoken
                    + "&time=" + _time
                    + "&sessid=" + _sessid
                    + "&channelId=" + channelId;

            Log.d(TAG,"执行MainActive .login webView Set url=" + gameUrl);

        }
        mWebView.loadUrl(url);
        // The URL and the WebView's user-agent string are also passed to the cache interceptor.
        // Full-screen mode is applied again after each load.
        WebViewCacheInterceptorInst.getInstance().loadUrl(url, mWebView.getSettings().getUserAgentString());
        initFullScreen();
    }

    public void upGameData(){
        HashMap<String, Object> extraInfo = new HashMap<String, Object>();
        // The current time in milliseconds is sent under "#event_time" with the "#updata" event.
        extraInfo.put("#event_time", System.currentTimeMillis());
        CXWSDK.tapUpGameData("#updata", extraInfo);
    }

    private void initInterface() {
        if(_initInterfaceDone){
            return;
        }
        _initInterfaceDone=true;
        Log.d(TAG,"byh-sc显示平台登录按钮");
        // Success moves straight on to toLogin. Failure resets the guard, so another initInterface
        // call can retry.
        CXWSDK.initInterface(this, new InitListener() {
            //初始化失败的回调
            @Override
            public void fail(String msg) {
                _initInterfaceDone=false;
                Log.d(TAG,"byh-sc显示平台登录按钮失败");
                Toast.makeText(MainActivity.this, "平台初始化失败", Toast.LENGTH_LONG).show();
            }
            //初始化成功的回调
            @Override
            public void Success(String msg) {
                Log.d(TAG,"byh-sc显示平台登录按钮成功");
                Log.i("kk", msg);
                toLogin();
            }
        });
    }
    private void userAgreement() {
        Log.d(TAG,"byh-sc显示用户协议");
        /**
         * 创建一个协议弹出框体
         */
        CXWSDK.showUserAgreementDialog(this, true, new UserAgreementDialog.DialogCallBack() {
            @Override
            public void onAgree() {
                Log.d(TAG,"byh-sc同意用户协议");
                getPermission();
            }
            @Override
            public void onRefuse() {
                Log.d(TAG,"byh-sc拒绝用户协议");
                initInterface();
            }
        });
    }
    public void getPermission() {
        Log.d(TAG,"byh-sc申请权限");
        /**
         * 获取权限
         * 如果要请求其他权限就传入权限数组，如Manifest.permission.CALL_PHONE等~
         */
        CXWSDK.getPermission(true, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Log.d(TAG,"byh-sc已授予的权限列表");
                for (String list : permissionsGranted) {
                    Log.i("CXWSDK", "getPermission.onGranted: "+list);
                }
                initInterface();
            }
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                Log.d(TAG,"byh-sc已拒绝的权限列表");
                for (String list : permissionsDeniedForever) {
                    Log.i("CXWSDK", "getPermission.onDenied  list: "+list);
                }
                for (String list : permissionsDenied) {
                    Log.i("CXWSDK", "getPermission.onDenied  list1: "+list);
                }
                initInterface();
            }
        },PERMISSION1);
    }

    public void openCache(boolean pOpen){
        // Asking for the current value does nothing. Turning caching off takes effect at once;
        // turning it on waits for the storage permissions, and on denial the flag stays false.
        if(UserData.getInstance().userCache==pOpen){
            return;
        }

        if (false==pOpen){
            UserData.getInstance().userCache=false;
        }else{
            CXWSDK.getPermission(true, new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    UserData.getInstance().userCache=true;
                }
                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                }
            },PERMISSION2);
        }
    }

    public void toLogin() {
        if(_loginning ){
            return;
        }
        _loginning=true;
        // Each new login attempt turns caching on, which opens App's per-request gate.
        UserData.getInstance().userCache=true;

        Log.d(TAG,"byh-sc平台登录");
        CXWSDK.login(this, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG,"byh-sc平台登录成功");

                // If the callback brings null data, nothing is stored and _loginning stays true.
                if(data!=null){
                    LoginMessageinfo loginMessageinfo = (LoginMessageinfo) data;

                    String result=loginMessageinfo.getResult();
                    String msg=loginMessageinfo.getMsg();
                    String gametoken=loginMessageinfo.getGametoken();
                    String time=loginMessageinfo.getTime();
                    String uid=loginMessageinfo.getUid();
                    String sessid=loginMessageinfo.getSessid();

                    Log.i("kk", "登录结果：" + "result="+result+"\t"+"msg="+msg+"\t"+"time="+time
                            +"\t"+"uid="+uid);

                    // The values are stored before login() because it builds the game URL from
                    // them.
                    _uid=uid;
                    _gametoken=gametoken;
                    _time=time;
                    _sessid=sessid;
                    login();
                }
            }
            @Override
            public void onError(int code) {
                // Clearing the guard on error lets the page's toLogin retry.
                _loginning=false;
            }

        });
    }



    /**
     * 游戏上报数据
     *
     * @param s
     */
    public void roleBt(String s) {
        // Null, empty and the literal "undefined" from the page are ignored. Otherwise the JSON is
        // parsed, and each key missing from it reaches setExtData as null.
        if (s == null || s.equals("") || s.equals("undefined")) {
            return;
        }
        JSONObject data = JSONObject.parseObject(s);
        String scene_Id = data.getString("scene_Id");//	场景ID
        String roleId = data.getString("roleId"); //角色id
        String roleName = data.getString("roleName"); //角色名
        String rolelevel = data.getString("rolelevel"); //角色等级
        String zoneId = data.getString("zoneId"); //角色所在区服ID
        String zoneName = data.getString("zoneName"); //角色所在区服名
        String balance = data.getString("balance"); //	角色余额
        String Vip = data.getString("Vip"); //	角色VIP等级
        String partyName = data.getString("partyName");//	角色所在帮派名称
        String roleCtiem = data.getString("roleCtiem"); //	角色创建时间
        String roleLeveMTimE = data.getString("roleLeveMTimE");//角色等级变化时间
        CXWSDK.setExtData(MainActivity.this, scene_Id, roleId, roleName, rolelevel, zoneId, zoneName, balance, Vip, partyName, roleCtiem, roleLeveMTimE);
    }

    /**
     * 充值
     *
     * @param s
     */
    public void toPay(String s) {
        // This uses the same input guard as roleBt. Agent is set to an empty string, and every
        // other field is copied from the page's JSON by key.
        if (s == null || s.equals("") || s.equals("undefined")) {
            return;
        }
        JSONObject data = JSONObject.parseObject(s);

        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAgent("");
        paymentInfo.setAmount(data.getString("amount"));
        paymentInfo.setBillno(data.getString("billno"));
        paymentInfo.setExtrainfo(data.getString("extrainfo"));
        paymentInfo.setSubject(data.getString("subject"));
        paymentInfo.setIstest(data.getString("istest"));
        paymentInfo.setRoleid(data.getString("roleid"));
        paymentInfo.setRolename(data.getString("rolename"));
        paymentInfo.setRolelevel(data.getString("rolelevel"));
        paymentInfo.setServerid(data.getString("serverid"));
        paymentInfo.setUid(data.getString("uid"));

        paymentInfo.setProductid(data.getString("productid"));

        // The payment result callback only logs; nothing is reported back to the page here.
        CXWSDK.payment(this, paymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if(data!=null){
                    Log.i("kk", "充值界面关闭"+data.toString());
                }
            }
        });
        Log.d(TAG,"调起支付"+s);
    }


    public void exit(){
        // The activity is finished and the process exits only on ExitSuccess. The fail callback
        // does nothing, so the app keeps running.
        CXWSDK.exit(this, new ExitListener() {
            @Override
            public void ExitSuccess(String msg) {
                MainActivity.this.finish();
                CXWSDK.onDestroy(MainActivity.this);
                System.exit(0);
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and starts the same exit confirmation as exit().
        if(keyCode==KeyEvent.KEYCODE_BACK){
            CXWSDK.exit(MainActivity.this, new ExitListener() {
                @Override
                public void ExitSuccess(String msg) {
                    MainActivity.this.finish();
                    CXWSDK.onDestroy(MainActivity.this);
                    System.exit(0);
                }

                @Override
                public void fail(String msg) {

                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        LogUtils.i(TAG,"onRestart");
        super.onRestart();
        CXWSDK.onRestart(this);
    }

    @Override
    protected void onStart() {
        LogUtils.i(TAG,"onStart");
        super.onStart();
        // Full-screen mode is applied again each time the activity becomes visible.
        initFullScreen();
        CXWSDK.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CXWSDK.onResume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CXWSDK.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        LogUtils.i(TAG,"onPause");
        super.onPause();
        CXWSDK.onPause(this);
    }

    @Override
    protected void onStop() {
        LogUtils.i(TAG,"onStop");
        super.onStop();
        CXWSDK.onStop(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CXWSDK.onActivityResult(this,requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        LogUtils.i(TAG,"onDestroy");
        super.onDestroy();
        CXWSDK.onDestroy(this);
    }
}
