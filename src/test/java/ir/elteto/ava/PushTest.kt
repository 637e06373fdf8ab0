/*
 * Exercises the new-release push handling by delivering PushPole payloads and inspecting what the
 * shadow NotificationManager holds. release builds the custom JSON: a newRelease object whose flag
 * says whether to notify. push hands a payload to PushPole.deliver, and posted reads back the
 * notification under id 999999. The tests cover the posted notification's channel, expanded view
 * and two store actions, the cases that post nothing, and what tapping each action does.
 */
package ir.elteto.ava

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.pushpole.sdk.NotificationData
import com.pushpole.sdk.PushPole
import ir.elteto.ava.matomo.MatomoConst
import ir.elteto.ava.models.User
import ir.elteto.ava.project.SPM
import ir.elteto.ava.receivers.NotificationReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.piwik.sdk.TrackMe
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager records the notifications and channels the app posts.
     */
    private val nm = app.getSystemService(NotificationManager::class.java)

    private fun release(notify: Boolean) = """{"newRelease": {"id": 3, "version_code": 13, "version_name": "4.1.0",
        "features": "Faster lists", "is_needed_to_be_notified": $notify}}"""

    private fun push(customContent: String) = PushPole.deliver(NotificationData("title", "content", JSONObject(customContent)))

    /**
     * Returns null when nothing is posted under that id or it has been cancelled.
     */
    private fun posted() = shadowOf(nm).getNotification(999999)

    // SPM keeps its preferences object from test to test.
    @Before fun setUp() { SPM.newReleaseNotifPref = true }

    @Test fun newReleasePushPostsNotificationWithTwoStoreActions() {
        push(release(true))
        val n = posted()
        assertEquals("notification_channel_id", n.channelId)
        assertNotNull(nm.getNotificationChannel("notification_channel_id"))
        // The big content view is inflated into a throwaway FrameLayout so its texts can be read.
        val expanded = n.bigContentView.apply(app, FrameLayout(app))
        assertEquals("Faster lists", expanded.findViewById<TextView>(R.id.tvFeatures).text.toString())
        assertEquals(app.getString(R.string.new_release_notification_features_header, "4.1.0"),
            expanded.findViewById<TextView>(R.id.tvFeaturesHeader).text.toString())
        // Action order matters: the store test taps the actions by index.
        assertEquals(listOf(app.getString(R.string.action_do_download_from_cafe_bazaar), app.getString(R.string.action_do_download_from_google_play)),
            n.actions.map { it.title.toString() })
        // The intent wrapped by each action's PendingIntent has to carry NotificationReceiver's
        // matching store action.
        assertEquals(listOf(NotificationReceiver.ACTION_DO_DOWNLOAD_FROM_CAFE_BAZAAR, NotificationReceiver.ACTION_DO_DOWNLOAD_FROM_GOOGLE_PLAY),
            n.actions.map { shadowOf(it.actionIntent).savedIntent.action })
    }

    @Test fun pushIsDroppedWhenPreferenceIsOffOrNoReleaseIsFlagged() {
        // With the preference off, even a release flagged for notifying posts nothing.
        SPM.newReleaseNotifPref = false
        push(release(true))
        assertNull(posted())
        SPM.newReleaseNotifPref = true
        // A release not flagged for notifying and a payload with no newRelease at all must both
        // post nothing.
        push(release(false))
        push("{}")
        assertNull(posted())
    }

    @Test fun storeActionCancelsNotificationTracksAndOpensStorePage() {
        // The tracked event's name comes from the stored user's email, so a user is stored first.
        SPM.user = User(1).apply { name = "Admin User"; email = "admin@example.com" }
        val stores = listOf(
            "https://cafebazaar.ir/app/ir.elteto.ava" to MatomoConst.ACT_APP_DOWNLOAD_FROM_CAFE_BAZAAR,
            "https://play.google.com/store/apps/details?id=ir.elteto.ava" to MatomoConst.ACT_APP_DOWNLOAD_FROM_GOOGLE_PLAY)
        // Each round posts a fresh notification, since tapping an action cancels the one before.
        for ((i, store) in stores.withIndex()) {
            push(release(true))
            // send fires the action's PendingIntent; idle then runs the work it queued on the main
            // looper.
            posted().actions[i].actionIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(posted())
            val event = App.tracker.tracked.last { it.get(TrackMe.CATEGORY) != null }
            assertEquals(listOf(MatomoConst.CAT_APP, store.second, "admin@example.com"),
                listOf(event.get(TrackMe.CATEGORY), event.get(TrackMe.ACTION), event.get(TrackMe.NAME)))
            // The store page is opened with ACTION_VIEW on that store's url.
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(store.first), opened.data)
        }
    }
}
