/*
 * Posts a notification announcing a new app release, using custom collapsed and expanded layouts
 * filled with strings and the release's version and features. Two action buttons each carry a
 * broadcast PendingIntent aimed at NotificationReceiver with a different action, one per store.
 * The collapsed layout also serves as the heads-up view, and the notification is posted through
 * NotificationUtils under the fixed id Constants.VAR_NEW_RELEASE_NOTIFICATION_ID on channel
 * Constants.VAR_NOTIF_CHANNEL_ID.
 */
package ir.elteto.ava.project

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import ir.elteto.ava.App
import ir.elteto.ava.R
import ir.elteto.ava.customized.NotificationUtils
import ir.elteto.ava.customized.RU
import ir.elteto.ava.models.Release
import ir.elteto.ava.receivers.NotificationReceiver
import kotlin.jvm.JvmStatic

public object Notifications {

    /**
     * Both PendingIntents use this request code; they stay separate because their intents differ
     * in action, and FLAG_UPDATE_CURRENT lets a repeat call update an existing one in place.
     */
    private const val RC = 12345
    /**
     * The LED blinks two seconds on and two seconds off, passed to setLights with the color below.
     */
    private const val NOTIFICATION_LED_ON_MS = 2000
    private const val NOTIFICATION_LED_OFF_MS = 2000
    private var NOTIFICATION_LED_COLOR = Color.BLUE
    private const val NEW_SPECIAL_NEWS_GROUP_KEY = "new_special_news_group_key"


    /**
     * Exposed as a static method so Java code can call it without going through the INSTANCE
     * field.
     */
    @JvmStatic
    fun notifyNewRelease(release: Release) {
        // Nothing is built or posted unless the release's isNotified flag is true.
        if (!release.isNotified) return

        val cxt = App.context

        //actions
        var broadcastIntent = Intent().apply {
            action = NotificationReceiver.ACTION_DO_DOWNLOAD_FROM_CAFE_BAZAAR
            // An explicit component delivers the broadcast to NotificationReceiver alone; only the
            // action distinguishes the two buttons' intents.
            component = ComponentName(cxt.packageName, NotificationReceiver::class.java.name)
        }
        val actionDownloadCafeBazaar = PendingIntent.getBroadcast(
            cxt,
            RC,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The variable is reused; this new Intent matches the first except for its action.
        broadcastIntent = Intent().apply {
            action = NotificationReceiver.ACTION_DO_DOWNLOAD_FROM_GOOGLE_PLAY
            component = ComponentName(cxt.packageName, NotificationReceiver::class.java.name)
        }
        val actionDownloadGooglePlay = PendingIntent.getBroadcast(
            cxt,
            RC,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        //Collapsed and Expanded Views
        val remoteViewCollapsed =
            RemoteViews(cxt.packageName, R.layout.layout_notification_new_release_collapsed)
        remoteViewCollapsed.setTextViewText(
            R.id.tvTitle,
            RU.getString(R.string.new_release_notification_title)
        )
        remoteViewCollapsed.setTextViewText(
            R.id.tvText,
            RU.getString(R.string.new_release_notification_text, RU.getString(R.string.app_name))
        )

        val remoteViewExpanded =
            RemoteViews(cxt.packageName, R.layout.layout_notification_new_release_expanded)
        remoteViewExpanded.setTextViewText(
            R.id.tvTitle,
            RU.getString(R.string.new_release_notification_title)
        )
        remoteViewExpanded.setTextViewText(
            R.id.tvText,
            RU.getString(R.string.new_release_notification_text, RU.getString(R.string.app_name))
        )
        // Only the expanded layout shows the version header and the features text; its title and
        // text match the collapsed one.
        remoteViewExpanded.setTextViewText(
            R.id.tvFeaturesHeader,
            RU.getString(R.string.new_release_notification_features_header, release.versionName)
        )
        remoteViewExpanded.setTextViewText(R.id.tvFeatures, release.features)

        //Builder
        val notification: Notification = NotificationCompat
            .Builder(cxt, Constants.VAR_NOTIF_CHANNEL_ID)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setLights(
                NOTIFICATION_LED_COLOR, NOTIFICATION_LED_ON_MS,
                NOTIFICATION_LED_OFF_MS
            )
            .setColor(RU.getColor(R.color.colorPrimary))
            .setSmallIcon(R.drawable.logo)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    App.context.getResources(),
                    R.drawable.logo
                )
            )
            .setPriority(Notification.PRIORITY_MAX)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViewCollapsed)
            .setCustomBigContentView(remoteViewExpanded)
            .setCustomHeadsUpContentView(remoteViewCollapsed)
            .setAutoCancel(true)
            .addAction(
                R.drawable.ic_file_download,
                RU.getString(R.string.action_do_download_from_cafe_bazaar),
                actionDownloadCafeBazaar
            )
            .addAction(
                R.drawable.ic_file_download,
                RU.getString(R.string.action_do_download_from_google_play),
                actionDownloadGooglePlay
            )
            .build()

        //Notifying
        NotificationUtils.notify(Constants.VAR_NEW_RELEASE_NOTIFICATION_ID, notification)
    }
}
