package com.elvano.nslmqy.huawei;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.cxwrysdk.config.AppConfig;
import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.tds.tapdb.sdk.TapDB;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import sdkserver.SdkServer;

/** Shared steps of the tests: the app as Android joins it, with the SDK server stand-in running. */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; the HTTP work on other threads is waited for. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Static state that outlives a test in the shared sandbox: the SP cache, the recorded events. */
    static void reset() {
        SPStaticUtils.clear();
        TapDB.calls.clear();
        SdkServer.requests.clear();
        HuaweiIdAuthManager.authorized = true;
    }

    static void startServer() {
        SdkServer.start(AppConfig.appKey);
    }

    /** The game screen after the first-run consents were given on an earlier start. */
    static MainActivity consentedGame() {
        SPStaticUtils.put("FirstOpen", true);
        SPStaticUtils.put("getPermission", true);
        RuntimeEnvironment.getApplication().getSharedPreferences("cxw_xieyi", Context.MODE_PRIVATE)
                .edit().putBoolean("first_int", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The game screen once the platform login has loaded the game page. */
    static MainActivity loggedInGame() {
        startServer();
        MainActivity activity = consentedGame();
        waitFor(() -> url(activity).contains("gametoken="));
        return activity;
    }

    static String url(MainActivity activity) {
        WebView webView = activity.findViewById(R.id.webView);
        return String.valueOf(shadowOf(webView).getLastLoadedUrl());
    }

    /** Runs the host screen (sign-in or purchase) that the activity started, and hands its result back. */
    static void answerHostScreen(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        BridgeActivity screen = Robolectric.buildActivity(BridgeActivity.class, started.intent).create().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    /** All texts shown in a view tree, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    static View find(Dialog dialog, String idName) {
        return dialog.findViewById(AppConfig.resourceId(dialog.getContext(), idName, "id"));
    }

    /** A tap: dialog buttons hand their clicks on through the main looper. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Turns System.exit into an ExitCalled exception for the duration of a test. */
    static final class ExitTrap extends SecurityManager implements AutoCloseable {
        static final class ExitCalled extends SecurityException {
        }

        volatile boolean called;

        @SuppressWarnings("removal")
        ExitTrap() {
            System.setSecurityManager(this);
        }

        @Override
        public void checkExit(int status) {
            called = true;
            throw new ExitCalled();
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @SuppressWarnings("removal")
        @Override
        public void close() {
            System.setSecurityManager(null);
        }
    }
}
