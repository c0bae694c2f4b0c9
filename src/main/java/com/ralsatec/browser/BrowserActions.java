package com.ralsatec.browser;

/** What the Browser's toolbar items ask of it. */
public interface BrowserActions {
    void share();

    void close();
}
