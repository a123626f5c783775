/*
 * Holds one player role and its server as six strings, the level and creation time included; the
 * getters return the fields unchanged.
 */
package com.yyrh.constant;

/**
 * The player's role, as the game reports it to the channel.
 */
public class RoleInfo {
    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String roleCreateTime;
    private final String serverId;
    private final String serverName;

    /**
     * The arguments are stored as given, with no check, so null or empty values pass through. In
     * ChannelSDKTest, the creation time, server id and server name reach the SDK as roleCTime,
     * zoneId and zoneName.
     */
    public RoleInfo(String roleId, String roleName, String roleLevel, String roleCreateTime,
                    String serverId, String serverName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.roleCreateTime = roleCreateTime;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
