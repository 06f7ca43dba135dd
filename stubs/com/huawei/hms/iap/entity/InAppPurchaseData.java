// Stand-in for HMS Core's IAP purchase data (a host-phone service, not served): read from its JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    public interface PurchaseState {
        int PURCHASED = 0;
        int CANCELED = 1;
        int REFUNDED = 2;
    }

    private final JSONObject json;

    public InAppPurchaseData(String data) throws JSONException {
        json = new JSONObject(data);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public String getOrderID() {
        return json.optString("orderId");
    }
}
