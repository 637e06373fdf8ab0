/*
 * Wraps Piwik TrackHelper calls for events, screen views and a download hit. Each call goes
 * through the private tracker getter, which first tags the shared App.tracker with the signed-in
 * user.
 */
package ir.elteto.ava.matomo

import ir.elteto.ava.App
import ir.elteto.ava.project.SPM
import org.piwik.sdk.Tracker
import org.piwik.sdk.extra.CustomVariables
import org.piwik.sdk.extra.TrackHelper

object MatomoHelper {
    fun eventTracker(category: String, action: String) {
        // The event name is the user's email and the value is always 1.0.
        TrackHelper.track().event(category, action).name(userId).value(1.0f).with(tracker)
    }

    @JvmStatic
    fun visitTracker(path: String, title: String) {
        TrackHelper.track().screen(path).title(title).with(tracker)
    }

    fun installTracker() {
        TrackHelper.track().download().with(tracker)
    }

    // Tracker bound to the current user, with the user's name and id as visit variables
    private val tracker: Tracker
        get() {
            // The getter runs on every access, so each tracking call re-reads SPM.user and
            // re-sends slots 1 and 2 as visit variables before its own hit.
            val userTracker = App.tracker.setUserId(userId)
            val user = SPM.user
            val variables = CustomVariables()
            variables.put(1, "نام کاربر", user.name)
            variables.put(2, "کد کاربری", user.id.toString())
            userTracker.track(variables.toVisitVariables())
            return userTracker
        }
    private val userId: String
        get() = SPM.user.email
}
