/*
 * Posts and cancels notifications through NotificationManagerCompat with the application context.
 * Each notify call first registers the app's high-importance channel on Android O and later, so
 * callers need no separate setup step. Registering an existing channel id again does not create a
 * second channel.
 */
package ir.elteto.ava.customized

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import ir.elteto.ava.App
import ir.elteto.ava.R
import ir.elteto.ava.project.Constants

object NotificationUtils {
    @JvmStatic
    fun cancel(id: Int) {
        NotificationManagerCompat.from(App.context).cancel(id)
        // The broadcast asks system windows such as the notification shade to close after the
        // notification is removed.
        App.context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    @JvmStatic
    fun notify(id: Int, notification: Notification) {
        createNotificationChannel()
        NotificationManagerCompat.from(App.context).notify(id, notification)
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = RU.getString(R.string.app_name)
            val notificationChannel = NotificationChannel(
                Constants.VAR_NOTIF_CHANNEL_ID, name,
                NotificationManager.IMPORTANCE_HIGH
            )
            NotificationManagerCompat.from(App.context).createNotificationChannel(notificationChannel)
        }
    }
}
