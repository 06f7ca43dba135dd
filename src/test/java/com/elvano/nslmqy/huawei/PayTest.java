/*
 * Robolectric tests of payment from the page's toPay call. The client tracks TapDB pay events,
 * asks the server for an order and opens the IAP purchase screen with the server's order id as
 * developer payload. A paid purchase is checked with CipherUtil against
 * AppConfig.huawei_sign_public_key, delivered by the server through FusionAuthPay and then
 * consumed. Purchases with a bad signature are logged and left owned. Iap.setPaid supplies the key
 * that signs purchases, and each paid test resets it in finally.
 */
package com.elvano.nslmqy.huawei;

import static com.elvano.nslmqy.huawei.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.cxwrysdk.config.AppConfig;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.tds.tapdb.sdk.TapDB;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

/** Pay from the game page (JS toPay) through the server's order and the IAP purchase screen. */
@RunWith(AppRunner.class)
public class PayTest {
    @Before
    public void fresh() {
        reset();
    }

    @Test
    public void toPayOrdersAndOpensThePurchaseScreenWhichCancels() throws Exception {
        MainActivity game = loggedInGame();
        WebAppInterface bridge = bridge(game);
        // A payment of "undefined" is dropped before tracking, so no #pay_open event follows.
        bridge.toPay("undefined");
        assertNull(event("#pay_open"));

        bridge.toPay(payment("B-unpaid", "6", "p_unpaid"));
        waitFor(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult purchase = shadowOf(game).peekNextStartedActivityForResult();
        assertEquals(4002, purchase.requestCode);
        // The server keys orders by its own id, so the order is found through its billno.
        String orderId = orderOf("B-unpaid");
        assertEquals("6", SdkServer.orders.get(orderId).get("amount"));
        // The server's order id travels as developerPayload, and the product id from the page goes
        // unchanged into the purchase intent.
        assertEquals(orderId, purchase.intent.getStringExtra("developerPayload"));
        assertEquals("p_unpaid", purchase.intent.getStringExtra("productId"));
        assertEquals(AppConfig.uid, event("#pay_open").getString("#uid"));
        assertEquals("6", event("#pay_sum").getString("#pay_amount"));
        assertTrue(event("#pay_sum").getBoolean("#event_state"));

        // The host screen gets its default answer, which is a cancel: the player sees the cancel
        // toast and the order stays undelivered ("0").
        answerHostScreen(game);
        assertEquals("订单已取消!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", SdkServer.orders.get(orderId).get("delivered"));
    }

    @Test
    public void aPaidPurchaseIsDeliveredByTheServerAndConsumed() throws Exception {
        MainActivity game = loggedInGame();
        KeyPair keys = rsaKeys();
        // The public half goes where the client looks for the IAP signing key, and Iap gets the
        // matching private half. Paid purchase data therefore verifies.
        AppConfig.huawei_sign_public_key = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        Iap.setPaid(keys.getPrivate());
        try {
            bridge(game).toPay(payment("B-paid", "30", "p_paid"));
            waitFor(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
            answerHostScreen(game);
            // The server marks the order delivered ("1"), and the product is no longer owned once
            // it has been consumed.
            waitFor(() -> "1".equals(SdkServer.orders.get(orderOf("B-paid")).get("delivered")) && !owns(game, "p_paid"));
            assertTrue(SdkServer.requests.contains("FusionAuthPay"));
        } finally {
            Iap.setPaid(null);
        }
    }

    @Test
    public void aBadlySignedPurchaseIsDroppedAndBlocksTheProductUntilQueriedAgain() throws Exception {
        MainActivity game = loggedInGame();
        AppConfig.huawei_sign_public_key = Base64.getEncoder().encodeToString(rsaKeys().getPublic().getEncoded());
        // The two rsaKeys() calls give unrelated pairs, so the signature check fails on purpose.
        Iap.setPaid(rsaKeys().getPrivate());
        int dropped = dropped();
        try {
            bridge(game).toPay(payment("B-badsig", "6", "p_badsig"));
            waitFor(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
            answerHostScreen(game);
            // Exactly one "delivery:验签失败" log line is added, and the unconsumed product stays
            // owned.
            assertEquals(dropped + 1, dropped());
            assertTrue(owns(game, "p_badsig"));

            bridge(game).toPay(payment("B-badsig2", "6", "p_badsig"));
            // Buying the same product again hits the owned-product status. Its toast shows that
            // the client re-queries the owned purchases instead of buying.
            waitFor(() -> "商品已拥有，正在补发".equals(ShadowToast.getTextOfLatestToast()));
            // The re-query checks the stored purchase again and fails again. The test requires at
            // least one more failure log on top of the first, so the total rises by two or more.
            assertTrue(dropped() >= dropped + 2);
            assertNull(shadowOf(game).getNextStartedActivityForResult());
            assertFalse(SdkServer.requests.contains("FusionAuthPay"));
        } finally {
            Iap.setPaid(null);
        }
    }

    @Test
    public void aRefusedOrderShowsTheServersMessage() {
        MainActivity game = loggedInGame();
        // An amount of "0" is refused by the server. Its message becomes the toast and no purchase
        // screen opens.
        bridge(game).toPay(payment("B-zero", "0", "p_zero"));
        waitFor(() -> "金额错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }

    private static WebAppInterface bridge(MainActivity game) {
        return (WebAppInterface) shadowOf((WebView) game.findViewById(R.id.webView)).getJavascriptInterface("shunChenSDK");
    }

    /**
     * Builds the page's payment JSON. Only billno, amount and productid vary. Server, role and
     * test fields are fixed.
     */
    private static String payment(String billno, String amount, String productid) {
        return "{\"billno\":\"" + billno + "\",\"amount\":\"" + amount + "\",\"productid\":\"" + productid
                + "\",\"serverid\":\"1\",\"roleid\":\"r1\",\"rolename\":\"勇者\",\"rolelevel\":\"3\",\"istest\":\"0\"}";
    }

    /**
     * Linear scan of the server's orders. Returns null when no order has that billno.
     */
    private static String orderOf(String billno) {
        for (Map.Entry<String, Map<String, String>> order : SdkServer.orders.entrySet()) {
            if (billno.equals(order.getValue().get("billno"))) {
                return order.getKey();
            }
        }
        return null;
    }

    private static boolean owns(MainActivity game, String productId) {
        final boolean[] owned = {false};
        Iap.getIapClient(game).obtainOwnedPurchases(new OwnedPurchasesReq()).addOnSuccessListener(result -> {
            for (String data : result.getInAppPurchaseDataList()) {
                owned[0] |= data.contains("\"productId\":\"" + productId + "\"");
            }
        });
        // owned[0] is read straight after the listener is registered, so a product counts only if
        // the listener has already run by then.
        return owned[0];
    }

    /** The properties of the last TapDB event of that name, null when none. */
    private static JSONObject event(String name) throws JSONException {
        JSONObject last = null;
        for (String call : TapDB.calls) {
            if (call.startsWith("trackEvent " + name + " ")) {
                // The offset 12 covers "trackEvent " (11 characters) plus the space after the
                // name. For "#pay_sum" (8 characters) the JSON starts at index 20. Later matches
                // overwrite earlier ones, so the last event wins.
                last = new JSONObject(call.substring(name.length() + 12));
            }
        }
        return last;
    }

    private static int dropped() {
        int count = 0;
        // Counts only exact signature-failure lines under the FusionSdk tag. Callers compare
        // counts before and after, so older lines don't matter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FusionSdk")) {
            count += "delivery:验签失败".equals(item.msg) ? 1 : 0;
        }
        return count;
    }

    private static KeyPair rsaKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // Each call makes a new 2048-bit pair. Two calls never share keys.
        generator.initialize(2048);
        return generator.generateKeyPair();
    }
}
