package com.ralsatec.browser;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

/** Handles the usdkultra: addresses through which a page speaks to the game. */
public class UsdkSchemeHandler {
    public static void handle(Activity activity, Uri uri) {
        if ("close".equals(uri.getHost())) {
            Browser.dismissBrowser();
        } else {
            Log.w("UsdkSchemeHandler", "unknown address " + uri);
        }
    }
}
