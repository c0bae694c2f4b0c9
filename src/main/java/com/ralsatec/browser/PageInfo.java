/*
 * Parses a page description into its url, flag and ordered list of type/name items. BrowserLayout
 * turns those items into toolbar buttons.
 */
package com.ralsatec.browser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A page description: {"url": ..., "extDataFlag": 0 | 1, "items": [{"type": "share" | "close", "name": label}]}. */
public class PageInfo {
    private String url;
    private int extDataFlag;
    private final List<PageItem> items = new ArrayList<PageItem>();

    public static class PageItem {
        private final String type;
        private final String name;

        PageItem(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    public static PageInfo fromJson(JSONObject json) throws JSONException {
        PageInfo info = new PageInfo();
        // url is required: getString throws JSONException when it is absent, so no PageInfo is
        // returned.
        info.url = json.getString("url");
        // optInt gives 0 when the flag is absent or not a number.
        info.extDataFlag = json.optInt("extDataFlag");
        JSONArray items = json.optJSONArray("items");
        // A missing items array leaves the list empty, because the loop checks for null before
        // each read.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // Every item needs both type and name. One item without them makes the whole parse
            // throw.
            info.items.add(new PageItem(item.getString("type"), item.getString("name")));
        }
        return info;
    }

    public String getUrl() {
        return url;
    }

    public int getExtDataFlag() {
        return extDataFlag;
    }

    public List<PageItem> getItems() {
        // Returns the live list, so a caller's changes alter this PageInfo.
        return items;
    }
}
