// Stand-in for HMS Core's resource loader (a host-phone service, not served): keeps the context it is given.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    public static Context mContext;

    public static void setmContext(Context context) {
        mContext = context;
    }
}
