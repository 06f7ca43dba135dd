// Stand-in for HMS Core's app update service (JOS, a host-phone service, not served): reports JosApps.newVersion.
package com.huawei.hms.jos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        if (JosApps.newVersion != null) {
            intent.putExtra("updatesdk_update_info", JosApps.newVersion);
        } else {
            intent.putExtra("status", 3); // no upgrade
        }
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Activity activity, ApkUpgradeInfo info, boolean mustUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(info.version_)
                .setPositiveButton("立即更新", null);
        if (!mustUpdate) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
