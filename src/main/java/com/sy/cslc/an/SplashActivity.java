/*
 * Launch splash screen built on the RalsaTec splash base class; when its splash ends it starts
 * MainActivity and closes itself.
 */
package com.sy.cslc.an;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralsatec.SdkSplashActivity;

public class SplashActivity extends SdkSplashActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("ultrasdkapp", "game's onCreate");
        super.onCreate(savedInstanceState);
        // Finishes at once when it is not the root activity of its task, so only a splash that
        // began the task goes on.
        if (!isTaskRoot()) {
            finish();
        }
    }



    @Override
    public void onSplashStop() {//游戏在这里执行自己的逻辑
        Log.d("ultrasdkapp", "game's SplashActivity");
        Intent intent = new Intent(this, MainActivity.class);  //加载完成后，进入mainactivity的界面
        startActivity(intent);
        finish();
    }
}
