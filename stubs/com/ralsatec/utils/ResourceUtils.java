package com.ralsatec.utils;

import android.content.Context;

/** Stand-in for the RalsaTec SDK's resource helper. */
public class ResourceUtils {
    /** The style's id by name in the app's package, 0 when there is none. */
    public static int getStyleId(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
