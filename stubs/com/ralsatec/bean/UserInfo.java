package com.ralsatec.bean;

/** Stand-in for the RalsaTec SDK's signed-in user: plain fields only. */
public class UserInfo {
    private final String username;
    private final String uid;
    private final String token;

    public UserInfo(String username, String uid, String token) {
        this.username = username;
        this.uid = uid;
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
