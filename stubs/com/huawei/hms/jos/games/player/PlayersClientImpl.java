// Stand-in for HMS Core's game players client (a host-phone service, not served): answers with the local player.
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class PlayersClientImpl implements PlayersClient {
    /** The last role info saved. */
    public static AppPlayerInfo lastSaved;

    public Task<Player> getCurrentPlayer() {
        if (!HuaweiIdAuthManager.authorized) {
            return Task.failure(new ApiException(new Status(7400)));
        }
        // The sign timestamp is taken now, when the player is asked for.
        return Task.success(new Player(AuthHuaweiId.LOCAL));
    }

    @Override
    public Task<Void> savePlayerInfo(AppPlayerInfo info) {
        lastSaved = info;
        return Task.success(null);
    }
}
