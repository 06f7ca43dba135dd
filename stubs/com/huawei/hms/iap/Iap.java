// Stand-in for HMS Core's IAP (a host-phone service, not served): unpaid unless a test calls setPaid; keeps owned purchases.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Iap {
    /** Owned, unconsumed purchases: purchaseToken -> {productId, purchase data, signature}. */
    static final Map<String, String[]> owned = new LinkedHashMap<>();
    private static PrivateKey paidKey;

    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }

    /** With a key, the purchase screen pays and signs with it; null = unpaid again. */
    public static void setPaid(PrivateKey key) {
        paidKey = key;
    }

    /** The purchase screen's answer to a purchase intent (productId, developerPayload). */
    public static Intent purchaseResult(Intent request) {
        Intent result = new Intent();
        if (paidKey == null) {
            return result.putExtra("returnCode", 60000).putExtra("errMsg", "cancelled");
        }
        String productId = request.getStringExtra("productId");
        String token = UUID.randomUUID().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", UUID.randomUUID().toString());
        map.put("purchaseToken", token);
        map.put("productId", productId);
        map.put("developerPayload", request.getStringExtra("developerPayload"));
        map.put("purchaseState", 0);
        String data = new JSONObject(map).toString();
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(paidKey);
            signer.update(data.getBytes(StandardCharsets.UTF_8));
            String signature = Base64.getEncoder().encodeToString(signer.sign());
            owned.put(token, new String[] {productId, data, signature});
            return result.putExtra("returnCode", 0).putExtra("inAppPurchaseData", data)
                    .putExtra("inAppDataSignature", signature);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
