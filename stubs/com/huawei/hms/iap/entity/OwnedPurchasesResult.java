// Stand-in for HMS Core's IAP owned-purchases answer (a host-phone service, not served): one page, no continuation.
package com.huawei.hms.iap.entity;

import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> dataList;
    private final List<String> signatures;

    public OwnedPurchasesResult(List<String> dataList, List<String> signatures) {
        this.dataList = dataList;
        this.signatures = signatures;
    }

    public List<String> getInAppPurchaseDataList() {
        return dataList;
    }

    public List<String> getInAppSignature() {
        return signatures;
    }

    public String getContinuationToken() {
        return null;
    }
}
