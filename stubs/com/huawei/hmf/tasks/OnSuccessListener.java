// Stand-in for HMS Core's task API (a host-phone service, not served).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
