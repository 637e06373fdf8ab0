package ir.elteto.ava

import android.view.View
import ir.elteto.ava.mainFrontFrags.DashboardFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = Env.server(); Env.login() }
    @After fun tearDown() = server.stop()

    @Test fun mainStartsOnDashboard() {
        val main = Env.launch(MainActivity::class.java)
        Env.waitFor { main.supportFragmentManager.findFragmentById(R.id.front_frags_host)!!.childFragmentManager.primaryNavigationFragment is DashboardFragment }
        assertTrue(main.findViewById<View>(R.id.frontLayout).visibility == View.VISIBLE)
    }
}
