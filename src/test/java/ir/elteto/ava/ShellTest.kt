/*
 * Robolectric tests of the app's outer screens: the intro pager, login, the main screen's drawer
 * and backdrop, the drawer header, and the about and settings sections. Each test gets a new
 * StubServer from Env.server() in setUp, and tearDown stops it. Most tests first store a session
 * with Env.login(), then launch MainActivity and wait until the front host shows
 * DashboardFragment. The front and back helpers read the fragment each host currently shows, so
 * assertions follow whatever the drawer last picked. Waits on network replies go through
 * Env.waitFor, while delayed UI work and animations are advanced with idle.
 */
package ir.elteto.ava

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import ir.elteto.ava.customized.FV
import ir.elteto.ava.mainBackFrags.RegsFilterFrag
import ir.elteto.ava.mainFrontFrags.DashboardFragment
import ir.elteto.ava.mainFrontFrags.RegsFragment
import ir.elteto.ava.project.RetroUtils
import ir.elteto.ava.project.SPM
import ir.selmevik.progressbutton.widget.NormalProgressButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.StubServer
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so no test sees another test's server.
     */
    private lateinit var server: StubServer

    @Before fun setUp() { server = Env.server() }
    @After fun tearDown() = server.stop()

    /**
     * Advances the main looper by ms of looper time and runs whatever falls due in that span; it
     * does not wait for background threads.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Collects the text of every TextView under v, depth-first in child order, including hidden
     * ones; views that are neither a TextView nor a ViewGroup add nothing. The header test
     * compares this order as name, then email.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A progress button takes taps on its inner button. */
    private fun tap(button: ViewGroup) = button.getChildAt(0).performClick()

    /**
     * The host fragment found by id must exist, and `!!` throws otherwise. The primary navigation
     * fragment of its child manager is the destination shown, and it can be null before one is
     * set.
     */
    private fun front(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.front_frags_host)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Same lookup for the back layer's host, where a section's filter fragment lives.
     */
    private fun back(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.back_frags_host)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Reads the item from the toolbar's own menu, so isVisible reflects what the activity last set
     * on it.
     */
    private fun menuItem(main: MainActivity, id: Int) = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)

    /** Opens the drawer and picks an item, as a user does; the filter follows 250 ms later. */
    private fun pick(main: MainActivity, id: Int) {
        // The selection handler closes the drawer with a back press, so the drawer must be open
        // first. Otherwise that press would finish MainActivity, which the assertion below rules
        // out.
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        // Runs the NavigationView's item-selected handling as a tap would, without any touch
        // events.
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(id, 0)
        // 300 ms covers the 250 ms delay, so front and back already show the new section
        // afterwards.
        idle(300)
        assertFalse(main.isFinishing) // the back press closed the drawer, not the screen
        // Robolectric draws no frames, so the drawer's closing slide is ended here.
        main.findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START, false)
    }

    /**
     * After this returns, callers start from the dashboard with a logged-in user.
     */
    private fun mainAfterLogin(): MainActivity {
        Env.login()
        return Env.launch(MainActivity::class.java).also { main -> Env.waitFor { front(main) is DashboardFragment } }
    }


    /**
     * The pager has five pages, and btnStart is GONE on all but the last one (index 4). Tapping it
     * there starts LoginActivity and finishes the intro.
     */
    @Test fun introShowsFivePagesAndStartOnTheLastOnly() {
        val intro = Env.launch(IntroActivity::class.java)
        val pager = intro.findViewById<ViewPager2>(R.id.viewPager2)
        val start = intro.findViewById<View>(R.id.btnStart)
        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals(View.GONE, start.visibility)
        // Jumps without a smooth scroll; the 100 ms idle lets the page's fragment be created
        // before it is looked up.
        pager.setCurrentItem(4, false)
        idle(100)
        assertEquals(View.VISIBLE, start.visibility)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f4"
        // is the fifth page while item ids equal positions.
        val page = intro.supportFragmentManager.findFragmentByTag("f4")!!.requireView()
        assertEquals(intro.resources.getStringArray(R.array.intro_titles)[4], page.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(intro.resources.getStringArray(R.array.intro_descs)[4], page.findViewById<TextView>(R.id.tvDesc).text.toString())
        pager.setCurrentItem(3, false)
        // Checked with no idle: going back to page 3 hides the button at once.
        assertEquals(View.GONE, start.visibility)
        pager.setCurrentItem(4, false)
        start.performClick()
        // Env.nextStarted gives the class name of the activity this one started next, or null when
        // it started none.
        assertEquals(LoginActivity::class.java.name, Env.nextStarted(intro))
        assertTrue(intro.isFinishing)
    }

    /**
     * Each call overwrites both fields, so a field left empty on purpose is exactly the case under
     * test.
     */
    private fun submitLogin(login: LoginActivity, email: String, pass: String) {
        login.findViewById<TextInputLayout>(R.id.tilEmail).editText!!.setText(email)
        login.findViewById<TextInputLayout>(R.id.tilPass).editText!!.setText(pass)
        tap(login.findViewById(R.id.btnSubmit))
    }

    /**
     * On success, SPM holds the user the server returned and a token made of "Bearer " and word
     * characters; MainActivity is started and the login screen finishes.
     */
    @Test fun loginStoresUserAndTokenAndOpensMain() {
        val login = Env.launch(LoginActivity::class.java)
        submitLogin(login, "sara@example.com", "password2")
        Env.waitFor { login.isFinishing }
        assertEquals(MainActivity::class.java.name, Env.nextStarted(login))
        assertEquals("Sara Tracker", SPM.user.name)
        assertTrue(SPM.token.matches(Regex("Bearer \\w+")))
    }

    /**
     * Walks four refusal paths in order on one screen: empty fields, a 422, another HTTP error,
     * and no reply. After all of them nothing has been started and the screen is still open.
     */
    @Test fun loginRefusesEmptyFieldsAndShowsWhyItFailed() {
        val login = Env.launch(LoginActivity::class.java)
        val tvError = login.findViewById<TextView>(R.id.tvError)
        val tilEmail = login.findViewById<TextInputLayout>(R.id.tilEmail)
        val tilPass = login.findViewById<TextInputLayout>(R.id.tilPass)

        // FV stops at the first empty field; nothing is sent.
        submitLogin(login, "", "password1")
        assertEquals(FV.MSG_EMPTY, tilEmail.error)
        submitLogin(login, "admin@example.com", "")
        // With the email filled in, its error is cleared and only the password field carries the
        // message.
        assertNull(tilEmail.error)
        assertEquals(FV.MSG_EMPTY, tilPass.error)
        // Gives any request time to come back; tvError stays blank and SPM.token is untouched, so
        // no login was attempted.
        idle(100)
        assertEquals("", tvError.text.toString())
        assertEquals("", SPM.token)

        // 422 from the server
        submitLogin(login, "admin@example.com", "wrong-password")
        // The reply arrives asynchronously. The text shown is the app's own wrong-credentials
        // string, not anything the server sent.
        Env.waitFor { tvError.text.isNotEmpty() }
        assertEquals(login.getString(R.string.msg_error_wrong_username_password), tvError.text.toString())

        // any other refusal (here a 404) shows the server's message and the button's error state
        RetroUtils.baseUrl = server.baseUrl() + "missing/"
        submitLogin(login, "admin@example.com", "password1")
        Env.waitFor { tvError.text.isNotEmpty() }
        assertEquals(login.getString(R.string.msg_error_server), tvError.text.toString())
        assertEquals(-1, login.findViewById<NormalProgressButton>(R.id.btnSubmit).progress)

        // no reply at all: the network state picks the message
        RetroUtils.baseUrl = "http://127.0.0.1:1/"
        Env.online(false)
        submitLogin(login, "admin@example.com", "password1")
        Env.waitFor { tvError.text.isNotEmpty() }
        assertEquals(login.getString(R.string.msg_error_no_connection), tvError.text.toString())
        Env.online(true)
        submitLogin(login, "admin@example.com", "password1")
        Env.waitFor { tvError.text.isNotEmpty() }
        assertEquals(login.getString(R.string.msg_error_server), tvError.text.toString())
        assertNull(Env.nextStarted(login))
        assertFalse(login.isFinishing)
    }

    /**
     * miFilter lowers the front layer by the back layer's height to reveal the section's filter.
     * Back or miSubmit raises it again, and miSubmit also reloads the list from the filter.
     */
    @Test fun drawerSwitchesSectionsAndBackdropHandsTheFilterToTheList() {
        val main = mainAfterLogin()
        val titles = main.resources.getStringArray(R.array.mainFragTitles)
        val frontLayout = main.findViewById<View>(R.id.frontLayout)
        val backLayout = main.findViewById<View>(R.id.backLayout)
        // miSubmit only appears while the backdrop is open.
        assertFalse(menuItem(main, R.id.miSubmit).isVisible)
        assertFalse(menuItem(main, R.id.miFilter).isVisible) // the start destination has no filter

        pick(main, R.id.nav_regs)
        val regs = front(main) as RegsFragment
        val filter = back(main) as RegsFilterFrag
        // mainFragTitles is indexed by section: index 2 is this list's title and index 0 the
        // dashboard's.
        assertEquals(titles[2], main.supportActionBar!!.title)
        assertTrue(menuItem(main, R.id.miFilter).isVisible)
        val list = regs.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list loads from the server; four registrations come back unfiltered.
        Env.waitFor { list.adapter!!.itemCount == 4 }

        // miFilter drops the front layer to show the filter; back lifts it again and stays here
        main.onOptionsItemSelected(menuItem(main, R.id.miFilter))
        idle(300)
        // A translationY equal to backLayout.height means the front layer has slid down exactly
        // far enough to uncover the whole back layer. The 300 ms idle lets the slide finish.
        assertTrue(backLayout.height > 0)
        assertEquals(backLayout.height.toFloat(), frontLayout.translationY)
        assertTrue(menuItem(main, R.id.miSubmit).isVisible)
        assertFalse(menuItem(main, R.id.miFilter).isVisible)
        // With the backdrop open, a back press closes the backdrop rather than the activity.
        main.onBackPressed()
        idle(300)
        assertEquals(0f, frontLayout.translationY)
        assertFalse(main.isFinishing)

        // miSubmit closes the backdrop and the list reloads with the filter's values
        main.onOptionsItemSelected(menuItem(main, R.id.miFilter))
        // Exactly one registration matches this name, so the reloaded list drops from 4 rows to 1.
        filter.requireView().findViewById<EditText>(R.id.etRegName).setText("Maryam")
        main.onOptionsItemSelected(menuItem(main, R.id.miSubmit))
        idle(300)
        assertEquals(0f, frontLayout.translationY)
        assertTrue(menuItem(main, R.id.miFilter).isVisible)
        Env.waitFor { list.adapter!!.itemCount == 1 }

        // a section without a filter hides the item and empties the back layer
        pick(main, R.id.nav_dashboard)
        assertTrue(front(main) is DashboardFragment)
        // The back host holds a plain Fragment, not a subclass, because the dashboard has no
        // filter to show.
        assertEquals(Fragment::class.java, back(main)!!.javaClass)
        assertEquals(titles[0], main.supportActionBar!!.title)
        assertFalse(menuItem(main, R.id.miFilter).isVisible)

        // coming back finds the same fragments with their state
        pick(main, R.id.nav_regs)
        // assertSame checks identity: both fragments were kept across the section switch, not
        // recreated. The filter still holds the typed name and the list still shows its one row.
        assertSame(regs, front(main))
        assertSame(filter, back(main))
        assertEquals("Maryam", filter.getFilter().name)
        assertEquals(1, list.adapter!!.itemCount)
    }

    /**
     * Builds MainActivity for each of six sections, picks the section, and destroys the activity
     * before its first request is answered. This runs once with successful replies and once with
     * failures. There is no assertion: the test passes when no late callback crashes after the
     * screen is gone.
     */
    @Test fun repliesThatArriveAfterTheMainScreenIsGoneAreDropped() {
        Env.online(true)
        Env.login()
        // Each section's first request is answered only once its screen is destroyed: first by the
        // server, held until then, then with an error by a port that never answers.
        val silent = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        for (failing in listOf(false, true)) {
            if (failing) RetroUtils.baseUrl = "http://127.0.0.1:${silent.localPort}/"
            for (section in listOf(R.id.nav_dashboard, R.id.nav_tracks, R.id.nav_regs, R.id.nav_messages,
                    R.id.nav_reports, R.id.nav_repeated_orders)) synchronized(server) {
                val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
                pick(controller.get(), section)
                // Drives the full lifecycle down to destroy, so anything arriving later targets a
                // destroyed activity and its fragments.
                controller.pause().stop().destroy()
            }
            // Closing the socket drops its queued connections, so the pending requests now end in
            // errors.
            if (failing) silent.close()
            // About one second of alternating looper idling and real sleeping. Replies land on
            // background threads in real time, and their main-thread callbacks run when the looper
            // idles, which is where a crash would surface.
            repeat(20) { idle(50); Thread.sleep(50) }
        }
    }

    /**
     * The header shows the logged-in admin's name and email in layout order. Tapping it starts
     * UserActivity on top without finishing MainActivity.
     */
    @Test fun drawerHeaderShowsStoredUserAndOpensProfile() {
        val main = mainAfterLogin()
        val header = main.findViewById<NavigationView>(R.id.navView).getHeaderView(0)
        assertEquals(listOf("Admin User", "admin@example.com"), texts(header))
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        header.performClick()
        assertEquals(UserActivity::class.java.name, Env.nextStarted(main))
        assertFalse(main.isFinishing)
    }

    @Test fun aboutShowsAppNameAndVersion() {
        val main = mainAfterLogin()
        pick(main, R.id.nav_about)
        // Index 7 of mainFragTitles is the about section's title.
        assertEquals(main.resources.getStringArray(R.array.mainFragTitles)[7], main.supportActionBar!!.title)
        assertFalse(menuItem(main, R.id.miFilter).isVisible)
        val name = front(main)!!.requireView().findViewById<TextView>(R.id.tvName).text.toString()
        // The expected text uses the installed package's versionName through the same format
        // string, so the test follows whatever version is built.
        val version = main.packageManager.getPackageInfo(main.packageName, 0).versionName
        assertEquals(main.getString(R.string.format_app_name_version, main.getString(R.string.app_name), version), name)
    }

    /**
     * The preference is set to false before launch, so the switch's unchecked start comes from
     * SPM. One click checks the switch and writes true back.
     */
    @Test fun settingsSwitchShowsAndWritesNewReleasePreference() {
        SPM.newReleaseNotifPref = false
        val main = mainAfterLogin()
        pick(main, R.id.nav_settings)
        assertFalse(menuItem(main, R.id.miFilter).isVisible)
        val sw = front(main)!!.requireView().findViewById<SwitchCompat>(R.id.swNewReleaseNotif)
        assertFalse(sw.isChecked)
        sw.performClick()
        assertTrue(SPM.newReleaseNotifPref)
    }
}
