// Stand-in for HMS Core's game player (a host-phone service, not served): the local account's player, signed.
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class Player {
    private final AuthHuaweiId account;
    private final String signTs = String.valueOf(System.currentTimeMillis());

    Player(AuthHuaweiId account) {
        this.account = account;
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public String getOpenId() {
        return account.getOpenId();
    }

    public String getUnionId() {
        return account.getUnionId();
    }

    public String getPlayerId() {
        return account.getOpenId();
    }

    public int getLevel() {
        return 1;
    }

    public String getSignTs() {
        return signTs;
    }

    /** Base64 of SHA-256 over playerId + signTs. */
    public String getPlayerSign() {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((getPlayerId() + signTs).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
