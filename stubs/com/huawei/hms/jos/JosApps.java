// Stand-in for HMS Core's game services (JOS, a host-phone service, not served).
package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

public class JosApps {
    /** The AppParams of the last init (a test fires its AntiAddictionCallback). */
    public static AppParams lastParams;
    /** The newer version the update check finds; null = none (only a test sets it). */
    public static ApkUpgradeInfo newVersion;

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
