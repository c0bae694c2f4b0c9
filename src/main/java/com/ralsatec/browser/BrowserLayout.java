/*
 * Builds the Browser's view tree in code. A vertical layout holds a row of toolbar buttons on top,
 * and below it a frame that stacks the web view under a centered progress bar and an error text.
 * showLoading, showNetError and onPageStart only change the visibility of those two overlays.
 * addItem appends buttons that pass clicks to the BrowserActions given at construction.
 */
package com.ralsatec.browser;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsatec.common.ErrorCode;

/** The Browser's content: a toolbar of the page's items above the web view, its loading and network-error views. */
public class BrowserLayout extends LinearLayout {
    private final BrowserActions actions;
    private final LinearLayout toolbar;
    private final BrowserWebView webView;
    private final ProgressBar loading;
    private final TextView netError;

    public BrowserLayout(Context context, BrowserActions actions, String url) {
        super(context);
        this.actions = actions;
        setOrientation(VERTICAL);
        toolbar = new LinearLayout(context);
        addView(toolbar);
        FrameLayout content = new FrameLayout(context);
        // A height of 0 with weight 1 gives the frame all the height the toolbar leaves.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        webView = new BrowserWebView(context);
        content.addView(webView);
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        // In a FrameLayout, children added later draw on top, so the spinner and error text cover
        // the web view.
        content.addView(loading, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        netError = new TextView(context);
        netError.setText(ErrorCode.NET_ERROR.getCodeAndMessage(context));
        netError.setGravity(Gravity.CENTER);
        netError.setVisibility(GONE);
        // Added without params, FrameLayout's defaults make the text fill the frame, and the
        // center gravity puts the message in the middle of the page area.
        content.addView(netError);
    }

    public BrowserWebView getWebView() {
        return webView;
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    public void showNetError() {
        // Hides the spinner so that a load ending in an error does not leave it running beside the
        // message.
        loading.setVisibility(GONE);
        netError.setVisibility(VISIBLE);
    }

    /**
     * Clears both overlays so the page itself shows once it begins loading.
     */
    public void onPageStart() {
        loading.setVisibility(GONE);
        netError.setVisibility(GONE);
    }

    /** A button labelled with the item's name that shares or closes by the item's type. */
    public void addItem(final PageInfo.PageItem item) {
        Button button = new Button(getContext());
        button.setText(item.getName());
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item type other than share or close still gets a button, but clicking it does
                // nothing.
                if ("share".equals(item.getType())) {
                    actions.share();
                } else if ("close".equals(item.getType())) {
                    actions.close();
                }
            }
        });
        // Buttons appear in the order addItem is called, so the items' JSON order sets their
        // left-to-right position.
        toolbar.addView(button);
    }
}
