// Stand-in for HMS Core's HUAWEI ID account (a host-phone service, not served): the phone's one local account.
package com.huawei.hms.support.hwid.result;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AuthHuaweiId {
    public static final AuthHuaweiId LOCAL = new AuthHuaweiId("local_open_id", "local_union_id", "华为用户");

    private final String openId;
    private final String unionId;
    private final String displayName;

    public AuthHuaweiId(String openId, String unionId, String displayName) {
        this.openId = openId;
        this.unionId = unionId;
        this.displayName = displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    JSONObject toJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("displayName", displayName);
        return new JSONObject(map);
    }

    static AuthHuaweiId fromJson(JSONObject json) throws JSONException {
        return new AuthHuaweiId(json.getString("openId"), json.getString("unionId"), json.getString("displayName"));
    }
}
