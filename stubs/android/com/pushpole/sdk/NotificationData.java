// Stand-in for the PushPole SDK's NotificationData, not the real library.
package com.pushpole.sdk;

import org.json.JSONObject;

public class NotificationData {
    private final String title;
    private final String content;
    private final JSONObject customContent;

    public NotificationData(String title, String content, JSONObject customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public JSONObject getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "NotificationData{title=" + title + ", content=" + content + ", customContent=" + customContent + "}";
    }
}
