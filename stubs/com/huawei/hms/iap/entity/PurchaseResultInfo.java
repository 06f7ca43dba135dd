// Stand-in for HMS Core's IAP purchase screen result (a host-phone service, not served): read from its extras.
package com.huawei.hms.iap.entity;

import android.content.Intent;

public class PurchaseResultInfo {
    private final Intent data;

    public PurchaseResultInfo(Intent data) {
        this.data = data;
    }

    public int getReturnCode() {
        return data.getIntExtra("returnCode", -1);
    }

    public String getErrMsg() {
        return data.getStringExtra("errMsg");
    }

    public String getInAppPurchaseData() {
        return data.getStringExtra("inAppPurchaseData");
    }

    public String getInAppDataSignature() {
        return data.getStringExtra("inAppDataSignature");
    }
}
