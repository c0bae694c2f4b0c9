/*
 * Static constants: the resource base URL, the game page URL that SDKHandler.startLauncher loads,
 * and the game name.
 */
package com.sy.cslc.an;

public class GameConfig {
    static final public String ResUrl = "https://cdn.gamepublisher.example/publish/gbcq/";
    static final public String GameUrl = "https://cdn.gamepublisher.example/publish/gbcq/index.html?pf=Ultra&pfid=277&lzGameId=277&isDebug=false";
    static final public String GameName = "gbcq";
}
