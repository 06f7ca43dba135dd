// Stand-in for HMS Core's task API (a host-phone service, not served).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
