package com.example.cxwrysdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.cxwrysdk.common.CXWSDK;
import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.utils.Utils;

/**
 * Consent screen shown before the game starts. Once the user agrees, the "isfirstYS" flag in
 * "hw_ys_info" is set to false, and later launches go straight to the activity named by the
 * "Game_actvity" property.
 */
public class HWYingSiActivity extends Activity {

    SharedPreferences sp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        sp = getSharedPreferences("hw_ys_info", Context.MODE_PRIVATE);
        Boolean isfirst = sp.getBoolean("isfirstYS", true);

        // Consent was already given, so the configured game activity is started and this screen is
        // finished.
        if (!isfirst) {

            String gameActvity = Utils.getPropertiesString(this, "Game_actvity");
            Intent intent1 = new Intent();
            intent1.setClassName(this.getPackageName(), gameActvity);
            startActivity(intent1);
            finish();
        }

        setContentView(AppConfig.resourceId(this, "dialog_cxw_user_agreement2", "layout"));

        TextView text1 = findViewById(AppConfig.resourceId(this, "cxw_user_protect_text_ac", "id"));
        TextView text2 = findViewById(AppConfig.resourceId(this, "cxw_user_protect_text2_ac", "id"));
        Button no = findViewById(AppConfig.resourceId(this, "cxw_user_protect_confirm_ac", "id"));
        TextView exit = findViewById(AppConfig.resourceId(this, "cxw_user_protect_exit_ac", "id"));

        initText(this, text1);

        String ysText = "为了提供完整的游戏体验，我们会向您申请必要的权限和信息。\n" +
                "您可选择同意或拒绝权限申请,如果拒绝可能会导致部分游戏体验异常。\n" +
                "权限和信息包括：\n" +
                "存储权限：目的为了实现账号、图片的缓存和使用，图片保存与分享\n" +
                "电话权限：目的为验证用户身份、实现手机号码登录功能\n" +
                "设备信息：读取Android-ID、 硬件序列号、IMEI、 手机号、OAID、 Mac地址信息目的为保护账号安全";
        text2.setText(ysText);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so the flag is on disk before the game activity
                // starts and this screen closes.
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isfirstYS", false);
                editor.commit();

                String gameActvity = Utils.getPropertiesString(HWYingSiActivity.this, "Game_actvity");
                Intent intent1 = new Intent();
                intent1.setClassName(HWYingSiActivity.this.getPackageName(), gameActvity);
                startActivity(intent1);
                finish();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Ends the whole process, not just this screen, so declining consent leaves no
                // activity of the app running.
                System.exit(0);
            }
        });
    }

    private void initDialog() {
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);

        }
        WindowManager.LayoutParams wl = null;
        if (null != window) {
            wl = window.getAttributes();
        }

        window.setAttributes(wl);
    }

    /**
     * Makes the two bracketed titles into tappable links. The first opens the user agreement and
     * the second opens the privacy policy.
     */
    public static void initText(final Activity activity, TextView text) {

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String str = "《用户协议》和《隐私政策》";
        spannable.append(str);

        ClickableSpan yhClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CXWSDK.showUserAgreementInfo(activity);
            }
        };
        ForegroundColorSpan yh_colorSpan = new ForegroundColorSpan(Color.parseColor("#2B509B"));
        // Offsets are char indices into str (13 chars): "《用户协议》" covers 0–5, so the end is 6. "和"
        // is at 6, and "《隐私政策》" covers 7–12, so the end is 13. Changing the text means changing
        // these numbers.
        spannable.setSpan(yhClick, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(yh_colorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan ysClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CXWSDK.showPrivacyClauseInfo(activity);
            }
        };
        ForegroundColorSpan ys_colorSpan = new ForegroundColorSpan(Color.parseColor("#2B509B"));
        spannable.setSpan(ysClick, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(ys_colorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(spannable);

    }


}
