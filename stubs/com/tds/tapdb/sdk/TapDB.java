// Stand-in for the TapDB analytics SDK: sends nothing, records each call in TapDB.calls and logs it.
package com.tds.tapdb.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TapDB {
    /** One entry per call: method name then the arguments, separated by spaces. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String call) {
        calls.add(call);
        Log.d("TapDB", call);
    }

    public static void init(Context context, String appId, String channel, String version) {
        record("init " + appId + " " + channel + " " + version);
    }

    public static void setUser(String userId) { record("setUser " + userId); }

    public static void clearUser() { record("clearUser"); }

    public static void setName(String name) { record("setName " + name); }

    public static void setLevel(int level) { record("setLevel " + level); }

    public static void setServer(String server) { record("setServer " + server); }

    public static void trackEvent(String name, JSONObject properties) {
        record("trackEvent " + name + " " + properties);
    }
}
