/*
 * Builds the first-run agreement dialog from its layout. It fills the first text through
 * HWYingSiActivity.initText and the second with a fixed notice, then wires the agree and refuse
 * buttons. Refusing calls onRefuse and dismisses without storing anything, so FirstOpen stays
 * unset.
 */
package com.example.cxwrysdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.cxwrysdk.R;
import com.example.cxwrysdk.activity.HWYingSiActivity;
import com.example.cxwrysdk.config.AppConfig;

/** First-run user agreement dialog; agreeing is remembered as SPStaticUtils "FirstOpen". */
public class UserAgreementDialog extends Dialog {

	public interface DialogCallBack {
		void onAgree();
		void onRefuse();
	}

	public UserAgreementDialog(final Activity activity, final DialogCallBack callBack) {
		super(activity, R.style.BottomDialogStyle);
		setContentView(AppConfig.resourceId(activity, "dialog_cxw_user_agreement", "layout"));
		TextView text1 = findViewById(AppConfig.resourceId(activity, "cxw_user_protect_text", "id"));
		TextView text2 = findViewById(AppConfig.resourceId(activity, "cxw_user_protect_text2", "id"));
		Button agree = findViewById(AppConfig.resourceId(activity, "cxw_user_protect_confirm", "id"));
		TextView refuse = findViewById(AppConfig.resourceId(activity, "cxw_user_protect_exit", "id"));

		HWYingSiActivity.initText(activity, text1);
		text2.setText("请您仔细阅读上述协议。点击[同意]即表示您已阅读并同意全部条款，我们将按协议为您提供服务并保护您的个人信息。");

		agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// FirstOpen is stored before onAgree runs, so the callback already sees it as
				// true.
				SPStaticUtils.put("FirstOpen", true);
				callBack.onAgree();
				dismiss();
			}
		});
		refuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onRefuse();
				dismiss();
			}
		});
		// Back presses and taps outside the dialog cannot close it, so the user has to choose one
		// of the two buttons.
		setCancelable(false);
	}
}
