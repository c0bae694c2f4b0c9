/*
 * Full-screen activity that runs the web game in the Egret native player and routes RalsaTec SDK
 * callbacks to SDKHandler, which relays them to the game as messages. onCreate builds the player
 * first. startGame hands the activity and player to SDKHandler and loads the game, and only after
 * that are the SDK listeners attached and RalsaTec.onCreate called. The splash image added when
 * loading starts stays over the player until the game calls closeLoadingView. The back key leads
 * through exit to either the channel's exit dialog or a local confirm dialog, and an exit success
 * from the SDK finishes the activity and ends the process.
 */
package com.sy.cslc.an;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralsatec.RalsaTec;
import com.ralsatec.bean.UserInfo;
import com.ralsatec.listener.IExitListener;
import com.ralsatec.listener.IInitListener;
import com.ralsatec.listener.IKickListener;
import com.ralsatec.listener.ILoginListener;
import com.ralsatec.listener.ILogoutListener;
import com.ralsatec.listener.IPayListener;
import com.ralsatec.listener.IProtocolListener;
import com.ralsatec.listener.ISwitchAccountListener;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

/**
 * Hosts the Egret native player and forwards lifecycle, permission and activity-result events to
 * RalsaTec.
 */
public class MainActivity extends Activity {
    /**
     * Created in startGame during onCreate; onPause and onResume dereference it, so it has to
     * exist before any later lifecycle callback.
     */
    private EgretNativeAndroid nativeAndroid;
    /**
     * Public because SDKHandler.startLauncher assigns it the player's root layout; if initialize
     * fails it stays null, yet showLoadingView and hideLoadingView both use it.
     */
    public FrameLayout frameLayout;
    /**
     * The splash overlay view; each showLoadingView call replaces it, and hideLoadingView removes
     * only the latest one.
     */
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any setContentView, and setContentView happens
        // inside startGame via SDKHandler.startLauncher, so these window calls have to come before
        // startGame.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs before the listeners are attached so SDKHandler already holds the activity and
        // player when an SDK callback reaches it; sendToJs dereferences the stored player.
        startGame();
        //监听器
        initListener();
        // All listeners are set by this point, so they are in place when RalsaTec handles
        // onCreate.
        RalsaTec.getInstance().onCreate(this);

    }

    public void initListener() {
        RalsaTec.getInstance().setKickListener(new IKickListener() {
            @Override
            public void onKick(int i, String s) {
            }
        });

        RalsaTec.getInstance().setProtocolListener(new IProtocolListener() {
            @Override
            public void onAgree() {
                // SDK initialization starts only once the user agrees; its outcome comes back
                // through the IInitListener below and is passed to SDKHandler.initFinsh.
                RalsaTec.getInstance().init(MainActivity.this, "YOUR_APP_ID", "YOUR_APP_KEY");
            }

        });
        //初始化回调
        RalsaTec.getInstance()
                .setInitListener(new IInitListener() {
                    @Override
                    public void onSuccess() {

                        SDKHandler.getInstance().initFinsh(true);
                    }

                    @Override
                    public void onFailed(String s) {
                        SDKHandler.getInstance().initFinsh(false);
                    }
                })
                //登录回调
                .setLoginListener(new ILoginListener() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {

                        Log.i("ultrasdkapp", "login success");
                        // Only this path sends user fields; onFailed and onCancel use the
                        // one-argument loginFinsh, which sends sdkcode 1 with no user data.
                        SDKHandler.getInstance().loginFinsh(true, userInfo);
                    }

                    @Override
                    public void onFailed(String s) {
                        SDKHandler.getInstance().loginFinsh(false);
                    }

                    @Override
                    public void onCancel() {
                        SDKHandler.getInstance().loginFinsh(false);
                    }
                })
                //切换回调
                .setSwitchAccountListener(new ISwitchAccountListener() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The new UserInfo is not passed on; the game receives only callType
                        // switchAccount with sdkcode 0.
                        SDKHandler.getInstance().switchAccount(true);
                    }

                    @Override
                    public void onFailed(String s) {
                        SDKHandler.getInstance().switchAccount(false);
                    }

                    @Override
                    public void onCancel() {
                        SDKHandler.getInstance().switchAccount(false);
                    }
                })
                //注销回调
                .setLogoutListener(new ILogoutListener() {
                    @Override
                    public void onSuccess() {
                        SDKHandler.getInstance().logot(true);
                    }

                    @Override
                    public void onFailed(String s) {
                        SDKHandler.getInstance().logot(false);
                    }
                })
                //支付回调
                .setPayListener(new IPayListener() {
                    // Payment results are not relayed to the game; none of the three pay callbacks
                    // calls SDKHandler.
                    @Override
                    public void onSuccess(String s, String s1, String s2) {
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                    }

                    @Override
                    public void onCancel(String s) {
                    }
                })
                .setExitListener(new IExitListener() {
                    @Override
                    public void onSuccess() {
                        // finish alone would leave the process running; System.exit(0) ends it
                        // right after.
                        MainActivity.this.finish();
                        System.exit(0);
                    }

                    @Override
                    public void onFailed(String s) {
                    }
                });
    }


    private void startGame() {
        // The config fields below are set before SDKHandler.startLauncher calls initialize on this
        // player.
        nativeAndroid = new EgretNativeAndroid(this);
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = true;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;
        // Stores the activity and player in the SDKHandler singleton and registers its SDK
        // interfaces; startLauncher reads both stored fields, so this call must come before it.
        SDKHandler.getInstance().setNativeLauncher(this, nativeAndroid);
        // The local interfaces are registered before startLauncher loads the game URL.
        setExternalInterfaces();
        SDKHandler.getInstance().startLauncher();
    }


    // 重写 onConfigurationChanged 方法
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //用于屏幕方向变化发生时无缝衔接游戏逻辑
        RalsaTec.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        RalsaTec.getInstance().onStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused before the SDK is told; onResume likewise resumes the player before
        // notifying the SDK.
        nativeAndroid.pause();
        RalsaTec.getInstance().onPause(this);
    }

    @Override
    public void onNewIntent(Intent intent) {           //接收第三方应用拉起游戏传递的参数
        super.onNewIntent(intent);

        RalsaTec.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        RalsaTec.getInstance().onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        nativeAndroid.resume();
        RalsaTec.getInstance().onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        RalsaTec.getInstance().onStop(this);

    }

    @Override
    public void onRestart() {
        super.onRestart();
        RalsaTec.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RalsaTec.getInstance().onDestroy(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        RalsaTec.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the default handling that would finish the activity
        // never runs; leaving always goes through exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {        // 返回键退出游戏
            exit(this);    // 返回键退出游戏需要回掉SDK退出功能
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setExternalInterfaces() {
        // Called by the game when loading is done; removes the splash image that startLauncher
        // showed through showLoadingView.
        nativeAndroid.setExternalInterface("closeLoadingView", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                hideLoadingView();
            }
        });

        // These @-named interfaces only print their message to standard output.
        nativeAndroid.setExternalInterface("@onState", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {

                System.out.println("Mygame OnState：" + message);
            }
        });

        nativeAndroid.setExternalInterface("@egretGameStarted", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                System.out.println("Mygame EgretGameStarted：" + message);
            }
        });

        nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                System.out.println("Mygame OnError：" + message);
            }
        });

        nativeAndroid.setExternalInterface("@egretCustomGameStarted", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                System.out.println("Mygame EgretCustomGameStarted：" + message);
            }
        });

        nativeAndroid.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                System.out.println("Mygame OnJSError：" + message);
            }
        });
    }


    public void showLoadingView() {
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        // Looks up the drawable named splash at run time; getIdentifier returns 0 when no such
        // resource exists.
        int resId = this.getResources().getIdentifier("splash", "drawable", this.getPackageName());
        imageView.setImageResource(resId);
        frameLayout.addView(imageView);
    }

    private void hideLoadingView() {
        frameLayout.removeView(imageView);
    }

    public void exit(final Activity activity) {
        // If the channel supplies its own exit dialog, RalsaTec.exit is called directly; otherwise
        // a local confirm dialog asks first.
        if (RalsaTec.getInstance().isChannelHasExitDialog())  //根据渠道判断是否有退出弹窗
            RalsaTec.getInstance().exit(activity);
        else {
            // The neutral button has no listener, so it only dismisses the dialog, and
            // setCancelable(true) lets Back dismiss it too.
            new AlertDialog.Builder(activity)
                    .setTitle("退出")
                    .setMessage("确定退出游戏？")
                    .setCancelable(true)
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming here opens SDKHandler's own confirm dialog and, in the
                            // same click, calls RalsaTec.exit; an exit success then reaches the
                            // IExitListener, which finishes the activity and ends the process.
                            SDKHandler.getInstance().exit();
                            RalsaTec.getInstance().exit(activity);
                        }
                    })
                    .setNeutralButton("取消", null)
                    .show();
        }
    }
}
