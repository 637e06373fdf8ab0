/*
 * Checks where SplashActivity sends the user. splashGoesTo launches the splash, advances the
 * looper 2.1 s to pass its delay, then waits until it has started another activity and returns
 * that activity's class name.
 */
package ir.elteto.ava

import ir.elteto.ava.project.SPM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = Env.server() }
    @After fun tearDown() = server.stop()

    private fun splashGoesTo(): String? {
        val splash = Env.launch(SplashActivity::class.java)
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS)
        var next: String? = null
        Env.waitFor { Env.nextStarted(splash).also { next = it } != null }
        return next
    }

    @Test fun splashRoutesFirstRunToIntroThenToLogin() {
        // Both launches run in one test, so the second sees the state the first left behind and
        // goes to login.
        assertEquals(IntroActivity::class.java.name, splashGoesTo())
        assertEquals(LoginActivity::class.java.name, splashGoesTo())
    }

    @Test fun splashWithTokenReadsUserAndOpensMain() {
        Env.login()
        assertEquals(MainActivity::class.java.name, splashGoesTo())
        // With a stored login, the splash has read the user into SPM before MainActivity opens.
        assertEquals("admin@example.com", SPM.user.email)
    }
}
