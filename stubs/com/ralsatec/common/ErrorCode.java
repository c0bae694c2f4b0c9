package com.ralsatec.common;

import android.content.Context;

/** Stand-in for the RalsaTec SDK's error codes; each message is a string resource of the app. */
public enum ErrorCode {
    NET_ERROR(1001, "hu_error_net");

    private final int code;
    private final String messageName;

    ErrorCode(int code, String messageName) {
        this.code = code;
        this.messageName = messageName;
    }

    public String getCodeAndMessage(Context context) {
        int id = context.getResources().getIdentifier(messageName, "string", context.getPackageName());
        return code + ":" + context.getString(id);
    }
}
