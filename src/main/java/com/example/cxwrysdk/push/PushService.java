/*
 * Adds or removes one floating button in the content view of the activity held by CXWSDK.mContext.
 * showFloat tags the button with cxw_float and returns early if a view with that tag already
 * exists, so repeated calls never stack buttons. hideFloat finds the same tag and removes that
 * view. Both do nothing when mContext is not an Activity or has no content view, and because they
 * change views they must run on the UI thread.
 */
package com.example.cxwrysdk.push;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.example.cxwrysdk.common.CXWSDK;
import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.view.AgreementInfoDialog;

/** The SDK's own floating entry: a "用户中心" button on CXWSDK.mContext that opens AppConfig.USERURL. */
public class PushService {

	private static final String TAG = "cxw_float";

	public static void showFloat() {
		if (!(CXWSDK.mContext instanceof Activity)) {
			return;
		}
		final Activity activity = (Activity) CXWSDK.mContext;
		ViewGroup content = activity.findViewById(android.R.id.content);
		if (content == null || content.findViewWithTag(TAG) != null) {
			return;
		}
		Button button = new Button(activity);
		button.setText("用户中心");
		button.setTextSize(12);
		button.setTag(TAG);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// AppConfig.USERURL is read at click time, so a URL set after showFloat is still
				// the one opened.
				AgreementInfoDialog.show(activity, AppConfig.USERURL);
			}
		});
		// FrameLayout places it top-left by default
		content.addView(button, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public static void hideFloat() {
		if (!(CXWSDK.mContext instanceof Activity)) {
			return;
		}
		ViewGroup content = ((Activity) CXWSDK.mContext).findViewById(android.R.id.content);
		View button = content == null ? null : content.findViewWithTag(TAG);
		if (button != null) {
			content.removeView(button);
		}
	}
}
