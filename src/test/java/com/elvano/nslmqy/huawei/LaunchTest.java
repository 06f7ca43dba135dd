/*
 * Robolectric tests of app start-up. The launcher opens the consent screen, which starts the game
 * screen once accepted and skips itself after that. The game screen opens on the logged-out page
 * with the shunChenSDK bridge. On first run it asks for the user agreement, READ_PHONE_STATE and
 * SDK consent in that order, and only then inits TapDB and the server-side SDK and logs in. The
 * tests share TestSupport's reset, server and helpers. Any test whose game screen reaches the
 * server starts the server before building that screen.
 */
package com.elvano.nslmqy.huawei;

import static com.elvano.nslmqy.huawei.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.example.cxwrysdk.activity.HWYingSiActivity;
import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.view.AgreementInfoDialog;
import com.example.cxwrysdk.view.UserAgreementDialog;
import com.tds.tapdb.sdk.TapDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

/** The consent screen, the game screen's start and the first-run chain up to SDK init. */
@RunWith(AppRunner.class)
public class LaunchTest {
    /**
     * Static state such as SharedPreferences flags, AppConfig fields and the server's request log
     * would otherwise carry over between tests.
     */
    @Before
    public void fresh() {
        reset();
    }

    @Test
    public void consentScreenOpensBothPagesAndStartsTheGameOnce() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must be the consent screen, not the game screen.
        assertEquals(HWYingSiActivity.class.getName(), launch.getComponent().getClassName());
        HWYingSiActivity consent = Robolectric.buildActivity(HWYingSiActivity.class, launch).setup().get();
        assertTrue(texts(consent.getWindow().getDecorView()).contains("权限和信息包括"));
        TextView links = consent.findViewById(AppConfig.resourceId(consent, "cxw_user_protect_text_ac", "id"));
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        // The text starts with the six-character user-agreement label. The test relies on that to
        // know spans[0] is the user-agreement link and spans[1] the privacy one.
        assertEquals("《用户协议》", links.getText().subSequence(0, 6).toString());
        // Each link opens an AgreementInfoDialog. The test identifies it by the file name of the
        // page its WebView loaded.
        spans[0].onClick(links);
        assertTrue(pageOf(ShadowDialog.getLatestDialog()).endsWith("yonghuxieyi.html"));
        spans[1].onClick(links);
        assertTrue(pageOf(ShadowDialog.getLatestDialog()).endsWith("yinsitiaokuan.html"));

        consent.findViewById(AppConfig.resourceId(consent, "cxw_user_protect_confirm_ac", "id")).performClick();
        // Confirming stores isfirstYS=false in the "hw_ys_info" preferences. That flag is what
        // makes later launches skip this screen.
        assertFalse(consent.getSharedPreferences("hw_ys_info", 0).getBoolean("isfirstYS", true));
        Intent game = nextStarted(consent);
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(consent.isFinishing());
        // The server is started just before the game screen is built, because the screen's
        // start-up chain reaches it.
        startServer();
        MainActivity started = Robolectric.buildActivity(MainActivity.class, game).setup().get();
        assertEquals("https://h5.nslmqy.example/game/login.html?hideBtn=false", url(started));

        // This second consent screen is built without the launch intent. Because isfirstYS is now
        // false, it must go straight to the game and finish.
        HWYingSiActivity later = Robolectric.buildActivity(HWYingSiActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(later).getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void consentScreenExitEndsTheProcess() {
        HWYingSiActivity consent = Robolectric.buildActivity(HWYingSiActivity.class).setup().get();
        try (ExitTrap trap = new ExitTrap()) {
            // The trap can stop the exit by throwing ExitCalled out of the click handler, so that
            // exception is swallowed here.
            try {
                consent.findViewById(AppConfig.resourceId(consent, "cxw_user_protect_exit_ac", "id")).performClick();
            } catch (ExitTrap.ExitCalled expected) {
            }
            assertTrue(trap.called);
        }
        assertTrue(consent.isFinishing());
        // An exit starts nothing, so no game screen follows.
        assertNull(nextStarted(consent));
    }

    @Test
    public void gameScreenStartsFullScreenWithTheBridgeOnTheLoggedOutPage() {
        startServer();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = game.findViewById(R.id.webView);
        // A fresh game screen opens on the login page, with hideBtn=false in its URL.
        assertEquals("https://h5.nslmqy.example/game/login.html?hideBtn=false", url(game));
        assertTrue(shadowOf(webView).getJavascriptInterface("shunChenSDK") instanceof WebAppInterface);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        int flags = game.getWindow().getDecorView().getSystemUiVisibility();
        // Only the fullscreen and hide-navigation bits are masked out, so any other visibility
        // flags don't affect the check.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                flags & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        // JOS init succeeded, so the buoy shows
        assertNotNull(game.getWindow().getDecorView().findViewWithTag("hms_buoy"));
    }

    /**
     * Walks the whole first-run chain with the player accepting each step. A second launch must
     * then reach the game page without any new dialog.
     */
    @Test
    public void firstRunAsksEachConsentOnceThenInitsTheSdkAndLogsIn() {
        startServer();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof UserAgreementDialog);
        find(agreement, "cxw_user_protect_confirm").performClick();
        // Accepting the user agreement sets FirstOpen, which suppresses this dialog on later
        // launches.
        assertTrue(SPStaticUtils.getBoolean("FirstOpen"));

        // the permission screen opens and the player denies READ_PHONE_STATE
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UtilsTransActivity.class.getName(), asked.getComponent().getClassName());
        // The permission request runs inside UtilsTransActivity, so that screen is built from the
        // started intent to receive the answer.
        Activity screen = Robolectric.buildActivity(UtilsTransActivity.class, asked).setup().get();
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // The permission is denied on purpose. The chain must still go on to the SDK consent and
        // not stop here.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(screen.isFinishing());

        AlertDialog sdkConsent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(sdkConsent).getMessage().toString().startsWith("我们可能收集的信息"));
        // Back must not dismiss the SDK consent. Only its buttons decide.
        sdkConsent.onBackPressed();
        assertTrue(sdkConsent.isShowing());
        click(sdkConsent.getButton(DialogInterface.BUTTON_POSITIVE));
        // After reset(), TapDB's first call comes from this consent, which is when TapDB is
        // initialised.
        assertTrue(TapDB.calls.get(0).startsWith("init "));
        // Init and login run asynchronously. A gametoken in the URL marks the end of the chain.
        waitFor(() -> url(game).contains("gametoken="));
        assertTrue(SdkServer.requests.contains("FusionInit"));
        assertFalse(AppConfig.Sessid.isEmpty());
        assertFalse(AppConfig.Token.isEmpty());
        // The init response fills initMap. The "qq" key is one value the fake server returns.
        assertTrue(AppConfig.initMap.containsKey("qq"));

        // The number of dialogs shown so far is recorded. An unchanged count after the second
        // launch proves no consent was asked again.
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> url(second).contains("gametoken="));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Refusing the user agreement leaves FirstOpen false but still reaches the SDK consent.
     * Refusing that consent exits the process.
     */
    @Test
    public void refusingTheUserAgreementStillInitsAndRefusingSdkConsentExits() {
        startServer();
        Robolectric.buildActivity(MainActivity.class).setup().get();
        find(ShadowDialog.getLatestDialog(), "cxw_user_protect_exit").performClick();
        assertFalse(SPStaticUtils.getBoolean("FirstOpen"));
        AlertDialog sdkConsent = ShadowAlertDialog.getLatestAlertDialog();
        try (ExitTrap trap = new ExitTrap()) {
            try {
                // The trap can throw ExitCalled out of the button's click, so that exception is
                // swallowed.
                click(sdkConsent.getButton(DialogInterface.BUTTON_NEGATIVE));
            } catch (ExitTrap.ExitCalled expected) {
            }
            assertTrue(trap.called);
        }
    }

    @Test
    public void initFailureTellsThePlayerAndStopsTheChain() {
        // With no server, init fails with the network toast. The page stays on login
        // (hideBtn=false).
        SdkServer.stop();
        MainActivity unreachable = TestSupport.consentedGame();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请检查您的网络连接!", ShadowToast.getTextOfLatestToast());
        assertTrue(url(unreachable).contains("hideBtn=false"));

        startServer();
        // With the server running but a wrong appKey, the server refuses init. The test expects
        // the platform-init failure toast instead.
        AppConfig.appKey = "not-the-app-key";
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "平台初始化失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(url(refused).contains("hideBtn=false"));
    }

    /**
     * Returns the page loaded by an AgreementInfoDialog's WebView, after checking the dialog's
     * type.
     */
    private static String pageOf(Dialog dialog) {
        assertTrue(dialog instanceof AgreementInfoDialog);
        return shadowOf((WebView) find(dialog, "cxw_launcher_webview")).getLastLoadedUrl();
    }
}
