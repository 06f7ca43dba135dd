/*
 * Keeps the latest signed-in Huawei account in one shared instance. Each update replaces the
 * stored account, and passing null clears it.
 */
package com.example.fusionsdk.model;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/** 保存当前登录的华为帐号。 */
public class SignInCenter {
    private static final SignInCenter INSTANCE = new SignInCenter();
    private AuthHuaweiId authHuaweiId;

    public static SignInCenter get() {
        return INSTANCE;
    }

    public void updateAuthHuaweiId(AuthHuaweiId authHuaweiId) {
        this.authHuaweiId = authHuaweiId;
    }
}
