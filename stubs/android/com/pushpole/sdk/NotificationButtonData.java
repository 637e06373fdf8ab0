// Stand-in for the PushPole SDK's NotificationButtonData, not the real library.
package com.pushpole.sdk;

public class NotificationButtonData {
    private final int id;
    private final String text;

    public NotificationButtonData(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
