/*
 * Builds a non-cancelable bottom dialog that lists the permissions the game will ask for and lets
 * the user agree or exit. The constructor inflates the layout by name and fills in a title and a
 * two-row list through LauncherAdapter. It also adds a footer whose two bracketed titles open the
 * user agreement and privacy policy through CXWSDK, then sizes the window. Agreeing records a
 * "Launcher" flag in shared preferences before calling onAgree, exiting calls onRefuse, and both
 * then dismiss the dialog.
 */
package com.example.cxwrysdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.cxwrysdk.R;
import com.example.cxwrysdk.adapter.LauncherAdapter;
import com.example.cxwrysdk.common.CXWSDK;
import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.model.LauncherBean;

import java.util.ArrayList;
import java.util.List;

public class BeforePermissionDialog extends Dialog {

	private View view;
	/**
	 * Receives the user's choice: each button press calls exactly one of these methods, just
	 * before the dialog is dismissed.
	 */
	public interface DialogCallBack {
		void onAgree();
		void onRefuse();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(view);
	}
	public BeforePermissionDialog(Activity activity, DialogCallBack callBack) {
		super(activity, R.style.BottomDialogStyle);
		init(activity, callBack);
	}

	/**
	 * Runs from the constructor, so callBack is captured by both click listeners and must be
	 * non-null by the time a button is pressed.
	 */
	public void init(Activity activity, DialogCallBack callBack){

		int layoutLauncher = activity.getResources().getIdentifier("dialog_cxw_launcher",
				"layout", activity.getPackageName());
		view = LayoutInflater.from(activity).inflate(layoutLauncher,null);
		TextView textView1 = view.findViewById(AppConfig.resourceId(activity, "cxw_launcher_text1", "id"));
		TextView textView2 = view.findViewById(AppConfig.resourceId(activity, "cxw_launcher_text2", "id"));
		ListView listView = view.findViewById(AppConfig.resourceId(activity, "cxw_launcher_list", "id"));
		Button button = view.findViewById(AppConfig.resourceId(activity, "cxw_launcher_agree", "id"));
		TextView textView = view.findViewById(AppConfig.resourceId(activity, "cxw_launcher_exit", "id"));

		String title = "星河互娱将为您提供游戏内外的多种服务,为保障您的体验,本应用将向您申请下述权限(非强制获取" +
				"若无该权限则可能导致部分功能无法正常使用)";
		textView1.setText(title);
		List<LauncherBean> data = new ArrayList<>();
		data.add(new LauncherBean().setTitle("设备信息权限")
				.setText("用于检测您的设备是否能正常游戏").setIconResID(0));
		data.add(new LauncherBean().setTitle("存储权限")
				.setText("下载游戏必需的权限").setIconResID(0));
		LauncherAdapter adapter =  new LauncherAdapter(activity,data);
		listView.setAdapter(adapter);

		// 利用ClickableSpan设置点击事件，ForegroundColorSpan设置前景色来改变字体颜色
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append("点击[同意并进入]即视为同意上述内容。详情请查阅《用户协议》和《隐私政策》");

		// Offsets 24 to 30 (end exclusive) cover the first bracketed title in the text above,
		// 《用户协议》, and 31 to 37 cover 《隐私政策》. Changing the sentence means recomputing both pairs,
		// here and in the two color spans below.
		builder.setSpan(new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				CXWSDK.showUserAgreementInfo(activity);
			}
		}, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		builder.setSpan(new ClickableSpan() {

			@Override
			public void onClick(View widget) {

				CXWSDK.showPrivacyClauseInfo(activity);
			}
		}, 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2B509B")), 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2B509B")), 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
		// neither title would respond.
		textView2.setMovementMethod(LinkMovementMethod.getInstance());

		textView2.setText(builder);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 同意并进入
				SPStaticUtils.put("Launcher", true);
				// The Launcher preference is stored as true before the callback runs; the exit
				// path writes nothing.
				callBack.onAgree();
				dismiss();
			}
		});
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 退出
				callBack.onRefuse();
				dismiss();
			}
		});
		// initDialog runs in the constructor, before show(). setCancelable(false) stops back
		// presses and outside taps from closing the dialog, so only the two buttons can end it.
		initDialog();
		setCancelable(false);
	}

	private void initDialog() {
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
		}
		WindowManager.LayoutParams lp = null;
		if (window != null) {
			lp = window.getAttributes();
		}
		lp.width = ScreenUtils.getScreenWidth();
		// Height is 70% of the screen, truncated to int; for example, a 2400-pixel screen gives
		// 1680.
		lp.height = (int) (ScreenUtils.getScreenHeight() * 0.7D);
		lp.y = 0;
		window.setAttributes(lp);
	}
}
