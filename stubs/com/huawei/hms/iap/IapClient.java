// Stand-in for HMS Core's IAP client (a host-phone service, not served): purchases go through the purchase screen.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IapClient {
    public interface PriceType {
        int IN_APP_CONSUMABLE = 0;
    }

    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        for (String[] purchase : Iap.owned.values()) {
            if (Objects.equals(purchase[0], req.getProductId())) {
                return Task.failure(new IapApiException(new Status(OrderStatusCode.ORDER_PRODUCT_OWNED)));
            }
        }
        Intent intent = new Intent(activity, BridgeActivity.class).putExtra("kind", "purchase")
                .putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.success(new PurchaseIntentResult(new Status(0, intent)));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> dataList = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (String[] purchase : Iap.owned.values()) {
            dataList.add(purchase[1]);
            signatures.add(purchase[2]);
        }
        return Task.success(new OwnedPurchasesResult(dataList, signatures));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (Iap.owned.remove(req.getPurchaseToken()) == null) {
            return Task.failure(new IapApiException(new Status(OrderStatusCode.ORDER_PRODUCT_CONSUMED)));
        }
        return Task.success(new ConsumeOwnedPurchaseResult());
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data);
    }
}
