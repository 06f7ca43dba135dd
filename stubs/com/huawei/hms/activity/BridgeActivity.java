// Stand-in for HMS Core's sign-in / purchase screen (a host-phone service, not served): answers at once and closes.
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

public class BridgeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent data = "signin".equals(request.getStringExtra("kind"))
                ? HuaweiIdAuthManager.signInResult() : Iap.purchaseResult(request);
        setResult(RESULT_OK, data);
        finish();
    }
}
