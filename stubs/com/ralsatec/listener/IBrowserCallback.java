package com.ralsatec.listener;

/** Stand-in for the RalsaTec SDK listener of the same name. */
public interface IBrowserCallback {
    void onFailed(String url, String message);
}
