package com.ralsatec.listener;

/** Stand-in for the RalsaTec SDK listener of the same name. */
public interface IPayListener {
    void onSuccess(String cpOrderId, String orderId, String extra);

    void onFailed(String cpOrderId, String message);

    void onCancel(String cpOrderId);
}
