/*
 * Robolectric tests of the bridge's page helpers on a logged-in game: toOpenUrl, toAlert,
 * openCache and toClearnCache. They also test the WebViewClient's request interception, which
 * serves cached resources from the nslmCache folder in the app cache dir when UserData's userCache
 * flag is on. A local HttpServer counts requests, so the tests can tell network fetches from disk
 * hits. fresh() rebuilds the game, the WebView and the bridge before every test.
 */
package com.elvano.nslmqy.huawei;

import static com.elvano.nslmqy.huawei.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.SPStaticUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The page helpers on the JS bridge and the WebView's resource cache. */
@RunWith(AppRunner.class)
public class PageHelpersTest {
    /**
     * These fields are set in fresh() before each test, from a newly logged-in game.
     */
    private MainActivity game;
    private WebView webView;
    private WebAppInterface bridge;

    @Before
    public void fresh() {
        reset();
        game = loggedInGame();
        webView = game.findViewById(R.id.webView);
        // The bridge is taken from the WebView under the same name the page uses, shunChenSDK.
        bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("shunChenSDK");
    }

    @Test
    public void toOpenUrlStartsTheBrowser() {
        bridge.toOpenUrl("https://h5.nslmqy.example/news.html");
        // toOpenUrl hands the URL to an external ACTION_VIEW activity and does not load it in the
        // WebView.
        Intent view = nextStarted(game);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://h5.nslmqy.example/news.html", view.getDataString());
    }

    @Test
    public void toAlertShowsTheTextUntilOkIsTapped() {
        bridge.toAlert("活动已结束");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The dialog's text lists a title, the message and the OK button. Only the end is
        // compared, so any text before it doesn't matter.
        assertTrue(texts(alert).endsWith("提示\n活动已结束\n确定\n"));
        ArrayList<View> ok = new ArrayList<>();
        alert.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(ok.get(0));
        assertFalse(alert.isShowing());
    }

    @Test
    public void openCacheAsksForStorageThenTogglesTheCache() {
        assertTrue(UserData.getInstance().userCache); // the login turns it on
        // The flag is cleared so it reads false unless this test's own calls set it.
        SPStaticUtils.remove("getPermission");
        bridge.openCache(true); // same value: no permission request
        assertFalse(SPStaticUtils.getBoolean("getPermission"));

        // Turning the cache off needs no permission.
        bridge.openCache(false);
        assertFalse(UserData.getInstance().userCache);

        // With both storage permissions already granted, enabling the cache records getPermission
        // and turns the cache on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.openCache(true);
        assertTrue(SPStaticUtils.getBoolean("getPermission"));
        assertTrue(UserData.getInstance().userCache);
    }

    @Test
    public void cachedResourceIsFetchedOnceThenServedFromDiskUntilToClearnCache() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = resourceServer(hits);
        try {
            // The /res/ path is one the client intercepts. The query string stays part of the URL
            // being cached.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/res/data.json?v=1";
            UserData.getInstance().userCache = true;
            assertEquals("{\"lv\":1}", body(intercept(url)));
            assertEquals(1, hits.get());
            assertEquals("{\"lv\":1}", body(intercept(url)));
            // The second request is served from disk, so the hit count stays at 1.
            assertEquals(1, hits.get());

            bridge.toClearnCache();
            // Clearing empties the nslmCache folder, so the next request goes back to the server
            // (hits becomes 2).
            assertEquals(0, new File(game.getCacheDir(), "nslmCache").list().length);
            assertEquals("{\"lv\":1}", body(intercept(url)));
            assertEquals(2, hits.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void pagesAndACacheTurnedOffAreLeftToTheWebView() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = resourceServer(hits);
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            UserData.getInstance().userCache = true;
            // HTML pages and .php calls return null, which leaves them to the WebView and keeps
            // them out of the cache.
            assertNull(intercept(base + "/index.html"));
            assertNull(intercept(base + "/api/save.php"));
            UserData.getInstance().userCache = false;
            assertNull(intercept(base + "/res/data.json"));
            // None of these three requests reached the server.
            assertEquals(0, hits.get());
        } finally {
            server.stop(0);
        }
    }

    /**
     * The String overload of shouldInterceptRequest is called directly, as the WebView would call
     * it. A null return means the client did not take the request.
     */
    private WebResourceResponse intercept(String url) {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        return client.shouldInterceptRequest(webView, url);
    }

    private static String body(WebResourceResponse response) {
        // The "\A" delimiter makes one token of the whole stream. An empty body would throw
        // instead of returning "".
        return new Scanner(response.getData(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Answers every path with a small JSON body, counting the requests. */
    private static HttpServer resourceServer(AtomicInteger hits) throws Exception {
        // Port 0 lets the system pick a free port. The test reads it back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] data = "{\"lv\":1}".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The body length is known, so the response is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        // Callers must stop the server in a finally block, or its threads outlive the test.
        server.start();
        return server;
    }
}
