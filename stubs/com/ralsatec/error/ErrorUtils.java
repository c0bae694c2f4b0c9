package com.ralsatec.error;

import android.util.Log;

/** Stand-in for the RalsaTec SDK's error helper: it logs the error with its stack trace. */
public class ErrorUtils {
    public static void printExceptionInfo(Throwable throwable) {
        Log.e("ErrorUtils", String.valueOf(throwable), throwable);
    }
}
