/*
 * Converts each endpoint's JSON body into a model object. Most methods read the top-level result
 * boolean and msg string first. Then, only when result is true, they copy fields from the nested
 * data object using opt getters, which turn a missing field into an empty string, zero or false
 * instead of throwing. Every method is declared to return Object, so callers of handleResponse
 * must cast to the model type that the matching method builds.
 */
package com.example.cxwrysdk.http;

import com.example.cxwrysdk.model.CertificationMsg;
import com.example.cxwrysdk.model.InitMsg;
import com.example.cxwrysdk.model.IsCertificationMsg;
import com.example.cxwrysdk.model.LoginMessage;
import com.example.cxwrysdk.model.Msg;
import com.example.cxwrysdk.model.PayConfig;
import com.example.cxwrysdk.model.PayData;
import com.example.cxwrysdk.model.PayMsg;
import com.example.cxwrysdk.model.UpdateApp;
import com.example.fusionsdk.model.Fgpy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {
    private static final String LOGTAG = "JSONParse";

    public static Object parseInitMsg(String json) throws JSONException {
        InitMsg model = new InitMsg();
        JSONObject jsonObject = new JSONObject(json);
        // optBoolean yields false when result is absent, so a body without it is treated as
        // failure and the data block is skipped.
        boolean result = jsonObject.optBoolean("result");
        model.setResult(result);
        model.setMsg(jsonObject.optString("msg"));
        if(result) {
            // optJSONObject returns null when data is missing or not an object, and the calls
            // below then throw NullPointerException. handleResponse catches this and returns null,
            // so a true result needs a data object.
            JSONObject data = jsonObject.optJSONObject("data");
            model.setToken(data.optString("token"));
            model.setSessid(data.optString("sessid"));
            model.setQq(data.optString("qq"));
            model.setPhone(data.optString("phone"));
            model.setFpwd(data.optString("fpwd"));
        }

        return model;
    }

    public static Object parseUpdateApp(String json) throws JSONException {
        UpdateApp model = new UpdateApp();
        JSONObject jsonObject = new JSONObject(json);
        boolean result = jsonObject.optBoolean("result");
        model.setResult(result);
        model.setMsg(jsonObject.optString("msg"));
        if(result) {
            JSONObject data = jsonObject.optJSONObject("data");
            model.setAnnouncemenstatus(data.optBoolean("announcemenstatus"));
            model.setAnnouncementurl(data.optString("announcementurl"));
            model.setUpdatecontent(data.optString("updatecontent"));
            model.setNewversion(data.optBoolean("newversion"));
            model.setVersionurl(data.optString("versionurl"));
            // Unlike the fields above, updatetype uses getString, which throws JSONException when
            // the key is missing, so the whole parse fails rather than leaving an empty value.
            model.setUpdatetype(data.getString("updatetype"));
        }

        return model;
    }

    public static Object parseRequestSMS(String json) throws JSONException {
        Msg model = new Msg();
        JSONObject jsonObject = new JSONObject(json);
        model.setResult(jsonObject.optBoolean("result"));
        model.setMsg(jsonObject.optString("msg"));
        return model;
    }

    /**
     * Shared by register, login and channel login responses. openid is filled from the field named
     * uniqid.
     */
    public static Object parseRegister(String json) throws JSONException {
        LoginMessage model = new LoginMessage();
        JSONObject jsonObject = new JSONObject(json);
        boolean result = jsonObject.optBoolean("result");
        model.setResult(result);
        model.setMsg(jsonObject.optString("msg"));
        if(result) {
            JSONObject data = jsonObject.optJSONObject("data");
            model.setGametoken(data.optString("gametoken"));
            model.setTime(data.optString("time"));
            model.setUid(data.optString("uid"));
            model.setUserurl(data.optString("userurl"));
            model.setOrderurl(data.optString("orderurl"));
            model.setUname(data.optString("uname"));
            model.setPwd(data.optString("pwd"));
            model.setLibaourl(data.optString("libaourl"));
            model.setOpenid(data.optString("uniqid"));
        }

        return model;
    }

    public static Object parseGetPay(String json) throws JSONException {
        PayConfig model = new PayConfig();
        List<PayData> paylist = new ArrayList<PayData>();
        JSONObject jsonObject = new JSONObject(json);
        boolean result = jsonObject.optBoolean("result");
        model.setResult(result);
        model.setMsg(jsonObject.optString("msg"));
        if(result) {
            JSONObject data = jsonObject.optJSONObject("data");
            // glod, money and rate are read with optLong, so a missing or unconvertible field
            // becomes 0.
            model.setGlod(data.optLong("glod"));
            model.setMoney(data.optLong("money"));
            model.setRate(data.optLong("rate"));
            // A true result also needs a paylist array. Each element is cast to JSONObject, so an
            // entry of another type makes the cast throw.
            JSONArray array = data.optJSONArray("paylist");

            for(int i = 0; i < array.length(); ++i) {
                JSONObject payListObj = (JSONObject)array.opt(i);
                PayData paydata = new PayData();
                paydata.setOverdrawn(payListObj.optLong("overdrawn"));
                paydata.setPaychar(payListObj.optString("paychar"));
                paydata.setPayname(payListObj.optString("payname"));
                paylist.add(paydata);
            }

            model.setPaylist(paylist);
        }

        return model;
    }

    public static Object parseCenterToPay(String json) throws JSONException {
        PayMsg model = new PayMsg();
        JSONObject jsonObject = new JSONObject(json);
        boolean result = jsonObject.optBoolean("result");
        model.setResult(result);
        model.setMsg(jsonObject.optString("msg"));
        if(result) {
            JSONObject data = jsonObject.optJSONObject("data");
            // This method checks for a missing data object, so a success without one leaves PayUrl
            // and Billno unset rather than throwing. The keys here are capitalised, and optString
            // lookups are case sensitive.
            if(data != null) {
                String payurl = data.optString("PayUrl");
                model.setPayUrl(payurl + "");
                String billno = data.optString("Billno");
                model.setBillno(billno + "");
            }
        }

        return model;
    }

    public static Object parseLoginout(String json) throws JSONException {
        Msg model = new Msg();
        JSONObject jsonObject = new JSONObject(json);
        model.setResult(jsonObject.optBoolean("result"));
        model.setMsg(jsonObject.optString("msg"));
        return model;
    }

    public static Object parseIsCertification(String json) throws JSONException {
        IsCertificationMsg model = new IsCertificationMsg();
        JSONObject jsonObject = new JSONObject(json);
        boolean result = jsonObject.optBoolean("result");
        model.setResult(result);
        model.setMsg(jsonObject.optString("msg"));
        // data is read before result is checked, and with getJSONObject, so a body without a data
        // object throws JSONException on either outcome.
        JSONObject data = jsonObject.getJSONObject("data");
        IsCertificationMsg.DataBean dataBean = new IsCertificationMsg.DataBean();
        if(result) {
            // On success only the age field is kept, as a string stored through setValid. age,
            // is_adult and birthday are parsed numerically only on failure.
            dataBean.setValid(data.optString("age"));
        } else {
            dataBean.setAge(data.optInt("age"));
            dataBean.setIs_adult(data.optInt("is_adult"));
            dataBean.setBirthday(data.optLong("birthday"));
        }

        model.setData(dataBean);
        return model;
    }

    public static Object parseCertification(String json) throws JSONException {
        CertificationMsg model = new CertificationMsg();
        JSONObject jsonObject = new JSONObject(json);
        boolean result = jsonObject.optBoolean("result");
        model.setResult(result);
        model.setMsg(jsonObject.optString("msg"));
        if(result) {
            // Here, in contrast, data is read only on success, and the fields are the ones the
            // failure branch of parseIsCertification reads. On failure the model gets no DataBean.
            JSONObject data = jsonObject.getJSONObject("data");
            CertificationMsg.DataBean dataBean = new CertificationMsg.DataBean();
            dataBean.setAge(data.optInt("age"));
            dataBean.setIs_adult(data.optInt("is_adult"));
            dataBean.setBirthday(data.optLong("birthday"));
            model.setData(dataBean);
        }

        return model;
    }

    /**
     * Used for fusion pay; it yields an Fgpy from the fusionsdk model package rather than a
     * cxwrysdk model.
     */
    public static Object parseFusionpay(String json) throws JSONException {
        Fgpy model = new Fgpy();
        JSONObject jsonObject = new JSONObject(json);
        boolean result = jsonObject.optBoolean("result");
        model.setResult(result);
        model.setMsg(jsonObject.optString("msg"));
        if(result) {
            JSONObject data = jsonObject.optJSONObject("data");
            model.setUid(data.optString("uid"));
            model.setOrderid(data.optString("orderid"));
            model.setPayself(data.optString("payself"));
            model.setPurl(data.optString("purl"));
        }

        return model;
    }

    /**
     * Same shape as parseRequestSMS and parseLoginout: only result and msg are read, and any data
     * is ignored.
     */
    public static Object parseVerBack(String json) throws JSONException {
        Msg model = new Msg();
        JSONObject jsonObject = new JSONObject(json);
        model.setResult(jsonObject.optBoolean("result"));
        model.setMsg(jsonObject.optString("msg"));
        return model;
    }

    /**
     * Does not parse its argument. Whatever the body holds, even text that is not JSON, the
     * ad-video upload is reported as a CertificationMsg with result true, without setting msg or
     * data.
     */
    public static Object parseIgnore(String json) throws JSONException {
        CertificationMsg model = new CertificationMsg();
        model.setResult(true);
        return model;
    }
}
