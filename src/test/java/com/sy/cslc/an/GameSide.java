package com.sy.cslc.an;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/** Plays the game's JavaScript through the player stand-in, and reads what the game receives. */
public class GameSide {
    /** A role as the game reports it, with every key; the uploadType and the closing brace follow. */
    public static final String ROLE = "{'roleId':'r7','roleName':'Ann','serverId':'s1','serverName':'One','roleLevel':'12',"
            + "'vipLevel':'2','roleBalance':'30','partyName':'p','roleCreateTime':'1700000000','gold':5,'partyId':'p1',"
            + "'roleGender':'f','rolePower':'900','partyRoleId':'0','partyRoleName':'m','professionId':'3',"
            + "'profession':'mage','friendList':'[]','uploadType':";

    public static MainActivity startMain() {
        SDKHandler.getInstance().initSDK = false;
        SDKHandler.getInstance().initJS = false;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    public static void call(MainActivity activity, String name, String message) throws Exception {
        EgretNativeAndroid player = field(activity, "nativeAndroid");
        player.externalInterfaces.get(name).callback(message);
    }

    /** The messages callJSNativeFunc handed to the game, decoded, oldest first. */
    public static List<JSONObject> received() {
        return ShadowLog.getLogsForTag(EgretNativeAndroid.TAG).stream()
                .filter(item -> item.msg.startsWith("callJSNativeFunc "))
                .map(item -> {
                    try {
                        return new JSONObject(new String(Base64.decode(item.msg.substring(17), Base64.DEFAULT)));
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }).toList();
    }

    public static JSONObject lastReceived() {
        List<JSONObject> all = received();
        return all.get(all.size() - 1);
    }

    /** Runs the main looper, its clock moving on, until the condition holds or about five seconds pass. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
