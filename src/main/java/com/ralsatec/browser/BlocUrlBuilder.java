/*
 * Produces the parts of a bloc page address and joins them. buildData turns nine game and role
 * strings into one JSON object string, and getAppUri gives the fixed address the page uses to
 * return to the game. buildUrl then adds gameId, that data string and appUri as query parameters
 * to the page's own URL.
 */
package com.ralsatec.browser;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the address of a bloc page: the game id, the game's and role's data and the uri back to the game. */
public class BlocUrlBuilder {
    public static String getAppUri() {
        return "usdkultra://close";
    }

    /**
     * JSONObject.put with a null value removes the key instead of storing null, so any null
     * argument is missing from the output rather than written as null.
     */
    public static String buildData(String blocGameId, String channelId, String serverId, String serverName, String roleId,
                                   String roleName, String roleLevel, String vipLevel, String extra) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("blocGameId", blocGameId);
        data.put("channelId", channelId);
        data.put("serverId", serverId);
        data.put("serverName", serverName);
        data.put("roleId", roleId);
        data.put("roleName", roleName);
        data.put("roleLevel", roleLevel);
        data.put("vipLevel", vipLevel);
        data.put("extra", extra);
        return data.toString();
    }

    public static String buildUrl(Context context, String oriUrl, String gameId, String data, String appUri) {
        return Uri.parse(oriUrl).buildUpon()
                .appendQueryParameter("gameId", gameId)
                .appendQueryParameter("data", data)
                .appendQueryParameter("appUri", appUri)
                .build().toString();
    }
}
