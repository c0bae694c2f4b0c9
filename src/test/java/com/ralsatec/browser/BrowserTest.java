/*
 * Robolectric tests that drive Browser through its public entry points. A local HttpServer plays
 * the web-info service, and its address is written into the app metadata under hu_web_info_url.
 * Each test opens a page, then checks the dialog's web view, toolbar buttons, started intents and
 * the failures recorded by the IBrowserCallback. setUp must run before any open. tearDown
 * dismisses the browser and stops the server, so no dialog or port carries over into the next
 * test.
 */
package com.ralsatec.browser;

import static com.sy.cslc.an.GameSide.await;
import static com.sy.cslc.an.GameSide.call;
import static com.sy.cslc.an.GameSide.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralsatec.common.ErrorCode;
import com.ralsatec.listener.IBrowserCallback;
import com.sun.net.httpserver.HttpServer;
import com.sy.cslc.an.GameSide;
import com.sy.cslc.an.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private static final String PAGE = "https://pages.example/news?id=4";
    /**
     * PAGE already has a query, so added parameters follow an ampersand. The single-quoted JSON is
     * accepted by org.json's lenient parser. The share item becomes button 0 and the close item
     * button 1.
     */
    private static final String PAGE_JSON = "{'url':'" + PAGE + "','extDataFlag':1,"
            + "'items':[{'type':'share','name':'Share'},{'type':'close','name':'Close'}]}";
    private final List<String> failures = new ArrayList<String>();
    private final IBrowserCallback callback = new IBrowserCallback() {
        @Override
        public void onFailed(String url, String message) {
            // Each failure is recorded as "url | message". An empty url gives an entry that starts
            // with " | ".
            failures.add(url + " | " + message);
        }
    };
    private HttpServer server;
    private MainActivity activity;

    /** The web-info service: "missing" is not found, any other page is described. */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress() for
        // the metadata URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/webinfo", exchange -> {
            String asked = Uri.parse(exchange.getRequestURI().toString()).getQueryParameter("url");
            // Names starting with "bloc." get a bloc.example page with no items, and every other
            // name gets PAGE_JSON. "missing" still gets a body but with status 404.
            byte[] body = (asked.startsWith("bloc.") ? "{'url':'https://bloc.example/hall'}" : PAGE_JSON)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(asked.equals("missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        activity = GameSide.startMain();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo
                .metaData.putString("hu_web_info_url", "http://localhost:" + server.getAddress().getPort() + "/webinfo");
    }

    @After
    public void tearDown() {
        Browser.dismissBrowser();
        server.stop(0);
    }

    private Browser open(String url) throws Exception {
        Browser.openUrl(activity, url, callback);
        final Browser browser = (Browser) ShadowDialog.getLatestDialog();
        // The wait ends on either a recorded failure or a loaded URL, so open serves both success
        // and failure cases.
        await(() -> failures.size() > 0 || shadowOf(webView(browser)).getLastLoadedUrl() != null);
        return browser;
    }

    private static WebView webView(Browser browser) throws Exception {
        return field(browser, "webView");
    }

    private static Button item(Browser browser, int index) throws Exception {
        BrowserLayout layout = field(browser, "browserLayout");
        // The toolbar is the layout's first child because BrowserLayout's constructor adds it
        // before the content frame.
        return (Button) ((LinearLayout) layout.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void openUrlLoadsThePageTheServiceDescribes() throws Exception {
        Browser browser = open("news");
        assertTrue(browser.isShowing());
        // The loaded URL is PAGE with data appended, which shows the page's extDataFlag of 1 led
        // to context data being attached.
        assertTrue(shadowOf(webView(browser)).getLastLoadedUrl().startsWith(PAGE + "&data="));
        assertEquals("Share", item(browser, 0).getText().toString());
        assertTrue(failures.isEmpty());

        browser = open("missing");
        await(() -> failures.size() > 0);
        // A 404 from the service becomes a failure carrying the HTTP status, and the dialog is
        // dismissed.
        assertEquals(List.of("missing | HTTP 404"), failures);
        assertFalse(browser.isShowing());

        failures.clear();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the failure carries ErrorCode.NET_ERROR's code and message, the
        // same text BrowserLayout shows in its error view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open("news");
        await(() -> failures.size() > 0);
        assertEquals(List.of("news | " + ErrorCode.NET_ERROR.getCodeAndMessage(activity)), failures);
    }

    @Test
    public void blocPageGetsTheGameAndRoleData() throws Exception {
        // The role reported here supplies the roleId and roleLevel that the bloc data must carry.
        call(activity, "SDKRoleDataNative", GameSide.ROLE + "1}");
        Uri loaded = Uri.parse(shadowOf(webView(open("bloc.hall"))).getLastLoadedUrl());
        assertEquals("bloc.example", loaded.getHost());
        assertEquals("277", loaded.getQueryParameter("gameId"));
        // appUri must equal BlocUrlBuilder.getAppUri().
        assertEquals("usdkultra://close", loaded.getQueryParameter("appUri"));
        JSONObject data = new JSONObject(loaded.getQueryParameter("data"));
        assertEquals("r7", data.getString("roleId"));
        assertEquals("12", data.getString("roleLevel"));
    }

    @Test
    public void openDataLoadsItsPageAndRejectsBadJson() throws Exception {
        // openData takes the description directly, so no service request is made.
        Browser.openData(activity, PAGE_JSON, callback);
        Browser browser = (Browser) ShadowDialog.getLatestDialog();
        await(() -> shadowOf(webView(browser)).getLastLoadedUrl() != null);
        assertTrue(shadowOf(webView(browser)).getLastLoadedUrl().startsWith(PAGE));

        // An empty url still parses and leaves the dialog showing.
        Browser.openData(activity, "{'url':''}", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Text that is not JSON yields a failure with an empty url part, and the dialog closes.
        Browser.openData(activity, "not a page", callback);
        await(() -> failures.size() > 0);
        assertTrue(failures.get(0).startsWith(" | "));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linksLoadInsideWithDataOrGoToTheGameOrOutside() throws Exception {
        Browser browser = open("news");
        WebView view = webView(browser);
        ShadowWebView web = shadowOf(view);
        // A link on the page's own host is reloaded with context data added, including the package
        // name from ContextInfo.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://pages.example/more"));
        JSONObject data = new JSONObject(Uri.parse(web.getLastLoadedUrl()).getQueryParameter("data"));
        assertEquals(activity.getPackageName(), data.getString("packageName"));
        // A link on another host loads unchanged. Both calls return true because Browser loads the
        // link itself.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/x"));
        assertEquals("https://elsewhere.example/x", web.getLastLoadedUrl());

        // A mailto link leaves the web view and is sent to the system as an ACTION_VIEW intent.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "mailto:help@pages.example"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:help@pages.example", mail.getDataString());

        // The usdkultra close address reaches UsdkSchemeHandler, which dismisses the browser.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "usdkultra://close"));
        assertFalse(browser.isShowing());
    }

    @Test
    public void toolbarSharesAndClosesAndBackGoesBack() throws Exception {
        Browser browser = open("news");
        item(browser, 0).performClick();
        // Share starts a chooser that wraps the actual share intent in EXTRA_INTENT. Its text is a
        // fixed prefix, a blank line, then the page URL ending in &share=1.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("gbcq\n\n" + PAGE + "&data="));
        assertTrue(text.endsWith("&share=1"));

        // When the web view can go back, the back key steps back in history once and keeps the
        // dialog open.
        shadowOf(webView(browser)).setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, shadowOf(webView(browser)).getGoBackInvocations());
        assertTrue(browser.isShowing());

        // Button 1 is the Close item, which dismisses the dialog.
        item(browser, 1).performClick();
        assertFalse(browser.isShowing());
    }

    @Test
    public void pickedFileOrCancelReachesThePage() throws Exception {
        Browser browser = open("news");
        List<Uri[]> delivered = new ArrayList<Uri[]>();
        WebChromeClient chrome = shadowOf(webView(browser)).getWebChromeClient();
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        // The chooser returns true and starts an activity for a result under request code 10119.
        // That result code is then routed back to the page's callback.
        assertTrue(chrome.onShowFileChooser(webView(browser), delivered::add, params));
        assertEquals(10119, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Uri picked = Uri.parse("content://media/images/5");
        activity.onActivityResult(10119, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, delivered.get(0)[0]);

        chrome.onShowFileChooser(webView(browser), delivered::add, params);
        // A cancelled pick sends null to the page's second callback instead of an empty array.
        activity.onActivityResult(10119, Activity.RESULT_CANCELED, null);
        assertNull(delivered.get(1));
    }
}
