/*
 * Connects the game's JS code and the RalsaTec SDK in both directions. MainActivity.startGame
 * calls setNativeLauncher, which stores the activity and player and registers the SDK*Native
 * interfaces that turn JS requests into SDK calls for login, logout, role reports, payment, exit
 * and copying. SDK results come back through MainActivity's listeners into initFinsh, loginFinsh,
 * switchAccount and logot. Each of these builds a callType/sdkcode map for sendToJs. The init
 * result waits on the initSDK and initJS flags until both sides are ready, and whichever side
 * arrives second sends it.
 */
package com.sy.cslc.an;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Base64;
import android.widget.Toast;

import com.ralsatec.RalsaTec;
import com.ralsatec.bean.OrderInfo;
import com.ralsatec.bean.RoleInfo;
import com.ralsatec.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton bridge between the JS game and RalsaTec. Every message to JS is a JSON map, base64
 * encoded and passed to callJSNativeFunc.
 */
public class SDKHandler {
    /**
     * Set by setNativeLauncher; startLauncher and sendToJs dereference it, so both depend on that
     * call having happened.
     */
    private EgretNativeAndroid _nativeAndroid;
    private MainActivity _activity;
    private final String TAG = "SDKHandler";
    /**
     * initSDK records that the SDK init callback arrived, successful or not; initJS records that
     * JS called SDKInitNative. Each side checks the other's flag to decide whether it sends the
     * init message.
     */
    public Boolean initSDK = false;
    public Boolean initJS = false;

    private static SDKHandler _instance = null;

    /**
     * Created lazily on first call and shared afterwards; its fields outlive any single
     * MainActivity until setNativeLauncher overwrites them.
     */
    public static SDKHandler getInstance() {
        if (_instance == null) {
            _instance = new SDKHandler();
        }
        return _instance;
    }

    /**
     * Shows a confirm dialog on the stored activity; confirming only finishes that activity, and
     * cancel dismisses the dialog. Reached from SDKExitNative and from the local exit dialog in
     * MainActivity.
     */
    public void exit() {
        new AlertDialog.Builder(getInstance()._activity)
                .setTitle("退出")
                .setMessage("是否退出游戏?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getInstance()._activity.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void setNativeLauncher(MainActivity activity, EgretNativeAndroid nativeAndroid) {
        _activity = activity;
        _nativeAndroid = nativeAndroid;

        nativeAndroid.setExternalInterface("SDKInitNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // Trace: the SDK init succeeds first (initSDK true, initJS false, so initFinsh
                // sends nothing), then JS calls here and gets {callType: init, sdkcode: 0}; in the
                // reverse order initFinsh does the sending.
                if (getInstance().initSDK) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("callType", "init");
                    map.put("sdkcode", 0);
                    getInstance().sendToJs(map);
                }
                // Set after the check, so that a later successful initFinsh sends the init message
                // itself.
                getInstance().initJS = true;

            }
        });
        nativeAndroid.setExternalInterface("SDKLoginNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // The result comes back through MainActivity's ILoginListener into loginFinsh.
                RalsaTec.getInstance().login(_activity);
            }
        });
        nativeAndroid.setExternalInterface("SDKLogoutNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                RalsaTec.getInstance().logout(_activity);
            }
        });
        nativeAndroid.setExternalInterface("SDKExitNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {

                getInstance().exit();

            }
        });
        nativeAndroid.setExternalInterface("SDKRoleDataNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                JSONObject jsonObject = null;
                try {
                    // Any missing key or wrong type makes a get call throw JSONException, which
                    // aborts the whole callback after printing the stack trace, and no role report
                    // reaches the SDK.
                    jsonObject = new JSONObject(message);
                    RoleInfo roleInfo = new RoleInfo();
                    roleInfo.setRoleId(jsonObject.getString("roleId"));
                    roleInfo.setRoleName(jsonObject.getString("roleName"));
                    roleInfo.setServerId(jsonObject.getString("serverId"));
                    roleInfo.setServerName(jsonObject.getString("serverName"));
                    roleInfo.setRoleLevel(jsonObject.getString("roleLevel"));
                    roleInfo.setVipLevel(jsonObject.getString("vipLevel"));
                    roleInfo.setRoleBalance(jsonObject.getString("roleBalance"));
                    roleInfo.setPartyName(jsonObject.getString("partyName"));
                    roleInfo.setRoleCreateTime(jsonObject.getString("roleCreateTime"));
                    // roleBalance is read twice, as a string above and as an int here; getInt
                    // accepts a number or a numeric string ("120" gives 120) and throws otherwise.
                    roleInfo.setBalanceLevelOne(jsonObject.getInt("roleBalance"));
                    roleInfo.setBalanceLevelTwo(jsonObject.getInt("gold"));
                    roleInfo.setPartyId(jsonObject.getString("partyId"));
                    roleInfo.setRoleGender(jsonObject.getString("roleGender"));
                    roleInfo.setRolePower(jsonObject.getString("rolePower"));
                    roleInfo.setPartyRoleId(jsonObject.getString("partyRoleId"));
                    roleInfo.setPartyRoleName(jsonObject.getString("partyRoleName"));
                    roleInfo.setProfessionId(jsonObject.getString("professionId"));
                    roleInfo.setProfession(jsonObject.getString("profession"));
                    roleInfo.setFriendList(jsonObject.getString("friendList"));


                    // uploadType 1 reports a new role, 2 entering the game and 3 a level-up, and
                    // each case also calls getUserInfo; any other value makes no SDK call.
                    switch (jsonObject.getInt("uploadType")) {
                        case 1:
                            RalsaTec.getInstance().createNewRole(_activity, roleInfo);
                            RalsaTec.getInstance().getUserInfo();
                            break;
                        case 2:
                            RalsaTec.getInstance().enterGame(_activity, roleInfo);
                            RalsaTec.getInstance().getUserInfo();
                            break;
                        case 3:
                            RalsaTec.getInstance().roleLevelUp(_activity, roleInfo);
                            RalsaTec.getInstance().getUserInfo();
                            break;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        nativeAndroid.setExternalInterface("SDKPayNative", new INativePlayer.INativeInterface() {

            @Override
            public void callback(String message) {
                JSONObject jsonObject = null;
                try {
                    // Parsing is all-or-nothing, as in SDKRoleDataNative: all eight keys must be
                    // present, or pay is never called and the error is only printed.
                    jsonObject = new JSONObject(message);
                    RoleInfo roleInfo = new RoleInfo();
                    roleInfo.setServerId(jsonObject.getString("serverId"));
                    roleInfo.setServerName(jsonObject.getString("serverName"));
                    roleInfo.setRoleId(jsonObject.getString("roleId"));
                    roleInfo.setRoleName(jsonObject.getString("roleName"));
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderId(jsonObject.getString("cpOrderId"));
                    orderInfo.setGoodsId(jsonObject.getString("goodsId"));
                    orderInfo.setCallbackUrl(jsonObject.getString("callbackUrl"));
                    orderInfo.setExtraParams(jsonObject.getString("extraParams"));
                    RalsaTec.getInstance().pay(_activity, orderInfo, roleInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        nativeAndroid.setExternalInterface("SDKsetDataNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String s) {
            }
        });
        nativeAndroid.setExternalInterface("SDKCopyNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String copy) {
                // The raw message from JS is the copied text; it is not parsed as JSON.
                ClipboardManager clipboardManager = (ClipboardManager) _activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", copy);
                clipboardManager.setPrimaryClip(clipData);
            }
        });
    }

    public void startLauncher() {
        // initialize gets the game page URL from GameConfig; on failure only a toast is shown, and
        // the activity is left with no content view and no loading image.
        if (!_nativeAndroid.initialize(GameConfig.GameUrl)) {
            Toast.makeText(_activity, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }

        // frameLayout has to be assigned before showLoadingView, which adds the splash image to
        // it.
        _activity.frameLayout = _nativeAndroid.getRootFrameLayout();
        _activity.setContentView(_activity.frameLayout);
        _activity.showLoadingView();
    }

    public void initFinsh(Boolean success) {
        // Only success is forwarded, and only once JS is ready. Inside this branch success is
        // true, so sdkcode is always 0.
        if (getInstance().initJS && success) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("callType", "init");
            map.put("sdkcode", success ? 0 : 1);
            getInstance().sendToJs(map);
        }
        getInstance().initSDK = true;
    }

    public void loginFinsh(Boolean success, UserInfo userInfo) {
        // MainActivity calls this overload only from the login onSuccess callback, so sdkcode is
        // fixed at 0 and the user's fields plus the channel id go with it.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("callType", "login");
        map.put("sdkcode", 0);
        map.put("username", userInfo.getUsername());//用户名
        map.put("uid", userInfo.getUid());//用户id
        map.put("token", userInfo.getToken());//凭据
        map.put("channelId", RalsaTec.getInstance().getChannelId());//渠道号
        map.put("os", "android");//操作系统
        getInstance().sendToJs(map);
    }

    /**
     * Serves both failure and cancel, and both send sdkcode 1 with only callType and os, so the
     * game cannot tell them apart.
     */
    public void loginFinsh(Boolean success) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("callType", "login");
        map.put("sdkcode", 1);
        map.put("os", "android");//操作系统
        getInstance().sendToJs(map);
    }

    /**
     * Success maps to sdkcode 0; failure and cancel both map to 1.
     */
    public void switchAccount(Boolean success) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("callType", "switchAccount");
        map.put("sdkcode", success ? 0 : 1);
        getInstance().sendToJs(map);
    }

    /**
     * Uses the same 0/1 convention as switchAccount, with callType logout.
     */
    public void logot(Boolean success) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("callType", "logout");
        map.put("sdkcode", success ? 0 : 1);
        getInstance().sendToJs(map);
    }


    // Native调用JS
    private void sendToJs(Map<String, Object> map) {
        // A null map sends the Base64 form of an empty string.
        String retMsg = "";
        if (map != null) {
            retMsg = new JSONObject(map).toString();
        }
        // Base64.DEFAULT wraps lines every 76 characters and ends with a newline, which the JS
        // decoder has to accept. getBytes uses the platform default charset, UTF-8 on Android, and
        // field order in the JSON follows HashMap iteration, so it is not fixed.
        String base64Msg = Base64.encodeToString(retMsg.getBytes(), Base64.DEFAULT);
        // Every message goes through this one interface name, so callType is the only field that
        // tells init, login, switchAccount and logout apart.
        _nativeAndroid.callExternalInterface("callJSNativeFunc", base64Msg);
    }
}
