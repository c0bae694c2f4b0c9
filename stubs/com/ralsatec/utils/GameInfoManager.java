package com.ralsatec.utils;

import com.ralsatec.bean.RoleInfo;

/** Stand-in for the RalsaTec SDK's keeper of the current role, as the game last reported it. */
public class GameInfoManager {
    private static GameInfoManager instance;
    private RoleInfo roleInfo;

    public static GameInfoManager getInstance() {
        if (instance == null) {
            instance = new GameInfoManager();
        }
        return instance;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }
}
