// Stand-in for HMS Core's HUAWEI ID sign-in (a host-phone service, not served): the phone's one local account.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    /** Whether the local account has authorized this app; the sign-in screen sets it. */
    public static boolean authorized = true;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity);
    }

    /** The sign-in screen's answer: the user authorizes the local account. */
    public static Intent signInResult() {
        authorized = true;
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT",
                new HuaweiIdAuthResult(new Status(0), AuthHuaweiId.LOCAL).toJson());
    }
}
