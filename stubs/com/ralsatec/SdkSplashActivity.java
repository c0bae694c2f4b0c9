package com.ralsatec;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.ralsatec.utils.AppUtils;

/**
 * Stand-in for the RalsaTec SDK's splash screen: shows the app's name for a moment, then calls
 * onSplashStop, unless the activity is finishing by then.
 */
public abstract class SdkSplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(AppUtils.getAppName(this));
        view.setGravity(Gravity.CENTER);
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onSplashStop();
                }
            }
        }, SPLASH_MILLIS);
    }

    public abstract void onSplashStop();
}
