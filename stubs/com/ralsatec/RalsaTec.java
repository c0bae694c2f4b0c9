package com.ralsatec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import com.ralsatec.bean.OrderInfo;
import com.ralsatec.bean.RoleInfo;
import com.ralsatec.bean.UserInfo;
import com.ralsatec.browser.Browser;
import com.ralsatec.listener.IExitListener;
import com.ralsatec.listener.IInitListener;
import com.ralsatec.listener.IKickListener;
import com.ralsatec.listener.ILoginListener;
import com.ralsatec.listener.ILogoutListener;
import com.ralsatec.listener.IPayListener;
import com.ralsatec.listener.IProtocolListener;
import com.ralsatec.listener.ISwitchAccountListener;
import com.ralsatec.utils.GameInfoManager;

import java.util.UUID;

/**
 * Stand-in for the RalsaTec publishing SDK. Its protocol, sign-in, billing and channel parts are
 * plain stand-ins: the protocol is agreed at once, init succeeds, login signs in a local guest, pay
 * answers unpaid. Kick and switch account come from SDK screens that are not rebuilt, so it raises
 * neither. Channel id and custom params are read from the manifest's meta-data.
 */
public class RalsaTec {
    private static final String TAG = "RalsaTec";
    private static RalsaTec instance;
    private Context context;
    private UserInfo userInfo;
    private IKickListener kickListener;
    private IProtocolListener protocolListener;
    private IInitListener initListener;
    private ILoginListener loginListener;
    private ISwitchAccountListener switchAccountListener;
    private ILogoutListener logoutListener;
    private IPayListener payListener;
    private IExitListener exitListener;

    public static RalsaTec getInstance() {
        if (instance == null) {
            instance = new RalsaTec();
        }
        return instance;
    }

    public RalsaTec setKickListener(IKickListener listener) {
        kickListener = listener;
        return this;
    }

    public RalsaTec setProtocolListener(IProtocolListener listener) {
        protocolListener = listener;
        return this;
    }

    public RalsaTec setInitListener(IInitListener listener) {
        initListener = listener;
        return this;
    }

    public RalsaTec setLoginListener(ILoginListener listener) {
        loginListener = listener;
        return this;
    }

    public RalsaTec setSwitchAccountListener(ISwitchAccountListener listener) {
        switchAccountListener = listener;
        return this;
    }

    public RalsaTec setLogoutListener(ILogoutListener listener) {
        logoutListener = listener;
        return this;
    }

    public RalsaTec setPayListener(IPayListener listener) {
        payListener = listener;
        return this;
    }

    public RalsaTec setExitListener(IExitListener listener) {
        exitListener = listener;
        return this;
    }

    /** The user-protocol step: the stand-in reports the protocol agreed. */
    public void onCreate(Activity activity) {
        context = activity.getApplicationContext();
        protocolListener.onAgree();
    }

    public void init(Activity activity, String appId, String appKey) {
        Log.i(TAG, "init " + appId);
        initListener.onSuccess();
    }

    /** Signs in a local guest whose uid is made once and kept; the token is new each time. */
    public void login(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("ralsatec_guest", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("uid", uid).apply();
        }
        userInfo = new UserInfo("guest_" + uid.substring(0, 8), uid, UUID.randomUUID().toString());
        loginListener.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        if (userInfo == null) {
            logoutListener.onFailed("not signed in");
            return;
        }
        userInfo = null;
        logoutListener.onSuccess();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void createNewRole(Activity activity, RoleInfo roleInfo) {
        keepRole("createNewRole", roleInfo);
    }

    public void enterGame(Activity activity, RoleInfo roleInfo) {
        keepRole("enterGame", roleInfo);
    }

    public void roleLevelUp(Activity activity, RoleInfo roleInfo) {
        keepRole("roleLevelUp", roleInfo);
    }

    private void keepRole(String event, RoleInfo roleInfo) {
        GameInfoManager.getInstance().setRoleInfo(roleInfo);
        Log.i(TAG, event + " server " + roleInfo.getServerId() + " role " + roleInfo.getRoleId() + " level " + roleInfo.getRoleLevel());
    }

    /** The billing stand-in: it logs what it got and answers unpaid. */
    public void pay(Activity activity, OrderInfo orderInfo, RoleInfo roleInfo) {
        Log.i(TAG, "pay " + orderInfo.getCpOrderId() + " server " + roleInfo.getServerId() + " role " + roleInfo.getRoleId());
        payListener.onFailed(orderInfo.getCpOrderId(), "billing is not available");
    }

    public boolean isChannelHasExitDialog() {
        return false;
    }

    public void exit(Activity activity) {
        exitListener.onSuccess();
    }

    public int getChannelId() {
        return Integer.parseInt(getCustomParams("hu_channel_id"));
    }

    /** The manifest meta-data of that name, as a String. */
    public String getCustomParams(String key) {
        try {
            return String.valueOf(context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Browser.onActivityResult(activity, requestCode, resultCode, intent);
    }

    public void onStart(Activity activity) {
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "pause");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "resume");
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
