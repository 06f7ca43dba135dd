// Stand-in for the MyAlertDialog library (not served): a fluent alert on a real android.app.Dialog built in code.
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyAlertDialog {
    private final Context context;
    private boolean cancelOutside = true;
    private String title, msg, posText, negText;
    private View.OnClickListener posListener, negListener;

    public MyAlertDialog(Context context) { this.context = context; }

    public MyAlertDialog builder() { return this; }

    public MyAlertDialog setCanceledOnTouchOutside(boolean cancel) { cancelOutside = cancel; return this; }

    public MyAlertDialog setTitle(String title) { this.title = title; return this; }

    public MyAlertDialog setMsg(String msg) { this.msg = msg; return this; }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        posText = text; posListener = listener; return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        negText = text; negListener = listener; return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 30, 40, 30);
        root.addView(text(title, 20));
        root.addView(text(msg, 16));
        if (posText != null) root.addView(button(dialog, posText, posListener));
        if (negText != null) root.addView(button(dialog, negText, negListener));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(context);
        tv.setText(s == null ? "" : s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.BLACK);
        return tv;
    }

    private Button button(final Dialog dialog, String s, final View.OnClickListener listener) {
        Button b = new Button(context);
        b.setText(s);
        b.setTextColor(Color.BLACK);
        b.setBackgroundColor(Color.LTGRAY);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
        return b;
    }
}
