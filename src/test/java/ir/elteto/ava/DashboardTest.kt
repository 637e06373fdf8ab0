/*
 * Robolectric test of the dashboard against a local stub server. It checks that the four counters
 * and the pie chart show the server's figures, then changes the server's data and checks that a
 * pull-to-refresh shows the new ones. setUp starts the server before signing in, because starting
 * it points the app's REST base URL at it. Replies arrive on other threads, so every check first
 * runs the main looper until the awaited state appears.
 */
package ir.elteto.ava

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import ir.elteto.ava.mainFrontFrags.DashboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = Env.server(); Env.login() }
    @After fun tearDown() = server.stop()

    /** Users, companies, products, groups as the counters show them once their 300 ms count-up ends. */
    private fun counters(v: View): List<String> {
        // 400 ms of main-looper time outlasts the 300 ms count-up, so each counter holds its final
        // number.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        return listOf(R.id.tvUsersCount, R.id.tvCompaniesCount, R.id.tvProductsCount, R.id.tvGroupsCount)
            .map { v.findViewById<TextView>(it).text.toString() }
    }

    /** Each slice: label, value, colour, and the value text it draws (the chart is given percentages). */
    private fun slices(data: PieData): List<List<Any>> {
        val set = data.dataSet
        // The chart is given each value as a share of this sum. With 3, 2, 2 and 2 the total is 9,
        // so the first slice's formatter receives 33.3…, which the test expects to come out as
        // "3".
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        return set.entries.mapIndexed { i, e ->
            listOf(e.label, e.value, set.getColor(i), set.valueFormatter.getFormattedValue(e.value / total * 100f))
        }
    }

    @Test fun dashboardShowsTheServersFiguresAndPullReloadsThem() {
        val main = Env.launch(MainActivity::class.java)
        val v = (main.supportFragmentManager.findFragmentById(R.id.front_frags_host)!!
            .childFragmentManager.primaryNavigationFragment as DashboardFragment).requireView()
        val chart = v.findViewById<PieChart>(R.id.chart)
        Env.waitFor { chart.data != null }
        // The one-second cache lifetime is counted from this first load.
        val loaded = System.currentTimeMillis()
        // data.json: 3 users, 1 company, 4 products, 2 groups; latest results of the 10 tracks.
        assertEquals(listOf("3", "1", "4", "2"), counters(v))
        assertEquals(listOf(
            listOf("Interested", 3f, Color.parseColor("#4CAF50"), "3"),
            listOf("Call later", 2f, Color.parseColor("#FFC107"), "2"),
            listOf("Not interested", 2f, Color.parseColor("#F44336"), "2"),
            listOf("Purchased", 2f, Color.parseColor("#2196F3"), "2")), slices(chart.data))
        assertEquals(View.VISIBLE, chart.visibility)

        synchronized(server) {
            val st = server.state()
            st.users.add(StubServer.User().apply { id = 4; name = "New"; email = "new@example.com" })
            st.tracks.first { it.id == 4 }.results.add(StubServer.TrackResult().apply {
                id = 99; result_id = 4; text = "Paid"; created_at = "2024-02-01 10:00:00"
            })
        }
        // The reply is cached for a second (CacheControls.DASHBOARD); a pull after that reaches the server.
        Env.waitFor { System.currentTimeMillis() - loaded > 1100 }
        // The old PieData is kept so that a reload is detected by a new object rather than by
        // equal figures.
        val old = chart.data
        val refresher = v.findViewById<SwipeRefreshLayout>(R.id.refresher)
        Env.pull(refresher)
        Env.waitFor { chart.data !== old }
        assertEquals(listOf("4", "1", "4", "2"), counters(v))
        assertEquals(listOf("Purchased", 3f), slices(chart.data)[3].take(2))
        assertEquals(false, refresher.isRefreshing)
    }
}
