// Stand-in for HMS Core's game services (JOS, a host-phone service, not served).
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
