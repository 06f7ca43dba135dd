/*
 * Robolectric tests for the exit dialog, which opens from the back key, the JS bridge's toExit and
 * the HMS anti-addiction callback. Confirming sends the TapDB exit event and clearUser, asks the
 * server for Loginout, finishes the activity and exits the process. Cancelling only closes the
 * dialog. ExitTrap records the process exit so the test JVM keeps running. Each test starts from a
 * logged-in game from TestSupport.
 */
package com.elvano.nslmqy.huawei;

import static com.elvano.nslmqy.huawei.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.example.cxwrysdk.common.CXWSDK;
import com.example.cxwrysdk.common.ExitListener;
import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.view.Exitdialog;
import com.huawei.hms.jos.JosApps;
import com.tds.tapdb.sdk.TapDB;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import sdkserver.SdkServer;

/** Exit from the back key, the JS bridge and the anti-addiction callback. */
@RunWith(AppRunner.class)
public class ExitTest {
    /**
     * The tests read static recorders such as TapDB.calls and SdkServer.requests, so each test
     * starts from reset().
     */
    @Before
    public void fresh() {
        reset();
    }

    @Test
    public void backKeyConfirmLogsOutFinishesAndEndsTheProcess() throws Exception {
        MainActivity game = loggedInGame();
        // The login's calls are cleared, so index 0 below is the exit event.
        TapDB.calls.clear();
        // A return of true means the game consumed the back key itself and did not leave it to the
        // default handling.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = exitDialog();
        assertEquals(AppConfig.resourceId(game, "cxw_MyDialog", "style"),
                ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
        // The trap spans both the click and the wait, because the exit comes only after the
        // activity has finished.
        try (ExitTrap trap = new ExitTrap()) {
            click(find(dialog, "dialog_exit"));
            assertFalse(dialog.isShowing());
            // The calls are copied so that asynchronous additions can't shift the indexes read
            // below.
            List<String> calls = new ArrayList<String>(TapDB.calls);
            // The first call is "trackEvent #app_exit " followed by the event's JSON. Stripping
            // that prefix leaves the properties, whose uid must be the logged-in one.
            assertEquals(AppConfig.uid, new JSONObject(calls.get(0).substring("trackEvent #app_exit ".length())).get("uid"));
            assertEquals("clearUser", calls.get(1));
            waitFor(game::isFinishing);
            assertTrue(trap.called);
        }
        assertTrue(SdkServer.requests.contains("Loginout"));
    }

    @Test
    public void bridgeAndAntiAddictionOpenTheExitDialogWhichEndsEvenWithoutTheServer() {
        MainActivity game = loggedInGame();
        WebView webView = game.findViewById(R.id.webView);
        ((WebAppInterface) shadowOf(webView).getJavascriptInterface("shunChenSDK")).toExit();
        Dialog fromJs = exitDialog();
        JosApps.lastParams.getAntiAddictionCallback().onExit();
        Dialog fromHms = exitDialog();
        // Each entry point opens its own dialog instance. The second entry point does not reuse
        // the first one's dialog.
        assertNotSame(fromJs, fromHms);

        // With the server down, the logout request fails, yet the dialog must still finish the
        // game and exit.
        SdkServer.stop();
        try (ExitTrap trap = new ExitTrap()) {
            click(find(fromHms, "dialog_exit"));
            waitFor(game::isFinishing); // the handler's what 20
            assertTrue(trap.called);
        } finally {
            // The server is restarted in finally so later tests find it running even if an
            // assertion fails.
            startServer();
        }
        assertFalse(SdkServer.requests.contains("Loginout"));
    }

    @Test
    public void cancelClosesTheDialogAndTheGameStays() {
        MainActivity game = loggedInGame();
        TapDB.calls.clear();
        final List<String> told = new ArrayList<String>();
        CXWSDK.exit(game, new ExitListener() {
            @Override
            public void ExitSuccess(String msg) {
                told.add("ExitSuccess");
            }

            @Override
            public void fail(String msg) {
                told.add(msg);
            }
        });
        Dialog dialog = exitDialog();
        click(find(dialog, "dialog_cancel"));
        // Only fail was called, with the message "fail". ExitSuccess never ran.
        assertEquals("[fail]", told.toString());
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        assertTrue(TapDB.calls.isEmpty());
        assertFalse(SdkServer.requests.contains("Loginout"));
    }

    /**
     * Returns the latest dialog after checking that it is a showing Exitdialog.
     */
    private static Dialog exitDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Exitdialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
