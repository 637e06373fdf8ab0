/*
 * Handles broadcasts fired from the new-release notification. Each recognized action dismisses
 * that notification, records a Matomo analytics event, and then passes a store link to
 * AU.openLink. Only the two action constants in the companion are acted on; any other action,
 * including a null or empty one, is ignored.
 */
package ir.elteto.ava.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.NotificationUtils
import ir.elteto.ava.matomo.MatomoHelper
import ir.elteto.ava.project.AppUtils
import ir.elteto.ava.project.Constants

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // TextUtils.isEmpty already covers both null and empty; the extra null check lets Kotlin
        // smart-cast action to a non-null String for the when.
        if (!TextUtils.isEmpty(action) && action != null) {
            when (action) {
                ACTION_DO_DOWNLOAD_FROM_CAFE_BAZAAR -> {
                    NotificationUtils.cancel(Constants.VAR_NEW_RELEASE_NOTIFICATION_ID)
                    MatomoHelper.eventTracker("برنامه", "رفتن به بازار برای دریافت نسخه جدید")
                    AU.openLink(AppUtils.APP_LINK_IN_CAFE_BAZAAR)
                }
                ACTION_DO_DOWNLOAD_FROM_GOOGLE_PLAY -> {
                    NotificationUtils.cancel(Constants.VAR_NEW_RELEASE_NOTIFICATION_ID)
                    MatomoHelper.eventTracker("برنامه", "رفتن به گوگل پلی برای دریافت نسخه جدید")
                    AU.openLink(AppUtils.APP_LINK_IN_GOOGLE_PLAY)
                }
            }
        }
    }

    companion object {
        const val ACTION_DO_DOWNLOAD_FROM_CAFE_BAZAAR = "NotificationReceiver.ACTION_DO_DOWNLOAD_FROM_CAFE_BAZAAR"
        const val ACTION_DO_DOWNLOAD_FROM_GOOGLE_PLAY = "NotificationReceiver.ACTION_DO_DOWNLOAD_FROM_GOOGLE_PLAY"
    }
}
