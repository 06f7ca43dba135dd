// Stand-in for HMS Core's game buoy (a host-phone service, not served): a small floating "HMS" label.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BuoyClient {
    private static final String TAG = "hms_buoy";
    private final Activity activity;

    BuoyClient(Activity activity) {
        this.activity = activity;
    }

    public void showFloatWindow() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.findViewWithTag(TAG) == null) {
            TextView buoy = new TextView(activity);
            buoy.setText("HMS");
            buoy.setTag(TAG);
            content.addView(buoy, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void hideFloatWindow() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View buoy = content.findViewWithTag(TAG);
        if (buoy != null) {
            content.removeView(buoy);
        }
    }
}
