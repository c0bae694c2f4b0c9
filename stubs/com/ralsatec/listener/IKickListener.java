package com.ralsatec.listener;

/** Stand-in for the RalsaTec SDK listener of the same name. */
public interface IKickListener {
    void onKick(int code, String message);
}
