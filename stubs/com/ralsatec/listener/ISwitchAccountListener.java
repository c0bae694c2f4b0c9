package com.ralsatec.listener;

import com.ralsatec.bean.UserInfo;

/** Stand-in for the RalsaTec SDK listener of the same name. */
public interface ISwitchAccountListener {
    void onSuccess(UserInfo userInfo);

    void onFailed(String message);

    void onCancel();
}
