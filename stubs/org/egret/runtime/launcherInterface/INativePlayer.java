package org.egret.runtime.launcherInterface;

/**
 * Stand-in for the Egret native player's interface (an engine, not rebuilt here): only the nested
 * callback type through which the game's JavaScript calls a name registered on the player.
 */
public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
