package ir.elteto.ava

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.elteto.ava.mainFrontFrags.TracksFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class TracksTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = Env.server(); Env.login() }
    @After fun tearDown() = server.stop()

    private fun front(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.front_frags_host)!!.childFragmentManager.primaryNavigationFragment

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun explore() {
        val main = Env.launch(MainActivity::class.java)
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_tracks, 0)
        Env.waitFor { front(main) is TracksFragment }
        val frag = front(main) as TracksFragment
        Env.waitFor { frag.adapter.itemCount > 0 }
        val rv = frag.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        println("COUNT " + frag.adapter.itemCount)
        for (i in 0 until rv.childCount) println("ROW " + texts(rv.getChildAt(i)))
        assertEquals(10, frag.adapter.itemCount)
    }
}
