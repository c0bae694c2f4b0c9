package com.ralsatec.browser;

import android.content.Context;
import android.webkit.WebView;

/** The Browser's web view: JavaScript on, and the mode Browser sets ("bloc" or "normal"). */
public class BrowserWebView extends WebView {
    private String mode;

    public BrowserWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
