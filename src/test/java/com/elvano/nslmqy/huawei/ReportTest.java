/*
 * Checks what the game's role report, its analytics events and the ad-video upload send to TapDB,
 * to the saved HMS player info and to the local SdkServer. Each test starts from the static state
 * cleared by reset() and fresh(). It reaches the game through loggedInGame or consentedGame, then
 * drives it through the WebView bridge, CXWSDK or FusionRequest. The HTTP work runs off the main
 * thread, so server-side results are polled with waitFor. TapDB.calls records each call as a
 * "method args" string, which the assertions split by prefix.
 */
package com.elvano.nslmqy.huawei;

import static com.elvano.nslmqy.huawei.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.cxwrysdk.common.CXWSDK;
import com.example.cxwrysdk.config.AppConfig;
import com.example.fusionsdk.sdk.FusionRequest;
import com.example.fusionsdk.sdk.FusionSdk;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.tds.tapdb.sdk.TapDB;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sdkserver.SdkServer;

/** The role report (JS toReport), the analytics events and the ad-video upload. */
@RunWith(AppRunner.class)
public class ReportTest {
    /**
     * The role the page hands to toReport; its values are what the assertions below look for.
     * roleId r67 gives the server key uid/r67, zoneName 三区 gives "setServer 三区", and rolelevel 12
     * gives "setLevel 12".
     */
    private static final String ROLE = "{\"scene_Id\":\"1\",\"roleId\":\"r67\",\"roleName\":\"剑客\",\"rolelevel\":\"12\","
            + "\"zoneId\":\"s3\",\"zoneName\":\"三区\",\"balance\":\"0\",\"Vip\":\"1\",\"partyName\":\"青龙帮\","
            + "\"roleCtiem\":\"1654567000\",\"roleLeveMTimE\":\"1654567600\"}";

    @Before
    public void fresh() {
        reset();
        // lastSaved is static and reset() does not clear it, so without this a player info saved
        // by an earlier test would break the assertNull further down.
        PlayersClientImpl.lastSaved = null;
    }

    @Test
    public void toReportReachesTheServerTapDbAndThePlayerInfo() throws Exception {
        MainActivity game = loggedInGame();
        TapDB.calls.clear();
        // A report of "undefined" must record nothing; the assertion after it proves no TapDB call
        // was made.
        bridge(game).toReport("undefined");
        assertTrue(TapDB.calls.isEmpty());

        bridge(game).toReport(ROLE);
        List<String> calls = new ArrayList<String>(TapDB.calls);
        // The calls come in a fixed order: the #updata_info event, then setServer, then setLevel.
        // Cutting the event prefix leaves its JSON properties, whose #uid must be the logged-in
        // uid.
        assertEquals(AppConfig.uid, new JSONObject(calls.get(0).substring("trackEvent #updata_info ".length())).get("#uid"));
        assertEquals("setServer 三区", calls.get(1));
        assertEquals("setLevel 12", calls.get(2));
        AppPlayerInfo saved = PlayersClientImpl.lastSaved;
        assertEquals("剑客/12/三区/青龙帮", saved.role + "/" + saved.rank + "/" + saved.area + "/" + saved.sociaty);
        // The server maps the player id saved with the player info back to the same uid.
        assertEquals(AppConfig.uid, SdkServer.players.get(saved.playerId));
        // The role upload goes over HTTP on another thread, so it is polled for rather than read
        // at once.
        waitFor(() -> SdkServer.roles.containsKey(AppConfig.uid + "/r67"));
        Map<String, String> role = SdkServer.roles.get(AppConfig.uid + "/r67");
        assertEquals("s3/三区/剑客/12", role.get("serverid") + "/" + role.get("servername") + "/"
                + role.get("rolename") + "/" + role.get("rolelevel"));
    }

    @Test
    public void reportBeforeThePlayerIsKnownSavesNoPlayerInfo() throws Exception {
        startServer();
        // With authorization off, the game opens the sign-in screen. The test never answers it, so
        // no player is fetched; playerId is then also cleared by reflection.
        HuaweiIdAuthManager.authorized = false;
        MainActivity game = consentedGame();
        waitFor(() -> shadowOf(game).peekNextStartedActivityForResult() != null); // the sign-in screen
        Field playerId = FusionSdk.class.getDeclaredField("playerId");
        playerId.setAccessible(true);
        playerId.set(FusionSdk.getInstance(), null);
        bridge(game).toReport(ROLE);
        assertNull(PlayersClientImpl.lastSaved);
        // Without a player the SDK logs this line under the FusionSdk tag instead of saving player
        // info, yet the role still reaches the server as Roleinfo.
        assertTrue(ShadowLog.getLogsForTag("FusionSdk").stream().anyMatch(l -> l.msg.equals("GetCurrentPlayer first.")));
        waitFor(() -> SdkServer.requests.contains("Roleinfo"));
    }

    @Test
    public void analyticsEventKeepsOnlyStringBooleanIntegerAndLongValues() throws Exception {
        MainActivity game = loggedInGame();
        game.upGameData();
        JSONObject updata = event("#updata");
        assertTrue(updata.getLong("#event_time") > 1654567653000L);
        assertEquals(AppConfig.uid, updata.get("#user_id"));

        // Six value types go in. Only String, Boolean, Integer and Long must come out; the Double
        // 1.5 and the null are dropped.
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("s", "7");
        properties.put("b", false);
        properties.put("i", 7);
        properties.put("l", 8000000000L);
        properties.put("d", 1.5);
        properties.put("n", null);
        CXWSDK.tapUpGameData("level_up", properties);
        JSONObject sent = event("level_up");
        assertEquals("7", sent.get("s"));
        assertEquals(Boolean.FALSE, sent.get("b"));
        assertEquals(7, sent.get("i"));
        // 8000000000 is above Integer.MAX_VALUE (2147483647), so this checks the value stays a
        // Long and is not narrowed to an int.
        assertEquals(8000000000L, sent.get("l"));
        assertFalse(sent.has("d") || sent.has("n"));
        assertEquals(AppConfig.uid, sent.get("#user_id"));
        assertTrue(sent.getLong("#event_time") > 1654567653000L);
    }

    @Test
    public void uploadVideoAdPostsAdrealizedFromBothCallers() {
        startServer();
        CXWSDK.uploadVideoAd(RuntimeEnvironment.getApplication());
        waitFor(() -> SdkServer.requests.contains("adrealized"));
        // Cleared between the two callers so that the second wait proves FusionRequest sent its
        // own adrealized request.
        SdkServer.requests.clear();
        FusionRequest.uploadVideoAd();
        waitFor(() -> SdkServer.requests.contains("adrealized"));
    }

    /**
     * The object the activity registered on its WebView under the JavaScript name shunChenSDK,
     * read back through Robolectric's shadow.
     */
    private static WebAppInterface bridge(MainActivity game) {
        WebView webView = game.findViewById(R.id.webView);
        return (WebAppInterface) shadowOf(webView).getJavascriptInterface("shunChenSDK");
    }

    /** The properties of the last recorded TapDB event of this name. */
    private static JSONObject event(String name) throws Exception {
        // Keeps the last matching call, so for a repeated event the newest properties win.
        // assertNotNull, with the name as its message, fails the test when no such event was
        // recorded.
        String prefix = "trackEvent " + name + " ";
        String last = null;
        for (String call : new ArrayList<String>(TapDB.calls)) {
            if (call.startsWith(prefix)) {
                last = call.substring(prefix.length());
            }
        }
        assertNotNull(name, last);
        return new JSONObject(last);
    }
}
