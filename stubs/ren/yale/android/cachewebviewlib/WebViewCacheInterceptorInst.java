// Stand-in for CacheWebView's WebViewCacheInterceptorInst (library not served): the app-wide interceptor, no-op before init.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();
    private volatile WebViewCacheInterceptor interceptor;

    public static WebViewCacheInterceptorInst getInstance() { return INSTANCE; }

    public void init(WebViewCacheInterceptor.Builder builder) { interceptor = new WebViewCacheInterceptor(builder); }

    public void loadUrl(WebView webView, String url) { if (interceptor != null) interceptor.loadUrl(webView, url); }

    public void loadUrl(String url, String userAgent) { if (interceptor != null) interceptor.loadUrl(url, userAgent); }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return interceptor == null ? null : interceptor.interceptRequest(request);
    }

    public WebResourceResponse interceptRequest(String url) {
        return interceptor == null ? null : interceptor.interceptRequest(url);
    }

    public void enableForce(boolean force) { if (interceptor != null) interceptor.enableForce(force); }

    public void clearCache() { if (interceptor != null) interceptor.clearCache(); }
}
