/*
 * Collects the app's package name and version, the channel, and the signed-in user and current
 * role into one JSON string. uid and token are added only when a user exists, and serverId and
 * roleId only when a role exists.
 */
package com.ralsatec.browser;

import android.app.Activity;

import com.ralsatec.RalsaTec;
import com.ralsatec.bean.RoleInfo;
import com.ralsatec.bean.UserInfo;
import com.ralsatec.error.ErrorUtils;
import com.ralsatec.utils.GameInfoManager;

import org.json.JSONObject;

/** The data a page that asks for it gets: app, channel, signed-in user and current role. */
public class ContextInfo {
    public static String getInfo(Activity activity) {
        JSONObject info = new JSONObject();
        // Any exception, such as getPackageInfo failing, is logged and does not propagate. The
        // object is still returned with whatever keys were put before the failure.
        try {
            info.put("packageName", activity.getPackageName());
            info.put("versionName", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
            info.put("channelId", RalsaTec.getInstance().getChannelId());
            UserInfo userInfo = RalsaTec.getInstance().getUserInfo();
            if (userInfo != null) {
                info.put("uid", userInfo.getUid());
                info.put("token", userInfo.getToken());
            }
            RoleInfo roleInfo = GameInfoManager.getInstance().getRoleInfo();
            if (roleInfo != null) {
                info.put("serverId", roleInfo.getServerId());
                info.put("roleId", roleInfo.getRoleId());
            }
        } catch (Exception e) {
            ErrorUtils.printExceptionInfo(e);
        }
        return info.toString();
    }
}
