package com.example.cxwrysdk.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.utils.IndulgeUtil;
import com.example.cxwrysdk.utils.Utils;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

/**
 * Loads configuration at startup. It also counts started activities to pause and resume the
 * IndulgeUtil play-time limit when isAdult is 0.
 */
public class CXWApplication extends Application {
    private static CXWApplication mApplication;

    //统计activity数量
    private int refCount = 0;
    //标志是否最后一个离开前台进入后台
    private boolean hasLast = false;

    public static CXWApplication getApplication() {
        return mApplication;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getApplication() returns null until this line runs.
        mApplication = this;
        com.blankj.utilcode.util.Utils.init(this);
        initData();
        HuaweiMobileServicesUtil.setApplication(mApplication);

        registerActivityLifecycle();
    }

    private void registerActivityLifecycle() {

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // refCount is the number of started but not yet stopped activities. A value of 0
                // means the app is in the background.
                refCount++;
                // hasLast is true only after the count fell to 0 with isAdult 0 and not logged
                // out. The timer then restarts from the saved remaining time. A saved value of 0
                // or less starts nothing.
                if (hasLast) {
                    if (AppConfig.isAdult == 0 && !AppConfig.isLogout) {
                        long localTime = IndulgeUtil.getInstance().getCurrentLimitTimeToLocal(getApplicationContext());
                        if (localTime>0){
                            IndulgeUtil.getInstance().initTimer(localTime).start();
                        }
                    }
                }
                // Cleared on every start, so the timer restarts only once per return to the
                // foreground.
                hasLast = false;
                Log.d("activity数量", refCount + "");
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                refCount--;
                if (AppConfig.isAdult == 0) {
                    // Saves only on the change to zero, that is when the app leaves the
                    // foreground.
                    if (refCount == 0 && !AppConfig.isLogout) {
                        hasLast = true;
                        IndulgeUtil.getInstance().saveCurrentLimitTimeToLocal(getApplicationContext());
                    }
                }
                Log.d("activity数量", refCount + "");

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 初始化相关配置信息
     */
    private void initData() {
        // Integer.parseInt throws if app_id is absent or not a whole number, which aborts
        // application startup.
        AppConfig.appId = Integer.parseInt(Utils.getPropertiesString(this, "app_id"));
        AppConfig.appKey = Utils.getPropertiesString(this, "app_key");
        AppConfig.agent = Utils.getPropertiesString(this, "huawei_agent");
        AppConfig.adownersource = Utils.getPropertiesString(this, "app_adowner_source");
        AppConfig.huawei_app_secret = Utils.getPropertiesString(this, "huawei_app_secret");
        AppConfig.huawei_app_id = Utils.getPropertiesString(this, "huawei_app_id");
        AppConfig.huawei_cp_id = Utils.getPropertiesString(this, "huawei_cp_id");

        AppConfig.huawei_sign_public_key = Utils.getPropertiesString(this, "huawei_sign_public_key");
        AppConfig.huawei_game_private_key = Utils.getPropertiesString(this, "huawei_game_private_key");
        AppConfig.huawei_game_public_key = Utils.getPropertiesString(this, "huawei_game_public_key");


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
