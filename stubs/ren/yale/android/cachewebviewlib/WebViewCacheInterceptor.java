// Stand-in for CacheWebView's WebViewCacheInterceptor (library not served): serves static resources from assets, a disk cache, or a fetch it stores.
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheInterceptor {
    private static final String TAG = "CacheWebView";

    public static class Builder {
        private final Context context;
        private File cachePath;
        private long cacheSize = 100 * 1024 * 1024;
        private long connectTimeout = 20, readTimeout = 20;
        private CacheExtensionConfig config = new CacheExtensionConfig();
        private String assetsDir;
        private boolean debug;
        private ResourceInterceptor resourceInterceptor;

        public Builder(Context context) {
            this.context = context;
            cachePath = new File(context.getCacheDir(), "CacheWebView");
        }

        public Builder setCachePath(File path) { cachePath = path; return this; }
        public Builder setCacheSize(long bytes) { cacheSize = bytes; return this; }
        public Builder setConnectTimeoutSecond(long s) { connectTimeout = s; return this; }
        public Builder setReadTimeoutSecond(long s) { readTimeout = s; return this; }
        public Builder setCacheExtensionConfig(CacheExtensionConfig c) { config = c; return this; }
        public Builder setAssetsDir(String dir) { assetsDir = dir; return this; }
        public Builder setDebug(boolean d) { debug = d; return this; }
        public Builder setResourceInterceptor(ResourceInterceptor r) { resourceInterceptor = r; return this; }
    }

    private final Builder b;
    private volatile boolean force = true;
    private volatile String page, userAgent;

    WebViewCacheInterceptor(Builder builder) { b = builder; }

    public void enableForce(boolean force) { this.force = force; }

    public void loadUrl(WebView webView, String url) {
        page = url;
        webView.loadUrl(url);
    }

    public void loadUrl(String url, String userAgent) {
        page = url;
        this.userAgent = userAgent;
    }

    public void clearCache() {
        File[] files = b.cachePath.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return interceptRequest(request.getUrl().toString());
    }

    /** null: the WebView loads the url itself. */
    public WebResourceResponse interceptRequest(String url) {
        if (!force || url == null || !url.matches("(?i)^https?://.*")) return null;
        if (b.resourceInterceptor != null && !b.resourceInterceptor.interceptor(url)) return null;
        String path = url.split("[?#]", 2)[0].replaceFirst("(?i)^https?://[^/]*", "");
        int dot = path.lastIndexOf('.');
        if (dot <= path.lastIndexOf('/') || !b.config.canCache(path.substring(dot + 1).toLowerCase())) return null;
        String mime = URLConnection.guessContentTypeFromName(path);
        if (b.assetsDir != null) {
            try {
                InputStream in = b.context.getAssets().open(b.assetsDir + path);
                log("assets hit " + url);
                return new WebResourceResponse(mime, "UTF-8", in);
            } catch (IOException ignored) { }
        }
        try {
            File file = new File(b.cachePath, md5(url));
            if (file.isFile()) {
                log("disk hit " + url);
                return new WebResourceResponse(mime, "UTF-8", new FileInputStream(file));
            }
            log("miss " + url);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout((int) (b.connectTimeout * 1000));
            conn.setReadTimeout((int) (b.readTimeout * 1000));
            if (userAgent != null) conn.setRequestProperty("User-Agent", userAgent);
            if (page != null) conn.setRequestProperty("Referer", page);
            try {
                if (conn.getResponseCode() != 200) return null;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                InputStream in = conn.getInputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                byte[] data = out.toByteArray();
                if (dirSize() <= b.cacheSize && (b.cachePath.isDirectory() || b.cachePath.mkdirs())) {
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(data);
                    fos.close();
                }
                if (mime == null && conn.getContentType() != null) mime = conn.getContentType().split(";")[0].trim();
                return new WebResourceResponse(mime, "UTF-8", new ByteArrayInputStream(data));
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            log("fetch failed " + url + " " + e);
            return null;
        }
    }

    private long dirSize() {
        long size = 0;
        File[] files = b.cachePath.listFiles();
        if (files != null) for (File f : files) size += f.length();
        return size;
    }

    private void log(String msg) { if (b.debug) Log.d(TAG, msg); }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }
}
