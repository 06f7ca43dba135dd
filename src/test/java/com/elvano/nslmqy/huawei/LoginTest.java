/*
 * Robolectric tests of the platform login. A signed-in HMS account is sent to the server's
 * ChannelLogin, and the returned uid, gametoken, time and sessid form the game page URL. Also
 * covers server refusals, an unreachable server and non-successful sign-in results, all of which
 * leave the login page open. The bridge's toLogin and toRefush are checked against the logged-in
 * state. Login results arrive asynchronously, so the tests wait on the URL or a toast.
 */
package com.elvano.nslmqy.huawei;

import static com.elvano.nslmqy.huawei.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.http.ApiAsyncTask;
import com.example.fusionsdk.sdk.FusionSdk;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.tds.tapdb.sdk.TapDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

/** The platform login from the game screen to the game page, its failures and the bridge's login calls. */
@RunWith(AppRunner.class)
public class LoginTest {
    /**
     * The toast text the tests expect whenever the server can't be reached.
     */
    private static final String NETWORK_FAILED = "网络连接失败，请检查您的网络连接!";

    @Before
    public void fresh() {
        reset();
    }

    @Test
    public void gameScreenLogsInToTheGamePageWithTheServersValues() {
        MainActivity game = loggedInGame();
        String uid = AppConfig.uid;
        // The fake server maps the local HMS account's openId to the uid the client stored.
        assertEquals(uid, SdkServer.players.get(AuthHuaweiId.LOCAL.getOpenId()));
        // The access info the server stored for that account must not include the private_key
        // field.
        assertFalse(SdkServer.accessinfo.get(AuthHuaweiId.LOCAL.getOpenId()).contains("private_key"));
        String page = "https://h5.nslmqy.example/game/index.html?uid=" + uid + "&gametoken=" + AppConfig.gametoken
                + "&time=" + AppConfig.time + "&sessid=" + AppConfig.Sessid + "&channelId=huawei";
        assertEquals(page, url(game));
        assertTrue(TapDB.calls.toString().contains("trackEvent #login_open"));
        assertTrue(TapDB.calls.contains("trackEvent #login_state {\"#event_state\":true}"));
        assertTrue(TapDB.calls.contains("setUser " + uid));
        assertTrue(TapDB.calls.contains("setName hw" + uid));

        WebAppInterface bridge = bridge(game);
        TapDB.calls.clear();
        // Once logged in, toLogin does nothing, so no TapDB event appears.
        bridge.toLogin();
        assertTrue(TapDB.calls.isEmpty());
        ((WebView) game.findViewById(R.id.webView)).loadUrl("about:blank");
        // After the page is navigated away, toRefush must load the game page again with the same
        // values.
        bridge.toRefush();
        assertEquals(page, url(game));
    }

    @Test
    public void refusedAndUnansweredLoginsTellThePlayerAndLeaveTheLoginOpen() {
        startServer();
        String appKey = AppConfig.appKey;
        // Silent sign-in fails, so the SDK must open the host sign-in screen. Its request code is
        // checked next.
        HuaweiIdAuthManager.authorized = false;
        MainActivity game = consentedGame();
        waitFor(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
        assertEquals(3000, shadowOf(game).peekNextStartedActivityForResult().requestCode);
        try {
            // The wrong key makes the server reject ChannelLogin with a signature-error message.
            // The client shows that message and tracks login_state false.
            AppConfig.appKey = "not-the-app-key";
            answerHostScreen(game);
            waitFor(() -> "签名错误".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(SdkServer.requests.contains("ChannelLogin"));
            assertTrue(TapDB.calls.contains("trackEvent #login_state {\"#event_state\":false}"));

            // A second sign-in against a stopped server must end with the network-failure toast
            // instead.
            SdkServer.stop();
            FusionSdk.getInstance().signInNewWay(game);
            answerHostScreen(game);
            waitFor(() -> NETWORK_FAILED.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The real key and the server are restored in finally, so the rest of this test and
            // later tests see them even on failure.
            AppConfig.appKey = appKey;
            startServer();
        }
        WebAppInterface bridge = bridge(game);
        ((WebView) game.findViewById(R.id.webView)).loadUrl("about:blank");
        bridge.toRefush();
        // With no login completed, a refresh lands on the logged-out page.
        assertEquals("https://h5.nslmqy.example/game/login.html?hideBtn=false", url(game));
        // the failed silent sign-in ended the first login, so the page can start another
        bridge.toLogin();
        waitFor(() -> url(game).contains("gametoken="));
    }

    @Test
    public void onlyASuccessfulSignInResultLogsIn() {
        MainActivity game = loggedInGame();
        String page = url(game);
        // The requests are cleared so any ChannelLogin seen below came from these results.
        SdkServer.requests.clear();
        // This result carries a non-success status with an otherwise valid account.
        Intent refused = new Intent().putExtra("HUAWEIID_SIGNIN_RESULT",
                new HuaweiIdAuthResult(new Status(2012), AuthHuaweiId.LOCAL).toJson());
        // Three non-successful outcomes are fed in turn: a refused status, an intent without the
        // result extra, and no data at all.
        for (Intent data : new Intent[] {refused, new Intent(), null}) {
            FusionSdk.getInstance().signInNewWay(game);
            ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
            shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, data);
        }
        // a login would have started its request thread by now
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof ApiAsyncTask));
        assertFalse(SdkServer.requests.contains("ChannelLogin"));
        FusionSdk.getInstance().signInNewWay(game);
        answerHostScreen(game);
        // A real sign-in afterwards still works and changes the page.
        waitFor(() -> !url(game).equals(page));
    }

    private static WebAppInterface bridge(MainActivity game) {
        return (WebAppInterface) shadowOf((WebView) game.findViewById(R.id.webView)).getJavascriptInterface("shunChenSDK");
    }
}
