package com.elvano.nslmqy.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.example.cxwrysdk.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the app under Robolectric as Android would (the manifest's launcher activity,
 * the App application, the SDK server stand-in on 127.0.0.1) and prints what the screen shows.
 * mvn -q test -Pstart            the first screen
 * mvn -q test -Pstart -Dstart.agree=true   then taps its agree button and shows the game screen
 */
@RunWith(AppRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity screen = show(launch);
        if (Boolean.getBoolean("start.agree")) {
            TestSupport.click(screen.findViewById(AppConfig.resourceId(screen, "cxw_user_protect_confirm_ac", "id")));
            show(shadowOf(screen).getNextStartedActivity());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " / "
                + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        System.out.print(TestSupport.texts(activity.getWindow().getDecorView()));
        WebView web = activity.findViewById(R.id.webView);
        if (web != null) {
            System.out.println("WebView: " + shadowOf(web).getLastLoadedUrl());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("-- dialog " + dialog.getClass().getSimpleName());
                System.out.print(TestSupport.texts(dialog));
            }
        }
        return activity;
    }
}
