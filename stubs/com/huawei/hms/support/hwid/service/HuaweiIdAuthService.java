// Stand-in for HMS Core's HUAWEI ID sign-in service (a host-phone service, not served).
package com.huawei.hms.support.hwid.service;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    private final Activity activity;

    public HuaweiIdAuthService(Activity activity) {
        this.activity = activity;
    }

    public Task<AuthHuaweiId> silentSignIn() {
        if (HuaweiIdAuthManager.authorized) {
            return Task.success(AuthHuaweiId.LOCAL);
        }
        return Task.failure(new ApiException(new Status(2002)));
    }

    public Intent getSignInIntent() {
        return new Intent(activity, BridgeActivity.class).putExtra("kind", "signin");
    }
}
