/*
 * Sets up, once per process start, the shared resource cache that MainActivity's WebView reads
 * through. The cache is built with a size cap, network timeouts and a list of cached file
 * extensions, then handed to the WebViewCacheInterceptorInst singleton. A per-request gate reads
 * UserData.userCache, so caching turns on and off with the flag that MainActivity and the page
 * change at runtime.
 */
package com.elvano.nslmqy.huawei;

import android.annotation.SuppressLint;
import android.util.Log;

import com.example.cxwrysdk.common.CXWApplication;

import java.io.File;

import ren.yale.android.cachewebviewlib.ResourceInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class App extends CXWApplication {

    private static final String CACHE_NAME = "nslmCache";

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate() {
        // The superclass onCreate runs first, so CXWApplication's own start-up is done before the
        // cache is built.
        super.onCreate();
        Log.d("App","执行App的onCreate");

        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(this);
        // The cache lives in a folder named by CACHE_NAME inside the app's private cache
        // directory. The size cap is 1024 * 1024 * 300 = 314,572,800 bytes (300 MiB). Connect and
        // read timeouts are 20 seconds each.
        builder.setCachePath(new File(getCacheDir(), CACHE_NAME))
                .setCacheSize(1024 * 1024 * 300)
                .setConnectTimeoutSecond(20)
                .setReadTimeoutSecond(20);

        // The extension set decides which file types the interceptor keeps: json, mp3, zzp, bin
        // and woff2 are added, and html and php are taken out.
        CacheExtensionConfig config = new CacheExtensionConfig();
        config.addExtension("json");
        config.addExtension("mp3");
        config.addExtension("zzp");
        config.addExtension("bin");
        config.addExtension("woff2");
        config.removeExtension("html");
        config.removeExtension("php");

        builder.setCacheExtensionConfig(config);

        builder.setAssetsDir("static");
        builder.setAssetsDir("web");

        builder.setDebug(true);

        /**
         * 设置 是否拦截此次请求
         */
        builder.setResourceInterceptor(new ResourceInterceptor() {
            @Override
            public boolean interceptor(String url) {
                // This is checked on every request, so the live value of the flag decides each
                // time. It is false until MainActivity.toLogin sets it to true, and openCache can
                // change it later.
                return UserData.getInstance().userCache;
            }
        });

        /**
         * 初始化
         */
        WebViewCacheInterceptorInst.getInstance().init(builder);

    }

}
