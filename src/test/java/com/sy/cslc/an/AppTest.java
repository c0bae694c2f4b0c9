/*
 * Tests the game shell under Robolectric. SplashActivity must hand off to MainActivity, and each
 * SDK*Native bridge call is fired through GameSide.call, which invokes the callback registered
 * under that name on the activity's EgretNativeAndroid player. GameSide.received reads what the
 * game got by decoding the Base64 payloads logged under the player's tag. SDK calls are checked
 * through the lines logged under the "RalsaTec" tag. startMain clears initSDK and initJS on the
 * SDKHandler instance before building the activity, because these flags sit on that instance
 * rather than on the activity.
 */
package com.sy.cslc.an;

import static com.sy.cslc.an.GameSide.ROLE;
import static com.sy.cslc.an.GameSide.call;
import static com.sy.cslc.an.GameSide.lastReceived;
import static com.sy.cslc.an.GameSide.received;
import static com.sy.cslc.an.GameSide.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralsatec.RalsaTec;
import com.ralsatec.SdkSplashActivity;
import com.ralsatec.bean.UserInfo;
import com.ralsatec.utils.GameInfoManager;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The pay order is left unclosed. Appending "}" sends it without cpOrderId, and appending
     * ",'cpOrderId':'o42'}" makes it complete.
     */
    private static final String PAY = "{'serverId':'s1','serverName':'One','roleId':'r7','roleName':'Ann',"
            + "'goodsId':'g6','callbackUrl':'https://pay.example/cb','extraParams':'x'";

    @Test
    public void launchOpensMainAndClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moving the main looper's clock on by SPLASH_MILLIS runs the delayed callback that
        // SdkSplashActivity posted in onCreate, and that callback starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A splash that is not the task root must finish during setup. Because the delayed
        // callback checks isFinishing, it must never start MainActivity, even after the delay.
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        assertTrue(second.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkSplashActivity.SPLASH_MILLIS));
        assertNull(shadowOf(second.get()).getNextStartedActivity());
    }

    @Test
    public void gameStartsWithTheSplashImageUntilTheGameClosesIt() throws Exception {
        MainActivity activity = startMain();
        // The player's first log line must contain GameConfig.GameUrl, which shows that
        // MainActivity handed that URL to the player.
        assertTrue(ShadowLog.getLogsForTag(EgretNativeAndroid.TAG).get(0).msg.contains(GameConfig.GameUrl));
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout root = (FrameLayout) content.getChildAt(0);
        assertSame(activity.frameLayout, root);
        // Until the game reports back, the root's first child is an ImageView drawn from
        // R.drawable.splash.
        ImageView image = (ImageView) root.getChildAt(0);
        assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Once the game sends closeLoadingView, the root must have no children left.
        call(activity, "closeLoadingView", "");
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void initReachesTheGameOnceBothSidesAreReady() throws Exception {
        MainActivity activity = startMain();
        // Nothing has reached the game after startup, because the JS side has not yet called
        // SDKInitNative.
        assertTrue(received().isEmpty());
        call(activity, "SDKInitNative", "");
        assertEquals("init", lastReceived().getString("callType"));
        assertEquals(0, lastReceived().getInt("sdkcode"));

        // With both flags cleared, a second SDKInitNative marks only the JS side ready, so the
        // count stays at 1. RalsaTec.onCreate then runs the protocol-agree path, and the count
        // rising to 2 shows that this path ends in a second init message.
        SDKHandler.getInstance().initSDK = false;
        SDKHandler.getInstance().initJS = false;
        call(activity, "SDKInitNative", "");
        assertEquals(1, received().size());
        RalsaTec.getInstance().onCreate(activity);
        assertEquals(2, received().size());
        assertEquals(0, lastReceived().getInt("sdkcode"));
    }

    @Test
    public void loginSendsTheSignedInUser() throws Exception {
        MainActivity activity = startMain();
        call(activity, "SDKLoginNative", "");
        // Username, uid and token must match the UserInfo the SDK now holds. channelId 1 comes
        // from the manifest meta-data hu_channel_id.
        JSONObject login = lastReceived();
        UserInfo user = RalsaTec.getInstance().getUserInfo();
        assertEquals("login", login.getString("callType"));
        assertEquals(0, login.getInt("sdkcode"));
        assertEquals(user.getUsername(), login.getString("username"));
        assertEquals(user.getUid(), login.getString("uid"));
        assertEquals(user.getToken(), login.getString("token"));
        assertEquals(1, login.getInt("channelId"));
        assertEquals("android", login.getString("os"));
    }

    @Test
    public void roleDataKeepsTheRoleUnlessAKeyIsMissing() throws Exception {
        MainActivity activity = startMain();
        // ROLE + "2}" closes the role with uploadType 2, so the stored role becomes r7 on s1.
        call(activity, "SDKRoleDataNative", ROLE + "2}");
        assertEquals("r7", GameInfoManager.getInstance().getRoleInfo().getRoleId());
        assertEquals("s1", GameInfoManager.getInstance().getRoleInfo().getServerId());

        // This role switches to r8 but drops 'gold':5. The stored id staying r7 shows that a role
        // with a missing key never reaches the SDK.
        call(activity, "SDKRoleDataNative", ROLE.replace("'roleId':'r7'", "'roleId':'r8'").replace("'gold':5,", "") + "3}");
        assertEquals("r7", GameInfoManager.getInstance().getRoleInfo().getRoleId());
    }

    @Test
    public void payHandsTheOrderToTheSdkUnlessAKeyIsMissing() throws Exception {
        MainActivity activity = startMain();
        call(activity, "SDKPayNative", PAY + "}");
        call(activity, "SDKPayNative", PAY + ",'cpOrderId':'o42'}");
        // The exact list shows several things at once. Setup logged one init with YOUR_APP_ID and
        // one resume. The first order, which lacks cpOrderId, logged nothing. The full order
        // arrived with server s1 and role r7, the values in PAY.
        List<String> sdk = ShadowLog.getLogsForTag("RalsaTec").stream().map(item -> item.msg).toList();
        assertEquals(List.of("init YOUR_APP_ID", "resume", "pay o42 server s1 role r7"), sdk);
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        MainActivity activity = startMain();
        call(activity, "SDKCopyNative", "invite-code 8812");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-code 8812", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void logoutReportsToTheGame() throws Exception {
        MainActivity activity = startMain();
        // Logging in first gives logout a user to clear. The first logout therefore reports
        // sdkcode 0 and leaves getUserInfo null, while the second, with nobody signed in, reports
        // sdkcode 1.
        call(activity, "SDKLoginNative", "");
        call(activity, "SDKLogoutNative", "");
        assertEquals("logout", lastReceived().getString("callType"));
        assertEquals(0, lastReceived().getInt("sdkcode"));
        assertNull(RalsaTec.getInstance().getUserInfo());
        call(activity, "SDKLogoutNative", "");
        assertEquals(1, lastReceived().getInt("sdkcode"));
    }

    @Test
    public void exitAsksAndFinishesOnYes() throws Exception {
        MainActivity activity = startMain();
        // The back key is consumed and shows a confirm dialog. Its message differs from the one
        // SDKExitNative shows, down to the full-width question mark.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("确定退出游戏？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        call(activity, "SDKExitNative", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
        // The exit request only asks; the activity may finish only after the positive button is
        // clicked.
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseAndResumeReachThePlayer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing the log drops the lines from setup, so indexes 0 and 1 are the pause and resume
        // of this cycle.
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals("pause", ShadowLog.getLogsForTag(EgretNativeAndroid.TAG).get(0).msg);
        assertEquals("resume", ShadowLog.getLogsForTag(EgretNativeAndroid.TAG).get(1).msg);
        assertEquals(List.of("pause", "resume"), ShadowLog.getLogsForTag("RalsaTec").stream().map(item -> item.msg).toList());
    }
}
