/*
 * Turns a failed call into feedback for the player: an IAP exception gets a toast chosen by its
 * status code, and the code is returned so the caller can branch on it.
 */
package com.example.fusionsdk.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.OrderStatusCode;

/** 把 IAP 失败告诉玩家并返回其状态码；不是 IAP 异常时返回 0。 */
public class ExceptionHandle {
    public static int handle(Activity activity, Exception e) {
        // Anything else gets only a log line and no toast.
        if (!(e instanceof IapApiException)) {
            Log.e("ExceptionHandle", "handle: " + e);
            return 0;
        }
        int code = ((IapApiException) e).getStatusCode();
        String text;
        switch (code) {
            case OrderStatusCode.ORDER_STATE_CANCEL: text = "订单已取消"; break;
            case OrderStatusCode.ORDER_STATE_PARAM_ERROR: text = "订单参数错误"; break;
            case OrderStatusCode.ORDER_STATE_NET_ERROR: text = "网络连接异常"; break;
            case OrderStatusCode.ORDER_HWID_NOT_LOGIN: text = "请先登录华为帐号"; break;
            case OrderStatusCode.ORDER_PRODUCT_OWNED: text = "商品已拥有，正在补发"; break;
            case OrderStatusCode.ORDER_PRODUCT_NOT_OWNED: text = "未拥有该商品"; break;
            case OrderStatusCode.ORDER_PRODUCT_CONSUMED: text = "商品已消耗"; break;
            // Codes without a case still get a toast, with the raw number after the prefix.
            default: text = "支付失败：" + code; break;
        }
        // Toast.makeText needs a thread with a Looper, so this is called from the UI thread.
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        return code;
    }
}
