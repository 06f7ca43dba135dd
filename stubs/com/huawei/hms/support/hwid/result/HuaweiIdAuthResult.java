// Stand-in for HMS Core's HUAWEI ID sign-in result (a host-phone service, not served): status and account as JSON.
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class HuaweiIdAuthResult {
    private Status status;
    private AuthHuaweiId huaweiId;

    public HuaweiIdAuthResult() {
    }

    public HuaweiIdAuthResult(Status status, AuthHuaweiId huaweiId) {
        this.status = status;
        this.huaweiId = huaweiId;
    }

    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        status = new Status(o.getInt("statusCode"));
        huaweiId = AuthHuaweiId.fromJson(o.getJSONObject("huaweiId"));
        return this;
    }

    public String toJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("statusCode", status.getStatusCode());
        map.put("huaweiId", huaweiId.toJson());
        return new JSONObject(map).toString();
    }

    public Status getStatus() {
        return status;
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
