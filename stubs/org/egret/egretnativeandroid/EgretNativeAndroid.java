package org.egret.egretnativeandroid;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Egret native player, an engine and renderer that is not rebuilt here. It runs no
 * JavaScript: it keeps the interfaces registered by name (the game's side calls them through
 * externalInterfaces), gives the root layout, and logs what it would hand to the game.
 */
public class EgretNativeAndroid {
    public static final String TAG = "EgretNativeAndroid";

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
    }

    public final Config config = new Config();
    public final Map<String, INativePlayer.INativeInterface> externalInterfaces = new HashMap<String, INativePlayer.INativeInterface>();
    private final Activity activity;
    private FrameLayout rootFrameLayout;

    public EgretNativeAndroid(Activity activity) {
        this.activity = activity;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        externalInterfaces.put(name, nativeInterface);
    }

    /** Answers false for an address the player cannot load (not http or https). */
    public boolean initialize(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }
        rootFrameLayout = new FrameLayout(activity);
        Log.i(TAG, "load " + url);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    /** Logs the name and the message that the game would receive. */
    public void callExternalInterface(String name, String message) {
        Log.i(TAG, name + " " + message);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }
}
