/*
 * Handles push notification events. Only a received notification does any work; click, button and
 * dismiss events are just logged, and custom content is ignored.
 */
package ir.elteto.ava.listeners

import com.google.gson.Gson
import com.pushpole.sdk.NotificationButtonData
import com.pushpole.sdk.NotificationData
import com.pushpole.sdk.PushPole

import ir.elteto.ava.customized.LOG
import ir.elteto.ava.models.Notification
import ir.elteto.ava.project.Notifications
import ir.elteto.ava.project.SPM

import org.json.JSONObject

class PushPoleNotificationListener : PushPole.NotificationListener {
    override fun onCustomContentReceived(customContent: JSONObject) {

    }

    override fun onNotificationReceived(notificationData: NotificationData) {
        LOG.d("onNotificationReceived: ${notificationData.customContent}")
        // Parses the custom content JSON into a Notification. A release notice is shown only when
        // newRelease is present, it is flagged isNotified, and SPM.newReleaseNotifPref is true.
        // Gson throws on malformed JSON, and this method does not catch it.
        val notif = Gson().fromJson<Notification>(notificationData.customContent.toString(), Notification::class.java)
        val newRelease = notif.newRelease
        if (newRelease != null && newRelease.isNotified && SPM.newReleaseNotifPref)
            Notifications.notifyNewRelease(newRelease)
    }

    override fun onNotificationClicked(notificationData: NotificationData) {
        LOG.d("onNotificationClicked: ${notificationData}")
    }

    override fun onNotificationButtonClicked(notificationData: NotificationData, clickedButton: NotificationButtonData) {
        LOG.d("onNotificationClicked: ${notificationData}")
    }

    override fun onNotificationDismissed(notificationData: NotificationData) {
        LOG.d("onNotificationClicked: ${notificationData}")
    }
}
