// Stand-in for HMS Core's IAP consume answer (a host-phone service, not served).
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
