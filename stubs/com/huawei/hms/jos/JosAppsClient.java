// Stand-in for HMS Core's game services (JOS, a host-phone service, not served): init always succeeds.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    public Task<Void> init(AppParams params) {
        JosApps.lastParams = params;
        return Task.success(null);
    }
}
