// Stand-in for the PushPole push SDK (com.pushpole.sdk), not the real library: no push service,
// only the members the app calls. Tests hand it notifications through deliver().
package com.pushpole.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.UUID;

public final class PushPole {
    public interface NotificationListener {
        void onNotificationReceived(NotificationData notificationData);

        void onNotificationClicked(NotificationData notificationData);

        void onNotificationButtonClicked(NotificationData notificationData, NotificationButtonData clickedButton);

        void onCustomContentReceived(JSONObject customContent);

        void onNotificationDismissed(NotificationData notificationData);
    }

    private static final String PREFS = "pushpole_stand_in";
    private static final String ID_KEY = "id";

    private static volatile NotificationListener listener;

    private PushPole() {
    }

    public static void initialize(Context context, boolean showDialog) {
        getId(context);
    }

    /** A random id made on first use and kept in the app's shared preferences. */
    public static synchronized String getId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(ID_KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(ID_KEY, id).commit();
        }
        return id;
    }

    public static void setNotificationListener(NotificationListener notificationListener) {
        listener = notificationListener;
    }

    /** Hands a notification to the listener, as an arriving push would. */
    public static void deliver(NotificationData notificationData) {
        NotificationListener l = listener;
        if (l == null)
            return;
        l.onNotificationReceived(notificationData);
        if (notificationData.getCustomContent() != null)
            l.onCustomContentReceived(notificationData.getCustomContent());
    }
}
