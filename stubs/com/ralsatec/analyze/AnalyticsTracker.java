package com.ralsatec.analyze;

import android.content.Context;
import android.util.Log;

/** Stand-in for the RalsaTec SDK's analytics: it logs each event and sends nothing. */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    public static void onBrowserOpen(Context context, String url) {
        Log.i(TAG, "browser open " + url);
    }

    public static void onBrowserLoad(Context context, String url, String result, String message) {
        Log.i(TAG, "browser load " + url + " result " + result + " " + message);
    }
}
