// Stand-in for CacheWebView's ResourceInterceptor (library not served): decides per URL whether the cache may handle it.
package ren.yale.android.cachewebviewlib;

public interface ResourceInterceptor {
    boolean interceptor(String url);
}
