/*
 * Sets up process-wide state when the application starts. It stores the application context and an
 * analytics tracker in companion fields, registers a push notification listener, and calls
 * SPM.clearAllPreDefinedData on every process start. Multidex is installed in attachBaseContext,
 * which runs before onCreate.
 */
package ir.elteto.ava

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.pushpole.sdk.PushPole
import ir.elteto.ava.listeners.PushPoleNotificationListener
import ir.elteto.ava.project.SPM
import org.piwik.sdk.Piwik
import org.piwik.sdk.Tracker
import org.piwik.sdk.TrackerConfig

class App : Application() {

    companion object {
        /**
         * Assigned in onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var context: Context
        @JvmStatic
        @get:Synchronized
        lateinit var tracker: Tracker
        private const val API_URL = "https://analytics.sample-crm.example"
        private const val TRACKER_NAME = "DP-CRM-Tracker"
        private const val SITE_ID = 6
        const val DATABASE_VERSION = 1
    }

    override fun onCreate() {
        super.onCreate()
         context = applicationContext
         tracker = Piwik.getInstance(applicationContext).newTracker(TrackerConfig(API_URL, SITE_ID, TRACKER_NAME))
        PushPole.setNotificationListener(PushPoleNotificationListener())
        
        SPM.clearAllPreDefinedData()
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        MultiDex.install(this)
    }
}
