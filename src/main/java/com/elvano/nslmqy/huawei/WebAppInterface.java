/*
 * Exposes methods to the page's JavaScript as the shunChenSDK object registered in
 * MainActivity.initWebView. Each @JavascriptInterface method either forwards to the MainActivity
 * passed to the constructor or acts directly: opening an external link, clearing the shared cache
 * or showing a dialog. These calls arrive on the WebView's JavaScript bridge thread rather than
 * the main thread, and MainActivity's methods then run on that thread. Payment and report data
 * arrive as JSON strings and are parsed on the MainActivity side.
 */
package com.elvano.nslmqy.huawei;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.hb.dialog.myDialog.MyAlertDialog;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * javascript调用android方法。
 * web可以直接调用此处所有无返回值方法
 */
class WebAppInterface {
    private MainActivity mMainActivity;
    public WebAppInterface(MainActivity mainActivity) {
        mMainActivity = mainActivity;
    }

    /**
     * 充值
     * @param data
     */
    @JavascriptInterface
    public void toPay(String data) {
        mMainActivity.toPay(data);
    }

    /**
     * 游戏上报数据
     * @param s
     */
    @JavascriptInterface
    public void toReport(String s) {
        mMainActivity.roleBt(s);
    }

    /**
     * 用于刷新当前页面
     */
    @JavascriptInterface
    public void toRefush() {
        // Reloads through login(), which picks the logged-out page or the game URL from the
        // current token.
        mMainActivity.login();
    }

    /**
     * 客户端APP退出
     */
    @JavascriptInterface
    public void toExit() {
        mMainActivity.exit();
    }

    /**
     * 调起平台登录
     */
    @JavascriptInterface
    public void toLogin() {
        mMainActivity.toLogin();
    }

    /**
     * 游戏内游戏外切换跳转客户端外部浏览器内
     * @param url
     */
    @JavascriptInterface
    public void toOpenUrl(String url) {
        // ACTION_VIEW lets the system choose an app for the URL. If none can handle it, the
        // exception is caught and only logged.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            mMainActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    //清除客户端缓存
    @JavascriptInterface
    public void toClearnCache(){
        // Clears the same singleton cache that App configured, for every page that uses it.
        WebViewCacheInterceptorInst.getInstance().clearCache();
    }

    /**
     * 游戏内切换客户端缓存
     * @param pOpen true打开H5缓存模式 false关闭 关闭客户端默认缓存
     */
    @JavascriptInterface
    public void openCache(boolean pOpen){
     // Turning caching on waits for the storage permission grant in MainActivity.openCache.
     mMainActivity.openCache(pOpen);
    }

    /**
     * 客户端提示框
     * @param data
     */
    @JavascriptInterface
    public void toAlert(String data) {
        // Shows the page's text in a dialog that tapping outside cannot close; the single button
        // only closes it.
        new MyAlertDialog(mMainActivity).builder()
                .setCanceledOnTouchOutside(false)
                .setTitle("提示")
                .setMsg(data)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * 用于 HTML+ js 回调；
     * 暂定, 充值成功回调
     * @param orderNo
     */
    @JavascriptInterface
    public void onPaySuccess(String orderNo) {
        if (orderNo==null||orderNo.equals("")){
            return;
        }
    }

    /**
     * 用于 HTML+ js 回调；
     * 暂定, 进入游戏回调
     */
    @JavascriptInterface
    public void onEnterGameHome(){
    }

    /**
     * 取消登录
     */
    @JavascriptInterface
    public void toLoginOut() {
    }

}
