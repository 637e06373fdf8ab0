package ir.elteto.ava

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The host's part, as an example: against the REST stand-in already running at the app's base URL
 * (string api_base_url), it signs in, launches SplashActivity and prints the screen reached.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test fun start() {
        Env.login()
        val splash = Env.launch(SplashActivity::class.java)
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        var screen: String? = null
        Env.waitFor { Env.nextStarted(splash).also { screen = it } != null }
        println("screen reached: $screen")
    }
}
