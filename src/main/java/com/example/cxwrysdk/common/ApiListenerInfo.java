package com.example.cxwrysdk.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Callback with empty default handlers. Subclasses override onError or onSuccess as needed.
 */
public class ApiListenerInfo implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 失败的回调
     */
    public void onError(int errorCode) {
    }

    /**
     * 成功的回调
     */
    public void onSuccess(Object result) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
