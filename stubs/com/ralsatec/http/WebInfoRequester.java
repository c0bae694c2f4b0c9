package com.ralsatec.http;

import android.content.Context;
import android.net.Uri;

import com.ralsatec.RalsaTec;
import com.ralsatec.browser.PageInfo;
import com.ralsatec.listener.IGetWebInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the RalsaTec SDK's web-info request: on a background thread it GETs the service that
 * the manifest's meta-data hu_web_info_url names, with the page asked for as the query parameter
 * url, and answers the page description it returns, or the failure (-1 when nothing answered).
 */
public class WebInfoRequester {
    private static WebInfoRequester instance;

    public static WebInfoRequester getInstance() {
        if (instance == null) {
            instance = new WebInfoRequester();
        }
        return instance;
    }

    public void requestWebInfo(Context context, final String url, final IGetWebInfo callback) {
        final String service = RalsaTec.getInstance().getCustomParams("hu_web_info_url");
        new Thread(new Runnable() {
            @Override
            public void run() {
                PageInfo info;
                try {
                    String address = Uri.parse(service).buildUpon().appendQueryParameter("url", url).build().toString();
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        callback.onFailed(code, "HTTP " + code);
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    info = PageInfo.fromJson(new JSONObject(body.toString("UTF-8")));
                } catch (Exception e) {
                    callback.onFailed(-1, String.valueOf(e));
                    return;
                }
                callback.onSuccess(info);
            }
        }).start();
    }
}
