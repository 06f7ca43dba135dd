/*
 * Puts the update text into the dialog layout and sends clicks on either button to one listener,
 * which tells them apart by view id. When coerce is true, the second button is set to GONE,
 * leaving only the update button; its click handler stays attached but cannot fire while the
 * button is hidden. The dialog does not dismiss itself.
 */
package com.example.cxwrysdk.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.cxwrysdk.config.AppConfig;

/** New-version dialog: button_updata and next_button_updata (hidden when coerce) go to the listener. */
public class UpdataDialog extends Dialog {

	public interface UpdataListener {
		void onClick(View v);
	}

	public UpdataDialog(Context context, int theme, String content, boolean coerce, final UpdataListener listener) {
		super(context, theme);
		setContentView(AppConfig.resourceId(context, "dialog_cxw_updata", "layout"));
		((TextView) findViewById(AppConfig.resourceId(context, "updata_content", "id"))).setText(content);
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		};
		findViewById(AppConfig.resourceId(context, "button_updata", "id")).setOnClickListener(click);
		View next = findViewById(AppConfig.resourceId(context, "next_button_updata", "id"));
		next.setOnClickListener(click);
		if (coerce) {
			next.setVisibility(View.GONE);
		}
	}
}
