package com.ralsatec.listener;

import com.ralsatec.browser.PageInfo;

/** Stand-in for the RalsaTec SDK listener of the same name. */
public interface IGetWebInfo {
    void onFailed(int code, String message);

    void onSuccess(PageInfo info);
}
