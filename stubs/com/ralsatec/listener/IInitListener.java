package com.ralsatec.listener;

/** Stand-in for the RalsaTec SDK listener of the same name. */
public interface IInitListener {
    void onSuccess();

    void onFailed(String message);
}
