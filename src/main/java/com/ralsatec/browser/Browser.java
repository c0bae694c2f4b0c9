/*
 * A full-screen dialog that hosts a WebView and shows a page described either by page info fetched
 * for a URL or by a supplied JSON string. The static openUrl and openData methods dismiss any
 * showing instance, record the calling activity and show a new dialog. onCreate then builds the
 * layout and web view, installs the clients and calls loadInfo. loadInfo checks connectivity and
 * either requests the page info or parses the JSON; handleLoadedInfo then adds the page items and
 * routes the page URL to bloc or normal loading. The static instance and currentActivity are
 * shared by the static entry points, link handling and the file chooser, and dismissBrowser and
 * onDetachedFromWindow clear them. The host activity must forward onActivityResult so that pending
 * file chooser callbacks get an answer.
 */
package com.ralsatec.browser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsatec.RalsaTec;
import com.ralsatec.analyze.AnalyticsTracker;
import com.ralsatec.bean.RoleInfo;
import com.ralsatec.common.ErrorCode;
import com.ralsatec.error.ErrorUtils;
import com.ralsatec.http.WebInfoRequester;
import com.ralsatec.listener.IBrowserCallback;
import com.ralsatec.listener.IGetWebInfo;
import com.ralsatec.utils.AppUtils;
import com.ralsatec.utils.GameInfoManager;
import com.ralsatec.utils.ResourceUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

public class Browser extends Dialog implements BrowserActions {
    /**
     * Activity the most recently opened browser was shown over; used to start external intents,
     * for the custom scheme handler and to launch the file chooser.
     */
    private static Activity currentActivity;
    /**
     * Request code sent with the chooser intent; handleActivityResult passes a picked file to the
     * web page only when a result returns with this code.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 10119;
    /**
     * The single tracked browser; each opener dismisses the previous one if it is still showing
     * before replacing it.
     */
    private static Browser instance;
    private BrowserLayout browserLayout;
    private IBrowserCallback callback;
    /**
     * URL-encoded context info, set only when the loaded page info has its ext data flag equal to
     * 1; handleUrl appends it as the data query parameter on links to pageHost.
     */
    private String extraData;
    /**
     * Host of the loaded page URL; only links whose host matches it (ignoring case) get extraData
     * appended.
     */
    private String pageHost;
    /**
     * Created on the constructing thread and used only to delay error reporting in showError.
     */
    private Handler handler = new Handler();
    private final String jsonData;
    private Activity ownerActivity;
    private BrowserWebView webView;
    private final String url;
    /**
     * Pending callback from the single-file openFileChooser overloads; set to null once a value
     * has been delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; handleFileChooserResult delivers to it once and
     * then clears it so a later chooser can register.
     */
    private ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Callers pass either a URL or a JSON string and leave the other empty; loadInfo uses the URL
     * when it is non-empty and otherwise parses the JSON.
     */
    public Browser(Activity activity, String url, String jsonData, IBrowserCallback browserCallback) {
        super(activity, ResourceUtils.getStyleId(activity, "HuThemeCustomDialog"));
        this.url = url;
        callback = browserCallback;
        this.jsonData = jsonData;
        ownerActivity = activity;
        // Runs in the constructor because requestWindowFeature must come before onCreate calls
        // setContentView.
        setupWindow();
    }

    public static void openUrl(Activity activity, String url, IBrowserCallback browserCallback) {
        AnalyticsTracker.onBrowserOpen(activity, url);
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
            currentActivity = activity;
            instance = new Browser(activity, url, "", browserCallback);
            instance.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes an empty URL, so loadInfo takes the JSON path and handleLoadedInfo always uses normal
     * mode for this entry point.
     */
    public static void openData(Activity activity, String jsonData, IBrowserCallback browserCallback) {
        AnalyticsTracker.onBrowserOpen(activity, "");
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
            currentActivity = activity;
            instance = new Browser(activity, "", jsonData, browserCallback);
            instance.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the bloc URL from the game id, channel id and current role info; if any step throws,
     * url keeps the original page URL and that URL is loaded instead.
     */
    private void loadBlocUrl(final PageInfo info) {

        String oriUrl = info.getUrl();

        String url = oriUrl;

        try {

            //uri
            String appUri = BlocUrlBuilder.getAppUri();

            String blocGameId = RalsaTec.getInstance().getCustomParams("hu_bloc_game_id");
            String channelId = "" + RalsaTec.getInstance().getChannelId();

            Log.d("framelib", "blocGameId:" + blocGameId);

            // Role fields stay empty strings when no role info has been recorded yet.
            String serverId = "";
            String serverName = "";
            String roleId = "";
            String roleName = "";
            String roleLevel = "";
            String vipLevel = "";

            RoleInfo roleInfo = GameInfoManager.getInstance().getRoleInfo();
            if (roleInfo != null) {
                serverId = roleInfo.getServerId();
                serverName = roleInfo.getServerName();
                roleId = roleInfo.getRoleId();
                roleName = roleInfo.getRoleName();
                roleLevel = roleInfo.getRoleLevel();
                vipLevel = roleInfo.getVipLevel();
            }

            //data
            String data = BlocUrlBuilder.buildData(blocGameId, channelId, serverId, serverName, roleId, roleName, roleLevel, vipLevel, "0");

            //bloc_url
            url = BlocUrlBuilder.buildUrl(this.ownerActivity, oriUrl, blocGameId, data, appUri);

        } catch (Throwable throwable) {
            ErrorUtils.printExceptionInfo(throwable);
        } finally {
            // Runs in finally, so the page is loaded even when building the URL fails.
            openUrlOrExternal(url);
        }
    }
    private void launchFileChooser(String acceptType) {
        if (getActivity() == null) return;
        if (TextUtils.isEmpty(acceptType)) {
            acceptType = "*/*";
        }

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(acceptType);
        Intent chooser = Intent.createChooser(i, "");
        getActivity().startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * Clears the static instance and activity only when the dialog was showing;
     * onDetachedFromWindow clears them as well once the window goes away.
     */
    public static void dismissBrowser() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();

                instance = null;
                currentActivity = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static Activity getActivity() {
        return currentActivity;
    }

    /**
     * Shows the loading view, then either requests page info for the URL or parses jsonData; every
     * failure ends in showError, which closes the dialog.
     */
    private void loadInfo(final String url, String jsonData) {
        if (this.isNetworkAvailable(this.getContext())) {
            this.browserLayout.showLoading();
            if (!TextUtils.isEmpty(url)) {
                WebInfoRequester.getInstance().requestWebInfo(getContext(), url, new IGetWebInfo() {
                    @Override
                    public void onFailed(int code, String message) {
                        showError(url, message);
                    }

                    @Override
                    public void onSuccess(final PageInfo info) {
                        // handleLoadedInfo moves its UI work onto the UI thread, so this callback
                        // does not need to be on it.
                        handleLoadedInfo(info, url);
                    }
                });
            } else {
                try {
                    PageInfo pageInfo = PageInfo.fromJson(new JSONObject(jsonData));
                    handleLoadedInfo(pageInfo, url);
                } catch (Exception e) {
                    ErrorUtils.printExceptionInfo(e);
                    // A JSON parse failure reports the exception message as the error.
                    showError(url, e.getMessage());
                }
            }
        } else {
            // With no network, the net-error view is shown and the delayed showError then reports
            // and closes.
            this.browserLayout.showNetError();
            showError(url, ErrorCode.NET_ERROR.getCodeAndMessage(this.getContext()));
        }
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns false when there is no active network at all.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null) ? ni.isAvailable() : false;
    }

    private boolean handleUrl(String url) {
        if (this.webView != null) {
            String scheme = Uri.parse(url).getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                String data = Uri.parse(url).getQueryParameter("data");
                // Skipping URLs that already carry data keeps the parameter from being added again
                // on each navigation.
                if (this.extraData != null && TextUtils.isEmpty(data) && isPageHost(url)) {
                    if (url.contains("?")) {
                        url = url + "&data=" + this.extraData;
                    } else {
                        url = url + "?&data=" + this.extraData;
                    }
                }
                this.webView.loadUrl(url);
                return true;
            }

            // URLs with the usdkultra scheme go to UsdkSchemeHandler instead of the WebView.
            if ("usdkultra".equals(scheme)) {
                Uri uri = Uri.parse(url);
                UsdkSchemeHandler.handle(currentActivity, uri);
                return true;
            } else {
                // Any other scheme is offered to the system as ACTION_VIEW in a new task; if
                // starting it throws, the method falls through and returns false so the WebView
                // handles the URL.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    currentActivity.startActivity(intent);
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Also returned when the web view is already gone.
        return false;
    }

    private boolean isPageHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(this.pageHost);
    }

    /**
     * Same routing as handleUrl but without appending extraData or returning a result; used for
     * the built bloc URL.
     */
    private void openUrlOrExternal(String url) {
        if (this.webView != null) {
            String scheme = Uri.parse(url).getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                webView.loadUrl(url);
                return;
            }
            if ("usdkultra".equals(scheme)) {
                Uri uri = Uri.parse(url);
                UsdkSchemeHandler.handle(currentActivity, uri);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    currentActivity.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * After one second it logs a failed load (status "0"), notifies the callback and closes the
     * dialog, so the loading or net-error view stays visible briefly before closing.
     */
    private void showError(final String url, final String message) {
        this.handler.postDelayed(new Runnable() {
            public void run() {
                AnalyticsTracker.onBrowserLoad(getContext(), url, "0", message);
                if (callback != null) {
                    callback.onFailed(url, message);
                }
                dismissBrowser();
            }
        }, 1000L);
    }

    private void handleLoadedInfo(final PageInfo pageInfo, final String url) {
        // Logs a successful load (status "1") before the UI work is posted.
        AnalyticsTracker.onBrowserLoad(getContext(), url, "1", "success");
        AppUtils.runOnUiThread(new Runnable() {
            public void run() {
                // Context info is gathered only when the page asks for it through the flag and an
                // activity is still recorded.
                if (pageInfo.getExtDataFlag() == 1 && getActivity() != null) {
                    extraData = URLEncoder.encode(ContextInfo.getInfo(getActivity()));
                    if (!TextUtils.isEmpty(pageInfo.getUrl())) {
                        pageHost = Uri.parse(pageInfo.getUrl()).getHost();
                    }
                }
                if (browserLayout != null) {
                    for (PageInfo.PageItem item : pageInfo.getItems()) {
                        browserLayout.addItem(item);
                    }
                }
                Log.d("framelib.hpa", "url:" + pageInfo.getUrl());
                // The requested URL, not the page URL, picks the mode; one starting with "bloc."
                // loads through loadBlocUrl, anything else through handleUrl.
                if (!TextUtils.isEmpty(url) && url.startsWith("bloc.")) {
                    if (webView != null) {
                        webView.setMode("bloc");
                        loadBlocUrl(pageInfo);
                    }
                } else if (webView != null) {
                    webView.setMode("normal");
                    handleUrl(pageInfo.getUrl());
                }
            }
        });

    }

    /**
     * Static entry the host activity must call from its own onActivityResult; it does nothing when
     * no browser is open.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Browser browser = instance;
        if (browser != null) {
            browser.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Builds the URI array for onShowFileChooser: multiple picks come from ClipData, and a
     * non-null data string replaces that array with a single URI. A cancel or missing intent
     * delivers null, which still completes the request. Three picks with no data string give an
     * array of three URIs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) {
            return;
        }
        if (uploadMessageArray == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback receives exactly one value per chooser launch and is then cleared.
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
    }


    // BrowserActions
    @Override
    public void share() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            String url = webView.getOriginalUrl();
            if (url.contains("?")) {
                url = url + "&";
            } else {
                url = url + "?";
            }
            url = url + "share=1";
            intent.putExtra(Intent.EXTRA_TEXT, AppUtils.getAppName(getContext()) + "\n\n" + url);
            intent.setType("text/plain");
            getContext().startActivity(Intent.createChooser(intent, "Share"));
        } catch (Throwable e) {
            ErrorUtils.printExceptionInfo(e);
        }
    }

    @Override
    public void close() {
        dismissBrowser();
    }

    /**
     * Goes back in the web history while possible; only with no history left does Back close the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            dismissBrowser();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Android P the window draws into short-edge display cutouts; older versions fall
        // back to no title and fullscreen flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        } else {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        this.browserLayout = new BrowserLayout(getContext(), this, this.url);
        this.webView = this.browserLayout.getWebView();
        // Both shouldOverrideUrlLoading overloads route through handleUrl, so older and newer
        // WebView versions follow the same link rules.
        this.webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return handleUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (browserLayout != null) {
                    browserLayout.onPageStart();
                }
            }
        });
        this.webView.setWebChromeClient(new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageArray = filePathCallback;

                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                String acceptType = "*/*";
                if (acceptTypes != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < acceptTypes.length; i++) {
                        builder.append(acceptTypes[i]);
                        if (i < acceptTypes.length - 1) {
                            builder.append(";");
                        }
                    }
                    acceptType = builder.toString();
                }

                launchFileChooser(acceptType);
                return true;
            }

            // These overloads store a single-URI callback, answered in handleActivityResult.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                launchFileChooser(null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                launchFileChooser(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                launchFileChooser(acceptType);
            }
        });
        setContentView(this.browserLayout);
        // Called after setContentView so browserLayout exists for showLoading and for adding
        // items.
        loadInfo(this.url, this.jsonData);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.browserLayout = null;
        if (this.webView != null) {
            this.webView.destroy();
        }
        this.webView = null;
        instance = null;
        currentActivity = null;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * For the chooser request code, the array callback takes priority and goes through
     * handleFileChooserResult; otherwise the single-URI callback gets the picked URI. For any
     * other code, a pending callback receives null so the web page is not left waiting.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // file chosen
            if (uploadMessage == null && uploadMessageArray == null) {
                return;
            }
            // Null when the pick was cancelled or no intent came back.
            Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            if (uploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
                return;
            }
            if (uploadMessage == null) {
                return;
            }
            uploadMessage.onReceiveValue(result);
        } else {
            if (uploadMessage == null) {
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                    uploadMessageArray = null;
                }
                return;
            }
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = null;
    }
}
