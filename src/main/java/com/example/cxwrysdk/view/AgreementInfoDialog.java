/*
 * Shows a web page, given by URL, in a bottom-anchored dialog sized to the full screen, with one
 * button that closes it. The constructor calls init, which inflates the layout by resource name
 * and sets up the WebView. onCreate then installs that prebuilt view, and the static show method
 * opens the dialog before resizing its window. Links tapped inside the page load in the same
 * WebView instead of leaving the dialog.
 */
package com.example.cxwrysdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.cxwrysdk.R;
import com.example.cxwrysdk.config.AppConfig;

public class AgreementInfoDialog extends Dialog {
    private View view;
    /**
     * Sizing happens after show(). Width and height take the full screen size from ScreenUtils and
     * y is 0, so the bottom-gravity window covers the display.
     */
    public static void show(Activity activity, String url) {
        AgreementInfoDialog aInfo = new AgreementInfoDialog(activity, url);
        aInfo.show();
        Window window = aInfo.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            lp = window.getAttributes();
        }
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight();
        lp.y = 0;
        window.setAttributes(lp);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view was built by init from the constructor, so it already exists when onCreate runs
        // on the first show.
        setContentView(view);
    }
    public AgreementInfoDialog(Activity activity, String url) {
        super(activity, R.style.BottomDialogStyle);
        init(activity, url);
    }
    public void init(Activity activity, String url) {
        // The layout is looked up by name at run time instead of through R, so a layout named
        // dialog_cxw_agreement must exist in the activity's package resources.
        int layoutLauncher = activity.getResources().getIdentifier("dialog_cxw_agreement", "layout", activity.getPackageName());
        view = LayoutInflater.from(activity).inflate(layoutLauncher, null);
        WebView web_view = view.findViewById(AppConfig.resourceId(activity, "cxw_launcher_webview", "id"));
        Button button = view.findViewById(AppConfig.resourceId(activity, "cxw_launcher_agree", "id"));
        initWeb(web_view, url);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                dismiss();
            }
        });

    }
    /**
     * Turns on JavaScript, DOM storage, image loading, file and content access, and wide-viewport
     * overview scaling. It then sets a fixed user agent and, on API 21 and above, blocks mixed
     * HTTP content inside HTTPS pages before loading the URL.
     */
    private void initWeb(WebView web_view, String url) {
        //设置在当前的webview中加载页面，而非调起系统浏览器
        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        //是否阻塞加载网络图片
        settings.setBlockNetworkImage(false);
        //是否允许自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAppCacheEnabled(true);
	    settings.supportMultipleWindows();
	    settings.setAllowContentAccess(true);
	    settings.setUseWideViewPort(true);
	    settings.setLoadWithOverviewMode(true);
	    settings.setSaveFormData(true);
        // The WebView's default user agent is replaced by this constant string, so every device
        // sends the same agent to the page.
        StringBuffer userAgent = new StringBuffer();
        userAgent.append("Mozilla/5.0").append(" ").append("(Linux; U; Android 2.0; en-us; Droid Build/ESD20)").append(" ");
        userAgent.append("AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
        settings.setUserAgentString(userAgent.toString());
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        web_view.setWebChromeClient(new WebChromeClient());
        web_view.setWebViewClient(new WebViewClient() {
            // Returning true after loading the new URL keeps each navigation inside this WebView
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);  //在当前的webview中跳转到新的url
                return true;
            }
        });
        web_view.loadUrl(url);
    }
}
