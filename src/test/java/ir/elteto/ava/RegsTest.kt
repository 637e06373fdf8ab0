/*
 * Tests the registrations list, its backdrop filter, paging, the customer screen and the
 * repeated-orders list against a StubServer. drawer launches MainActivity and picks a drawer item,
 * and host finds the navigation destination in the front or back host. rows lays a RecyclerView
 * out at a fixed size and collects each row's visible texts. Filters are typed into the back
 * layer's fragment and applied with the submit menu item, then the tests poll the front list's
 * adapter count. Customer screens are started through CustomerActivity.start from a bare host
 * activity.
 */
package ir.elteto.ava

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import ir.elteto.ava.mainBackFrags.RegsFilterFrag
import ir.elteto.ava.mainFrontFrags.RegsFragment
import ir.elteto.ava.mainFrontFrags.RepeatedOrdersFragment
import ir.elteto.ava.models.Customer
import ir.elteto.ava.models.ui.DateUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RegsTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = Env.server(); Env.login() }
    @After fun tearDown() = server.stop()

    /**
     * The container fragment's primaryNavigationFragment is the destination on screen; !! fails if
     * nothing sits in that container.
     */
    private fun host(main: MainActivity, id: Int) = main.supportFragmentManager.findFragmentById(id)!!.childFragmentManager.primaryNavigationFragment

    /** Opens the drawer and taps its item, as a user does; the back layer follows 250 ms later. */
    private fun drawer(item: Int): MainActivity {
        val main = Env.launch(MainActivity::class.java)
        // The drawer is opened without animation, so the item tap applies at once.
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)
        // Moving the clock 300 ms passes that delay, so the back host holds its fragment when this
        // returns.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        return main
    }

    private fun texts(v: View): List<String> = when {
        // A view that is not VISIBLE is dropped together with its children, so only texts a user
        // could see are compared.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the list out and returns its rows (each row's texts). */
    private fun rows(rv: RecyclerView): List<List<String>> {
        // The second round lays out again after the first round's bindings have run, so rows carry
        // their bound texts.
        repeat(2) {
            // The 8000-pixel height leaves room for many rows to be attached in a single layout.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 8000)
            // the rows' bindings run on the next frame
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        // Only attached children are read, so rows below the laid-out height do not appear.
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)) }
    }

    private fun list(f: androidx.fragment.app.Fragment) = f.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test fun regsListFilterAndTapToCustomer() {
        val main = drawer(R.id.nav_regs)
        val regs = host(main, R.id.front_frags_host) as RegsFragment
        Env.waitFor { list(regs).adapter!!.itemCount == 4 }
        // newest first
        assertEquals("Kaveh Jafari (09125555555)", rows(list(regs))[0][0])

        // miFilter opens the back layer holding RegsFilterFrag; miSubmit applies its fields to the
        // front list.
        shadowOf(main).clickMenuItem(R.id.miFilter)
        val filter = host(main, R.id.back_frags_host) as RegsFilterFrag
        filter.requireView().findViewById<TextView>(R.id.etRegName).text = "ali"
        filter.requireView().findViewById<TextView>(R.id.etRegMobile).text = "0912111"
        shadowOf(main).clickMenuItem(R.id.miSubmit)
        Env.waitFor { list(regs).adapter!!.itemCount == 1 }
        val row = rows(list(regs))[0]
        // The name and partial mobile narrow the four registrations down to one.
        assertTrue(row.toString(), row.containsAll(listOf("Ali Karimi (09121111111)", "English Course", "Languages")))

        list(regs).getChildAt(0).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CustomerActivity::class.java.name, started.component!!.className)
        // The tapped row's customer reaches CustomerActivity as the serializable extra
        // obj_customer.
        assertEquals("09121111111", (started.getSerializableExtra("obj_customer") as Customer).mobile)
    }

    @Test fun regsLoadTheSecondPageOnScroll() {
        synchronized(server) {
            val regs = server.state().mehrsales
            // Sixteen more registrations bring the total to 20: a first page of 15 and a second
            // page of 5, so the adapter grows from 15 to 20.
            repeat(16) { i -> regs.add(StubServer.Reg().apply { customer_id = 4; course_name = "Course $i"; date = "2023-12-01 08:00:00" }) }
        }
        val main = drawer(R.id.nav_regs)
        val regs = host(main, R.id.front_frags_host) as RegsFragment
        Env.waitFor { list(regs).adapter!!.itemCount == 15 }
        // binding the rows near the end asks for page 2
        rows(list(regs))
        // rows runs inside the poll so each pass binds rows near the end again, which is what asks
        // for the next page.
        Env.waitFor { rows(list(regs)); list(regs).adapter!!.itemCount == 20 }

        // later pages follow the submitted filter, not one typed after it and left with Back
        shadowOf(main).clickMenuItem(R.id.miFilter)
        val mobile = (host(main, R.id.back_frags_host) as RegsFilterFrag).requireView().findViewById<TextView>(R.id.etRegMobile)
        // Submitting this mobile filter shows a first page of 15 matching rows.
        mobile.text = "0912444"
        shadowOf(main).clickMenuItem(R.id.miSubmit)
        Env.waitFor { list(regs).adapter!!.itemCount == 15 }
        shadowOf(main).clickMenuItem(R.id.miFilter)
        // This edit is never submitted, because Back closes the layer; the next page must still
        // use the earlier filter, reaching 16 rows.
        mobile.text = "0912111"
        main.onBackPressed()
        Env.waitFor { rows(list(regs)); list(regs).adapter!!.itemCount == 16 }
    }

    private fun openCustomer(customer: Customer): CustomerActivity {
        // A plain activity acts as the caller so the intent built by CustomerActivity.start can be
        // captured and then launched.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CustomerActivity.start(host, customer)
        return Env.launch(CustomerActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    @Test fun customerDetailsFetchedByMobile() {
        // only the mobile is known, as from a track's customer: the rest comes from mehr-details
        val a = openCustomer(Customer().apply { name = "Ali Karimi"; mobile = "09121111111" })
        val content = a.window.decorView
        // The progress view going away is not enough on its own; the poll also waits for a detail
        // that comes from the server's reply.
        Env.waitFor { a.findViewById<View>(R.id.progress).visibility == View.GONE && texts(content).contains("Tehran, Azadi St. 12") }
        // The three lists' rows are laid out and added to the screen texts, so each expected value
        // may sit in any of them.
        val shown = texts(content) + listOf(R.id.rvCourses, R.id.rvCredits, R.id.rvTransactions).flatMap { rows(a.findViewById(it)).flatten() }
        // The expected date text is produced by DateUI itself from the same value, so the check
        // does not depend on the date format.
        val regDate = TextView(a).also { DateUI.setSimpleDate(it, 1704844800000L) }.text.toString()
        assertTrue(shown.toString(), shown.containsAll(listOf("09121111111", regDate, "English Course", "BC-1001", "Online payment", "Card declined")))
    }

    @Test fun customerWithoutDetailsKeepsWhatItHas() {
        // an unknown mobile gives ok=false with a text: the screen keeps the customer it was given
        val unknown = openCustomer(Customer().apply { mobile = "09990000000"; address = "Given address" })
        Env.waitFor { unknown.findViewById<View>(R.id.progress).visibility == View.GONE }
        // The mobile and the address the screen was given both remain on screen after the failed
        // lookup.
        assertTrue(texts(unknown.window.decorView).containsAll(listOf("09990000000", "Given address")))

        // a customer with no courses, credits or transactions: those cards are hidden
        val bare = openCustomer(Customer().apply { mobile = "09123333333" })
        // Waiting for a field from the server's reply makes sure the details have arrived before
        // the cards are checked.
        Env.waitFor { texts(bare.window.decorView).contains("Shiraz") }
        listOf(R.id.rvCourses, R.id.rvCredits, R.id.rvTransactions).forEach {
            // Each list's grandparent is taken as its card, and that card has to be GONE.
            assertEquals(View.GONE, (bare.findViewById<View>(it).parent.parent as View).visibility)
        }
    }

    @Test fun repeatedOrdersFromTheDrawer() {
        val main = drawer(R.id.nav_repeated_orders)
        val orders = host(main, R.id.front_frags_host) as RepeatedOrdersFragment
        // The server holds three repeated orders.
        Env.waitFor { list(orders).adapter!!.itemCount == 3 }
        val rows = rows(list(orders))
        // newest customer product first; the badge is the newest track's latest result
        assertTrue(rows.toString(), rows[0].containsAll(listOf("Kaveh Jafari (09125555555)", "English Course", "Instagram", "Not interested")))
        assertTrue(rows.toString(), rows[2].containsAll(listOf("Ali Karimi (09121111111)", "English Course", "Website", "Purchased")))
    }
}
