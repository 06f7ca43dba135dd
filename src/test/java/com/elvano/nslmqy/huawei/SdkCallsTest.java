/*
 * Covers the remaining CXWSDK calls under Robolectric: the permission and agreement dialogs,
 * certification, the play-time limit, saving accounts to external storage, checkLogin, the update
 * check and the floating views. fresh() clears shared static state before each test, and restore()
 * puts back the two static values some tests change. Dialogs are taken from ShadowDialog and their
 * views looked up by resource name through TestSupport.find. Server effects are checked in
 * SdkServer.requests after waitFor.
 */
package com.elvano.nslmqy.huawei;

import static com.elvano.nslmqy.huawei.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.cxwrysdk.common.ApiListenerInfo;
import com.example.cxwrysdk.common.CXWSDK;
import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.model.LoginMessageinfo;
import com.example.cxwrysdk.utils.IndulgeUtil;
import com.example.cxwrysdk.view.AgreementInfoDialog;
import com.example.cxwrysdk.view.BeforePermissionDialog;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.tds.tapdb.sdk.TapDB;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

/** The SDK's other calls (permission and agreement dialogs, certification, play time, saved accounts, checkLogin, update check, floats). */
@RunWith(AppRunner.class)
public class SdkCallsTest {
    /**
     * The toast shown when the day's play time runs out; the timer tests compare the latest toast
     * with it.
     */
    private static final String TIME_UP = "您今日的游戏时间已用完，请注意休息";

    @Before
    public void fresh() {
        reset();
        // AppConfig fields are static and outlive a test, so each test starts as a non-adult who
        // has not logged out.
        AppConfig.isAdult = 0;
        AppConfig.isLogout = false;
    }

    @After
    public void restore() {
        // Put back after the float and update tests, so later tests show no float and find no new
        // version.
        AppConfig.isShow = false;
        JosApps.newVersion = null;
    }

    @Test
    public void beforePermissionDialogListsBothPermissionsAndIsSkippedOnceAgreed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder said = new StringBuilder();
        BeforePermissionDialog.DialogCallBack callBack = new BeforePermissionDialog.DialogCallBack() {
            public void onAgree() { said.append("agree "); }
            public void onRefuse() { said.append("refuse "); }
        };
        // Shown at once; the exit button calls onRefuse and leaves the Launcher flag false.
        CXWSDK.showBeforePermissionDialog(host, callBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) find(dialog, "cxw_launcher_list");
        assertEquals(2, list.getAdapter().getCount());
        // texts() puts a newline after each TextView, so each row reads its title line, then its
        // description line.
        assertEquals("设备信息权限\n用于检测您的设备是否能正常游戏\n", texts(list.getAdapter().getView(0, null, list)));
        assertEquals("存储权限\n下载游戏必需的权限\n", texts(list.getAdapter().getView(1, null, list)));
        find(dialog, "cxw_launcher_exit").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(SPStaticUtils.getBoolean("Launcher"));

        // The Launcher flag is still false, so a new dialog is shown. Its agree button calls
        // onAgree and stores Launcher true.
        CXWSDK.showBeforePermissionDialog(host, true, callBack);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        find(again, "cxw_launcher_agree").performClick();
        assertTrue(SPStaticUtils.getBoolean("Launcher"));
        assertFalse(again.isShowing());

        // With Launcher true, no dialog is shown (the latest is still the previous one), yet
        // onAgree is called again, hence the three words "refuse agree agree".
        CXWSDK.showBeforePermissionDialog(host, true, callBack);
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals("refuse agree agree ", said.toString());
    }

    @Test
    public void agreementPageDialogClosesOnItsButton() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CXWSDK.showPrivacyClauseInfo(host);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page instanceof AgreementInfoDialog && page.isShowing());
        assertNotNull(shadowOf((WebView) find(page, "cxw_launcher_webview")).getLastLoadedUrl());
        find(page, "cxw_launcher_agree").performClick();
        assertFalse(page.isShowing());
    }

    @Test
    public void isCertificationSetsIsAdultFromTheServer() {
        startServer();
        // Set to 1 first so the wait proves the server answer brought it back to 0.
        AppConfig.isAdult = 1;
        CXWSDK.isCertification(RuntimeEnvironment.getApplication());
        waitFor(() -> AppConfig.isAdult == 0);
        assertTrue(SdkServer.requests.contains("Isshiming"));
    }

    @Test
    public void playTimeIsSavedInTheBackgroundAndCountsDownFromItOnReturn() {
        ActivityController<MainActivity> game = loggedIn();
        // A 60 000 ms countdown. After 20 s the stop saves the 40 000 ms left, keyed by uid, so
        // another uid reads 0.
        IndulgeUtil.getInstance().initTimer(60000).start();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        game.pause().stop();
        assertEquals(40000L, IndulgeUtil.getInstance().getCurrentLimitTimeToLocal(game.get()));
        String uid = AppConfig.uid;
        AppConfig.uid = "another player";
        assertEquals(0L, IndulgeUtil.getInstance().getCurrentLimitTimeToLocal(game.get()));
        AppConfig.uid = uid;
        // A minute of idling while stopped must not end the play time; the timer does not run in
        // the background.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertNotEquals(TIME_UP, ShadowToast.getTextOfLatestToast());

        game.restart().resume();
        // After the restart the countdown continues from the saved 40 000 ms: no toast at 39 s,
        // the time-up toast at 40 s. The extra idle runs the toast's post.
        ShadowLooper.idleMainLooper(39, TimeUnit.SECONDS);
        assertNotEquals(TIME_UP, ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TIME_UP, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedPlayTimeOfZeroStartsNothing() {
        ActivityController<MainActivity> game = loggedIn();
        // The whole second is used up, so 0 is saved. After ShadowToast.reset, resuming must start
        // no timer and show no toast within a minute.
        IndulgeUtil.getInstance().initTimer(1000).start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        game.pause().stop();
        assertEquals(0L, IndulgeUtil.getInstance().getCurrentLimitTimeToLocal(game.get()));
        ShadowToast.reset();
        game.restart().resume();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveUserToSdWritesTheSavedAccountsAndNothingWithoutThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(Environment.getExternalStorageDirectory(), "cxwsdk/userinfo.txt");
        // Deleted first so the call without saved accounts is shown to create no file.
        file.delete();
        CXWSDK.saveUserToSd(app);
        assertFalse(file.exists());

        // The accounts are a JSON array in the cxw_user preferences. Each is written as
        // account:password:uid followed by #, in array order.
        app.getSharedPreferences("cxw_user", Context.MODE_PRIVATE).edit().putString("accounts",
                "[{\"account\":\"a1\",\"password\":\"p1\",\"uid\":\"101\"},{\"account\":\"a2\",\"password\":\"p2\",\"uid\":\"102\"}]")
                .commit();
        CXWSDK.saveUserToSd(app);
        assertEquals("a1:p1:101#a2:p2:102#", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void checkLoginLogsInAgainWithoutTheTapDbEvent() {
        MainActivity game = loggedInGame();
        TapDB.calls.clear();
        SdkServer.requests.clear();
        // A one-element array lets the anonymous listener hand its result out, since captured
        // locals must be effectively final.
        Object[] got = new Object[1];
        CXWSDK.checkLogin(game, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object result) {
                got[0] = result;
            }
        });
        waitFor(() -> got[0] != null);
        LoginMessageinfo info = (LoginMessageinfo) got[0];
        assertEquals("success", info.getResult());
        assertEquals(AppConfig.uid, info.getUid());
        // checkLogin logs in again with ChannelLogin, but without recording the #login_open TapDB
        // event.
        assertTrue(SdkServer.requests.contains("ChannelLogin"));
        assertFalse(TapDB.calls.toString().contains("#login_open"));
    }

    @Test
    public void updateCheckAfterInitShowsTheDialogOnlyForANewVersion() {
        loggedInGame();
        // Without JosApps.newVersion the check after init shows no alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        JosApps.newVersion = new ApkUpgradeInfo();
        JosApps.newVersion.version_ = "2.0.0";
        // A second game screen runs the check again, now with version 2.0.0 set; waiting for the
        // game page gives the check time to run. The alert's title and message carry that version.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> url(game).contains("gametoken="));
        ShadowAlertDialog update = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("发现新版本", update.getTitle().toString());
        assertEquals("2.0.0", update.getMessage().toString());
    }

    @Test
    public void resumeShowsTheBuoyAndTheSdkFloatAndPauseHidesThem() {
        ActivityController<MainActivity> game = loggedIn();
        View window = game.get().getWindow().getDecorView();
        // isShow is false here, so resume adds no float and pause leaves no buoy.
        assertNull(window.findViewWithTag("cxw_float"));
        game.pause();
        assertNull(window.findViewWithTag("hms_buoy"));

        AppConfig.isShow = true;
        game.resume();
        assertNotNull(window.findViewWithTag("hms_buoy"));
        // The float opens the agreement dialog on AppConfig.USERURL. The next pause removes both
        // views again.
        click(window.findViewWithTag("cxw_float"));
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page instanceof AgreementInfoDialog);
        assertEquals(AppConfig.USERURL, shadowOf((WebView) find(page, "cxw_launcher_webview")).getLastLoadedUrl());
        game.pause();
        assertNull(window.findViewWithTag("hms_buoy"));
        assertNull(window.findViewWithTag("cxw_float"));
    }

    /** Like TestSupport.loggedInGame, with the activity's lifecycle at hand. */
    private static ActivityController<MainActivity> loggedIn() {
        // Same consent preferences as consentedGame, but the controller is returned so a test can
        // drive pause, stop, restart and resume itself.
        startServer();
        SPStaticUtils.put("FirstOpen", true);
        SPStaticUtils.put("getPermission", true);
        RuntimeEnvironment.getApplication().getSharedPreferences("cxw_xieyi", Context.MODE_PRIVATE)
                .edit().putBoolean("first_int", false).commit();
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> url(game.get()).contains("gametoken="));
        return game;
    }
}
