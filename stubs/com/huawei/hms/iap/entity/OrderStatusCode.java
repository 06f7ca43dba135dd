// Stand-in for HMS Core's IAP result codes (a host-phone service, not served).
package com.huawei.hms.iap.entity;

public interface OrderStatusCode {
    int ORDER_STATE_FAILED = -1;
    int ORDER_STATE_CANCEL = 60000;
    int ORDER_STATE_PARAM_ERROR = 60001;
    int ORDER_STATE_NET_ERROR = 60005;
    int ORDER_HWID_NOT_LOGIN = 60050;
    int ORDER_PRODUCT_OWNED = 60051;
    int ORDER_PRODUCT_NOT_OWNED = 60052;
    int ORDER_PRODUCT_CONSUMED = 60053;
}
