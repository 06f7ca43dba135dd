// Stand-in for HMS Core's game services (a host-phone service, not served).
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;

public interface PlayersClient {
    Task<Void> savePlayerInfo(AppPlayerInfo info);
}
