/*
 * Passes the WebResourceResponse back unchanged with no wrapping, so whatever the cache hands
 * over, null included, reaches the WebView as is.
 */
package com.elvano.nslmqy.huawei;

import android.webkit.WebResourceResponse;

/** 缓存库返回的已是系统的 WebResourceResponse，原样交给 WebView。 */
public class WebResourceResponseAdapter {
    public static WebResourceResponse adapter(WebResourceResponse response) {
        return response;
    }
}
