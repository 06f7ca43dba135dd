// Stand-in for HMS Core's game services (JOS, a host-phone service, not served): init parameters.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    private final AntiAddictionCallback callback;

    public AppParams(AccountAuthParams authParams, AntiAddictionCallback callback) {
        this.callback = callback;
    }

    public AntiAddictionCallback getAntiAddictionCallback() {
        return callback;
    }
}
