package com.ralsatec.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the RalsaTec SDK's app helpers. */
public class AppUtils {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The application's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
