/*
 * Shows the exit dialog layout and routes clicks from its two buttons to one listener, which tells
 * them apart by the clicked view's id. The dialog does not dismiss itself, so closing it is up to
 * the listener.
 */
package com.example.cxwrysdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.cxwrysdk.config.AppConfig;

/** Exit confirmation: dialog_exit and dialog_cancel both go to the listener. */
public class Exitdialog extends Dialog {

	public interface Exitdialoglistener {
		void onClick(View view);
	}

	public Exitdialog(Activity activity, int theme, final Exitdialoglistener listener) {
		super(activity, theme);
		setContentView(AppConfig.resourceId(activity, "dialog_cxw_exit", "layout"));
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		};
		findViewById(AppConfig.resourceId(activity, "dialog_exit", "id")).setOnClickListener(click);
		findViewById(AppConfig.resourceId(activity, "dialog_cancel", "id")).setOnClickListener(click);
	}
}
