/*
 * Wraps the static TapDB analytics SDK behind one lazily created instance obtained from get().
 * init hands the context, app id and channel to TapDB.init, the setters forward user, name, level
 * and server to TapDB, and the other methods each send one named event with a JSONObject payload.
 * Most payloads start from getJoTime, which stamps #event_time with the current clock, and add a
 * uid field. Every public method other than upGameData returns the shared instance, so calls can
 * be chained.
 */
package com.example.cxwrysdk.utils;

import android.content.Context;
import android.util.Log;

import com.example.cxwrysdk.config.AppConfig;
import com.tds.tapdb.sdk.TapDB;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TapDBUtils {
    private final String TAG ="Tap上报工具 TapDBUtils";
    /**
     * Single shared instance, created on the first get() and returned by the chaining methods.
     */
    private static TapDBUtils utils;
    private TapDBUtils(){}
    public static TapDBUtils get() {
        if (utils == null) { utils = new TapDBUtils(); }
        return utils;
    }
    private JSONObject getJoTime(){
        JSONObject  jo = new JSONObject();
        // Event time is the current wall-clock time in milliseconds since the epoch.
        try { jo.put("#event_time", new Date().getTime());
        } catch (JSONException e) { e.printStackTrace(); }
        return jo;
    }
    /**
     * All tracing goes to Log.e under one tag, so it shows at error level in logcat.
     */
    private void log(String infor){ Log.e(TAG, "log: " + infor); }

    /**游戏内的数据上报*/
    public void upGameData(String eventId, HashMap<String, Object> properties) throws JSONException {
        // #event_time and #user_id are put first, so a property using either key overwrites them.
        JSONObject jsonObject = getJoTime();
        jsonObject.put("#user_id", AppConfig.uid);
        Object o;
        for (String key : properties.keySet()) {
            o = properties.get(key);
            log("key:" + key +" vlaue:"+o);
            // Only String, Boolean, Integer and Long values are copied; others, such as Double or
            // null, are dropped without notice. Integer and Long are re-parsed from their text,
            // which yields the same value.
            if (o instanceof String) { jsonObject.put(key, o);continue; }
            if (o instanceof Boolean) { jsonObject.put(key, o);continue; }
            if (o instanceof Integer) { jsonObject.put(key, Integer.parseInt(o.toString()));continue; }
            if (o instanceof Long) {  jsonObject.put(key, Long.parseLong(o.toString()));continue; }
        }
        TapDB.trackEvent(eventId, jsonObject);
    }

    /**初始化*/
    public TapDBUtils init(Context context, String tap_appid, String channel) {
        log("初始化  init: tap_appid   " + tap_appid);
        TapDB.init(context, tap_appid, channel, "1.2.0");
        // Returns utils rather than this; they are the same object when the call is reached
        // through get().
        return utils;
    }
    /**用户账号设置*/
    public TapDBUtils setUser(String userId) {
        log("设置账号  setUser: userId" + userId);
        TapDB.setUser(userId);
        return utils;
    }
    public TapDBUtils clearUser() {
        TapDB.clearUser();
        return utils;
    }
    public TapDBUtils setName(String name) {
        log(" 名称 setName: name"+name);
        TapDB.setName(name);
        return utils;
    }
    public TapDBUtils setLevel(int level) {
        TapDB.setLevel(level);
        return utils;
    }
    public TapDBUtils setServer(String server) {
        TapDB.setServer(server);
        return utils;
    }
    /**登录事件*/
    public TapDBUtils startLogin() {
        log("startLogin  打开登录窗口");
        TapDB.trackEvent("#login_open", getJoTime());
        return utils;
    }
    public TapDBUtils loginState(boolean state) {
        log("loginstate 登录状态 " + state);
        // Unlike the open events, state events start from a bare JSONObject, so they carry
        // #event_state but no #event_time.
        JSONObject state1 = new JSONObject();
        try {
            state1.put("#event_state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TapDB.trackEvent("#login_state", state1);
        // A successful login also sends a second, empty user_login event after #login_state.
        if (state)
            TapDB.trackEvent("user_login",new JSONObject());
        return utils;
    }
    /**注册事件*/
    public TapDBUtils startRegister(){
        log("startRegister 打开注册窗口");
        TapDB.trackEvent("#register_open",getJoTime());
        return utils;
    }
    public TapDBUtils startFastRegister(){
        log("startFastRegister " +
                "  打开快速注册窗口");
        TapDB.trackEvent("#register_fast_open",getJoTime());
        return utils;
    }
    /**
     * registerState and registerFastState differ only in the event name, #register_state or
     * #register_fast_state.
     */
    public TapDBUtils registerState(boolean b){
        log("registerState  " +
                " 注册状态" + b);
        JSONObject state1 = new JSONObject();
        try {
            state1.put("#event_state", b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TapDB.trackEvent("#register_state",state1);
        return utils;
    }
    public TapDBUtils registerFastState(boolean b){
        log("registerFastState  " +
                " 快速注册状态" );
        JSONObject state1 = new JSONObject();
        try {
            state1.put("#event_state", b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TapDB.trackEvent("#register_fast_state",state1);
        return utils;
    }
    /**app账号退出事件*/
    public TapDBUtils appExit(String s){
        log("appExit   " +
                " 退出app");
        try {
            // The user id goes under plain uid here, while the later events use #uid.
            TapDB.trackEvent("#app_exit",getJoTime().put("uid",s));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return utils;
    }

    /**支付事件*/
    public  TapDBUtils startPay(String code) {
        log("startPay  " +
                " 打开支付弹窗");
        try {
            // The pay code is sent under the #uid key.
            TapDB.trackEvent("#pay_open", getJoTime().put("#uid", code));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**支付事件*/
    public  TapDBUtils startPayConfirm(String uid) {
        log("startPayConfirm" +
                "   打开支付确认弹窗");
        try {
            TapDB.trackEvent("#pay_confirm_open", getJoTime().put("#uid", uid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**实名事件*/
    public  TapDBUtils startRealName(String uid) {
        log("startPayConfirm  " +
                "  打开实名认证弹窗");
        try {
            TapDB.trackEvent("#realname_open", getJoTime().put("#uid", uid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**
     * Sends #realname_state with the uid only, with no success flag, unlike the login and register
     * state events.
     */
    public  TapDBUtils realNameState(String uid) {
        log("startPayConfirm" +
                "   完成实名认证");
        try {
            TapDB.trackEvent("#realname_state", getJoTime().put("#uid", uid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**个人信息事件*/
    public  TapDBUtils openUserInfo(String uid) {
        log("openUserInfo    " +
                "进入个人信息页面");
        try {
            TapDB.trackEvent("#open_user_info", getJoTime().put("#uid", uid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**订单信息事件*/
    public  TapDBUtils openOrderInfo(String uid) {
        log("openOrderInfo  " +
                " 进入订单页面");
        try {
            TapDB.trackEvent("#open_order_info", getJoTime().put("#uid", uid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**用户信息*/
    public  TapDBUtils upDataInfo(String uid) {
        log("upDataInfo  " +
                " 上传用户信息");
        try {
            TapDB.trackEvent("#updata_info", getJoTime().put("#uid", uid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return utils;
    }

    /**支付额度*/
    public  TapDBUtils paySum(String uid, String paysum, boolean state) {
        log("pay_sum   " +
                "支付额度" + paysum+
                "   状态 " + state);

        // On success an empty charge event is sent before #pay_sum, while a failed payment sends
        // only #pay_sum.
        if (state)
            TapDB.trackEvent("charge",new JSONObject());
        try {
            // The amount stays the caller's string, unparsed, and state is repeated as
            // #event_state.
            TapDB.trackEvent("#pay_sum", getJoTime().put("#uid", uid)
                    .put("#pay_amount", paysum)
                    .put("#event_state", state));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return utils;
    }
}
