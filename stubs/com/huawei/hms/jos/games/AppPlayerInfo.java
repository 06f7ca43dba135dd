// Stand-in for HMS Core's game services (a host-phone service, not served): the role info a game saves.
package com.huawei.hms.jos.games;

public class AppPlayerInfo {
    public String area;
    public String rank;
    public String role;
    public String sociaty;
    public String playerId;
}
