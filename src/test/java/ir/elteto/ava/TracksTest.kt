/*
 * Robolectric tests of the tracks section: the paged list, its filter online and from Room while
 * offline, the details and edit screens started for a result, the add-result dialog, the bottom
 * sheet's device actions, and pull to refresh. Each test logs in against a new StubServer and
 * opens the list through openTracks, which waits for the first 10 rows. The cards helper lays the
 * RecyclerView out 10000 px tall and runs pending bindings, so rows can read every card's texts in
 * layout order. Changes made through a screen are checked both in the list and in server.state(),
 * read under synchronized(server).
 */
package ir.elteto.ava

import android.app.Activity
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import ir.elteto.ava.databinding.CardTrackBinding
import ir.elteto.ava.databinding.CardTrackResultBinding
import ir.elteto.ava.mainBackFrags.TracksFilterFrag
import ir.elteto.ava.mainFrontFrags.TracksFragment
import ir.elteto.ava.models.Track
import ir.elteto.ava.room.AppRoomDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TracksTest {
    private lateinit var server: StubServer

    @Before fun setUp() {
        // Set at the start of every test, because one test switches it off.
        Env.online(true)
        server = Env.server(); Env.login()
    }

    @After fun tearDown() = server.stop()


    /** MainActivity, then the drawer's tracks item; waits for the first page. */
    private fun openTracks(): Pair<MainActivity, TracksFragment> {
        val main = Env.launch(MainActivity::class.java)
        // Fires the drawer item directly; 300 ms of looper time lets the switch to TracksFragment
        // run.
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_tracks, 0)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val f = main.supportFragmentManager.findFragmentById(R.id.front_frags_host)!!
            .childFragmentManager.primaryNavigationFragment as TracksFragment
        // The first page holds ten tracks.
        Env.waitFor { f.adapter.itemCount == 10 }
        return main to f
    }

    /** Waits until the first page is in Room (it is written there in the background). */
    private fun waitStored() = Env.waitFor {
        var n = 0
        // The DAO is read on a separate thread that is joined before n is checked. A non-empty
        // result for an id means that track is stored; n counts ids 1 to 10.
        Thread { n = (1..10).count { AppRoomDatabase.getDatabase().trackDao().getItemById(it).isNotEmpty() } }.apply { start(); join() }
        n == 10
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Env.waitFor, letting frames pass too (bindings and layout run on frames). */
    private fun until(cond: () -> Boolean) = Env.waitFor { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); cond() }

    /** Every card of the list, laid out (taller than the screen) and bound. */
    private fun cards(f: TracksFragment): List<View> {
        // Lets pending frames run, so adapter changes are applied before layout.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val rv = f.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView creates children only for the laid-out area. 10000 px is taller than all
        // rows here, so every card gets a view, not only those on screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 10000)
        // Running each child's pending bindings fills its texts now instead of on a later frame;
        // `!!` fails for a child inflated without a binding.
        return (0 until rv.childCount).map { rv.getChildAt(it).also { c -> DataBindingUtil.getBinding<ViewDataBinding>(c)!!.executePendingBindings() } }
    }

    private fun rows(f: TracksFragment) = cards(f).map { texts(it) }

    /** The customer name of each card (first text: "name (mobile)"). */
    private fun names(f: TracksFragment) = rows(f).map { it[0].substringBefore(" (") }

    /** Opens the backdrop; the filter fragment is the back host's. */
    private fun openFilter(main: MainActivity): TracksFilterFrag {
        // A RoboMenuItem carrying only the id is passed, so the handler here works from the item
        // id alone.
        main.onOptionsItemSelected(RoboMenuItem(R.id.miFilter))
        return main.supportFragmentManager.findFragmentById(R.id.back_frags_host)!!
            .childFragmentManager.primaryNavigationFragment as TracksFilterFrag
    }

    /** Picks the entry named so from a dropdown, as a tap on it would. */
    private fun pick(root: View, til: Int, name: String) {
        // Waits for more than one entry, since the lists include an empty entry, which pick
        // selects with "" to clear a field.
        val actv = root.findViewById<TextInputLayout>(til).editText as AutoCompleteTextView
        Env.waitFor { actv.adapter != null && actv.adapter.count > 1 }
        val pos = (0 until actv.adapter.count).first { actv.adapter.getItem(it).toString() == name }
        // Calls the listener directly with the entry's position and the AutoCompleteTextView as
        // the view.
        actv.onItemClickListener.onItemClick(null, actv, pos, pos.toLong())
    }

    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    /** The card's button of the track in row i. */
    private fun tap(f: TracksFragment, row: Int, id: Int) = cards(f)[row].findViewById<View>(id).performClick()

    /** The add-result dialog: waits for its chips. */
    private fun resultDialog(): AlertDialog {
        // Takes the most recent dialog and waits for its four result chips to be added.
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        Env.waitFor { d.findViewById<ChipGroup>(R.id.chipGroup)!!.childCount == 4 }
        return d
    }

    private fun chip(d: AlertDialog, name: String) {
        // Clicks the first chip whose text equals name; first throws if there is none.
        val g = d.findViewById<ChipGroup>(R.id.chipGroup)!!
        (0 until g.childCount).map { g.getChildAt(it) as Chip }.first { it.text == name }.performClick()
    }

    private fun submitResult(d: AlertDialog): String? {
        // The progress button's listener is on its inner button.
        d.findViewById<ViewGroup>(R.id.btnSubmit)!!.getChildAt(0).performClick()
        // tvError is VISIBLE only when the tap was refused locally. null means no local error at
        // tap time, not that the server accepted.
        val e = d.findViewById<TextView>(R.id.tvError)!!
        return if (e.visibility == View.VISIBLE) e.text.toString() else null
    }

    /**
     * snackbar_text is the Material Snackbar's message view; the result is null while no snackbar
     * is shown.
     */
    private fun snackbar(a: Activity): String? =
        a.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /** Runs the activity a card started for a result (checks which and with what code). */
    private fun <T : Activity> started(main: MainActivity, cls: Class<T>, code: Int): Pair<T, Intent> {
        // Reads the last activity main started for a result and checks its class and request code.
        // It then builds that activity from the same intent, so the extras arrive.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component!!.className)
        assertEquals(code, started.requestCode)
        return Robolectric.buildActivity(cls, started.intent).setup().get() to started.intent
    }

    /** Hands the finished activity's result back to MainActivity. */
    private fun returnResult(main: MainActivity, a: Activity, started: Intent) {
        // The screen must have set RESULT_OK. Its result intent is then delivered to main as an
        // activity result.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(a).resultIntent)
    }

    /**
     * Row 0 is the newest track. Filtering by name and latest result leaves the two tracks of Ali
     * Karimi whose latest result is Interested, newest first.
     */
    @Test fun listShowsPagesAndFilterNarrowsIt() {
        val (main, f) = openTracks()
        // Newest first: customer (mobile), product - category, latest result and its text.
        val first = rows(f)[0]
        // Text 0 is the customer line; text 2 is "product - category", compared below.
        assertEquals("Kaveh Jafari (09125555555)", first[0])
        assertTrue(first.containsAll(listOf("English Course - Courses", "Not interested", "Not now")))

        val filter = openFilter(main)
        type(filter.requireView(), R.id.etName, "ali")
        // typed into the result field, whose list then holds "Interested" and "Not interested" alone
        val results = filter.requireView().findViewById<TextInputLayout>(R.id.tilResult).editText as AutoCompleteTextView
        Env.waitFor { results.adapter != null }
        results.setText("Interested")
        Env.waitFor { results.adapter.count == 2 }
        pick(filter.requireView(), R.id.tilResult, "Interested")
        main.onOptionsItemSelected(RoboMenuItem(R.id.miSubmit))
        // miSubmit closes the backdrop and reloads the list with the filter's values.
        Env.waitFor { f.adapter.itemCount == 2 }
        assertEquals(listOf("Grammar Book - Books", "English Course - Courses"), rows(f).map { it[2] })
        assertEquals(listOf("Ali Karimi", "Ali Karimi"), names(f))
    }

    /**
     * Once the first page is stored, the app goes offline, so the filtered list must come from
     * Room.
     */
    @Test fun offlineListComesFromRoomWithItsFilter() {
        val (main, f) = openTracks()
        waitStored()
        Env.online(false)
        // Renamed on the server only: the list below shows Room's copy.
        synchronized(server) { server.state().customers.first { it.name == "Kaveh Jafari" }.name = "Kaveh Renamed" }
        val filter = openFilter(main)
        // Four filters at once: mobile, category, latest result and text. Only Kaveh Jafari's
        // track matches, with "paid" matching "Paid online".
        type(filter.requireView(), R.id.etMobile, "555")
        pick(filter.requireView(), R.id.tilCategory, "Courses")
        pick(filter.requireView(), R.id.tilResult, "Purchased")
        type(filter.requireView(), R.id.etDesc, "paid")
        main.onOptionsItemSelected(RoboMenuItem(R.id.miSubmit))
        Env.waitFor { f.adapter.itemCount == 1 }
        // The old name still shows, so this row is Room's copy.
        assertTrue(rows(f)[0].containsAll(listOf("Kaveh Jafari (09125555555)", "Purchased", "Paid online")))

        // Name only, the rest cleared: every stored track of that customer, newest first.
        type(filter.requireView(), R.id.etMobile, "")
        type(filter.requireView(), R.id.etDesc, "")
        // Picking the empty entry clears the category and result filters.
        pick(filter.requireView(), R.id.tilCategory, "")
        pick(filter.requireView(), R.id.tilResult, "")
        type(filter.requireView(), R.id.etName, "ali")
        main.onOptionsItemSelected(RoboMenuItem(R.id.miSubmit))
        Env.waitFor { f.adapter.itemCount == 3 }
        // Text 4 is the latest result's text; the three stored tracks of the matching customer are
        // listed newest first.
        assertEquals(listOf("Wants the book", "Bought again", "Likes the course"), rows(f).map { it[4] })
    }

    /**
     * Tapping card 1 opens TrackActivity for result code 1000, and the details are read from Room.
     * A result added there reaches the list row through returnResult.
     */
    @Test fun detailsReadFromRoomAndBackReturnsTheTrackToTheList() {
        val (main, f) = openTracks()
        waitStored()
        tap(f, 1, R.id.cvTrack)
        val (details, started) = started(main, TrackActivity::class.java, 1000)
        // until also idles frames, which the details screen needs to bind its data.
        until { texts(details.window.decorView).contains("Maryam Ahmadi") }
        assertTrue(texts(details.window.decorView).containsAll(listOf("Math Course", "Courses")))

        // A result added here reaches Room, the details screen, and through back the list row.
        details.findViewById<View>(R.id.btnAddResult).performClick()
        val d = resultDialog()
        chip(d, "Purchased")
        type(d.window!!.decorView, R.id.etText, "Enrolled")
        // No local error; the dialog closes once the server accepts.
        assertEquals(null, submitResult(d))
        until { !d.isShowing && texts(details.window.decorView).contains("Enrolled") }
        // Back finishes the details screen with RESULT_OK, which returnResult checks before
        // delivering.
        details.onBackPressed()
        returnResult(main, details, started)
        assertTrue(rows(f)[1].containsAll(listOf("Maryam Ahmadi (09122222222)", "Purchased", "Enrolled")))
    }

    /**
     * With Room emptied, the details screen has only the track passed in its intent, and the
     * add-result dialog must still open.
     */
    @Test fun addResultOnDetailsNeedsNoCopyFromRoom() {
        val (main, f) = openTracks()
        waitStored()
        // Room has lost the track, so the details screen has only the copy the list handed it
        Thread { AppRoomDatabase.getDatabase().trackDao().deleteAll() }.apply { start(); join() }
        tap(f, 1, R.id.cvTrack)
        val (details, _) = started(main, TrackActivity::class.java, 1000)
        details.findViewById<View>(R.id.btnAddResult).performClick()
        assertTrue(resultDialog().isShowing)
    }

    /**
     * Binds a track parsed straight from JSON into both card layouts, without the list or the
     * network. Its latest result has a null result, and both cards must still show its text.
     */
    @Test fun cardsBindATrackWhoseResultIsMissing() {
        // a latest result that names no result, so it has no colour
        val track = Gson().fromJson("""{"id":1,"created_at":"2024-01-01 10:00:00",
            "latestResultTrack":{"id":2,"text":"Lost","created_at":"2024-01-01 10:00:00","result":null}}""", Track::class.java)
        // The app context is wrapped in AppTheme so the layouts can be inflated with the app's
        // theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val card = DataBindingUtil.inflate<CardTrackBinding>(inflater, R.layout.card_track, null, false)
        card.track = track
        // Runs the binding now, so the texts can be read at once.
        card.executePendingBindings()
        val resultCard = DataBindingUtil.inflate<CardTrackResultBinding>(inflater, R.layout.card_track_result, null, false)
        resultCard.trackResult = track.latestTrackResult
        resultCard.executePendingBindings()
        assertTrue(texts(card.root).contains("Lost"))
        assertTrue(texts(resultCard.root).contains("Lost"))
    }

    /**
     * Row 1 opens TrackUpdateActivity with request code 1001. A refused update shows one server
     * message in a snackbar and keeps the screen open. An accepted one finishes the screen and
     * updates both the row and the server's customer and customer product.
     */
    @Test fun editShowsTheFirstFieldErrorThenUpdatesTheRow() {
        val (main, f) = openTracks()
        waitStored()
        tap(f, 1, R.id.btnEdit)
        val (edit, started) = started(main, TrackUpdateActivity::class.java, 1001)
        // The form is filled asynchronously, so the test waits for the name before overwriting it.
        until { edit.findViewById<EditText>(R.id.etName).text.toString() == "Maryam Ahmadi" }

        // Two fields refused: the name's message is the one shown.
        type(edit.window.decorView, R.id.etName, "")
        type(edit.window.decorView, R.id.etEmail, "not-an-email")
        edit.onOptionsItemSelected(RoboMenuItem(R.id.miSubmit))
        until { snackbar(edit) != null }
        assertEquals("The name field is required.", snackbar(edit))
        assertFalse(edit.isFinishing)

        // Consulting belongs to the Services category, which text 2 of the row shows after the
        // update.
        pick(edit.window.decorView, R.id.tilProduct, "Consulting")
        type(edit.window.decorView, R.id.etName, "Maryam Rostami")
        type(edit.window.decorView, R.id.etEmail, "maryam@example.com")
        edit.onOptionsItemSelected(RoboMenuItem(R.id.miSubmit))
        Env.waitFor { edit.isFinishing }
        returnResult(main, edit, started)
        val row = rows(f)[1]
        assertEquals("Maryam Rostami (09122222222)", row[0])
        assertEquals("Consulting - Services", row[2])
        synchronized(server) {
            // Track 9 is the track in row 1. Its customer product must now point to product 4, and
            // its customer must have the new email.
            val cp = server.state().customerProducts.first { it.id == server.state().tracks.first { t -> t.id == 9 }.customer_product_id }
            assertEquals(4, cp.product_id)
            assertEquals("maryam@example.com", server.state().customers.first { it.id == cp.customer_id }.email)
        }
    }

    /**
     * Row 6 is track 4, which has no result yet. Submitting is refused first for no chip and then
     * for no text; only then is it sent. After that the dialog closes and the server holds exactly
     * one result for the track, as single() requires.
     */
    @Test fun addResultNeedsAResultAndATextThenUpdatesTheRow() {
        val (_, f) = openTracks()
        // Track 4 (Neda Moradi) has no result yet.
        tap(f, 6, R.id.btnAddResult)
        val d = resultDialog()
        // No chip starts checked: Dialogs sets isChecked = true before isCheckable = true, and the
        // not yet checkable chip ignores it (gaps-code (d) 8 does not happen), so the check holds.
        assertEquals("لطفا یکی از نتیجه ها را انتخاب کنید", submitResult(d))
        chip(d, "Call later")
        // With a chip checked, the next refusal is for the empty text.
        assertEquals("ذکر توضیحات، الزامی است", submitResult(d))
        type(d.window!!.decorView, R.id.etText, "Busy today")
        // Both checks pass, so the request goes out.
        assertEquals(null, submitResult(d))
        Env.waitFor { !d.isShowing }
        assertTrue(rows(f)[6].containsAll(listOf("Neda Moradi (09124444444)", "Call later", "Busy today")))
        synchronized(server) {
            val r = server.state().tracks.first { it.id == 4 }.results.single()
            // result_id 2 is the id the server gives "Call later".
            assertEquals(2, r.result_id)
            assertEquals("Busy today", r.text)
        }
    }

    /**
     * btnMore opens a bottom sheet for the track's customer. Its device buttons start ACTION_DIAL
     * with a tel: URI and ACTION_VIEW with an sms: URI for the mobile. Both are read from the
     * application's shadow.
     */
    @Test fun bottomSheetDialsAndTextsThroughTheDevice() {
        val (_, f) = openTracks()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        tap(f, 0, R.id.btnMore)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCallViaDevice).performClick()
        app.nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:09125555555", it.dataString)
        }
        // A second sheet is opened for the SMS button; getLatestDialog returns the new one.
        tap(f, 0, R.id.btnMore)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sms_via_device).performClick()
        app.nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("sms:09125555555", it.dataString)
        }
    }

    /**
     * Adds tracks 11 to 25 to the server, 25 in all. A pull reloads page 1 with 20 rows, and
     * binding the last cards loads the 5 on page 2. The refresh indicator has stopped by then.
     */
    @Test fun pullReloadsThe20PerPageUntilAnEmptyPage() {
        val (_, f) = openTracks()
        synchronized(server) {
            val st = server.state()
            val t = st.tracks.first { it.id == 1 }
            // The new tracks reuse track 1's customer product, user, group and creation time, so
            // they belong to the same customer and group.
            for (id in 11..25) st.tracks.add(StubServer.Track().apply {
                this.id = id; customer_product_id = t.customer_product_id; user_id = t.user_id
                group_id = t.group_id; created_at = t.created_at
            })
        }
        val refresher = f.requireView().findViewById<SwipeRefreshLayout>(R.id.refresher)
        Env.pull(refresher)
        Env.waitFor { f.adapter.itemCount == 20 }
        // Binding the last rows asks for page 2, which holds the other 5.
        cards(f)
        Env.waitFor { f.adapter.itemCount == 25 }
        assertFalse(refresher.isRefreshing)
    }

    /**
     * The results table is emptied after it was stored, and then the dialog opens. The dialog
     * first shows the server's results. When Room stores them again, its update must replace the
     * chips rather than add to them, leaving 4.
     */
    @Test fun resultDialogOpenedBeforeRoomHoldsTheResultsShowsEachOnce() {
        val (_, f) = openTracks()
        val db = AppRoomDatabase.getDatabase().openHelper.writableDatabase
        // Counts the rows of results through the writable SQLite handle, not the DAO.
        val stored = { db.query("SELECT count(*) FROM results").use { it.moveToFirst(); it.getInt(0) } }
        Env.waitFor { stored() == 4 }
        db.execSQL("DELETE FROM results")
        // Drains the main looper so the emptied table is seen before the dialog opens.
        ShadowLooper.idleMainLooper()
        tap(f, 6, R.id.btnAddResult)
        // The server's list, then Room's once the results are stored again: 4 chips all the same.
        val d = resultDialog()
        Env.waitFor { stored() == 4 }
        // 300 ms lets Room's new rows reach the dialog before the chips are counted.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(4, d.findViewById<ChipGroup>(R.id.chipGroup)!!.childCount)
    }

    /**
     * Track 4 is removed from the server after the dialog opens, so the server refuses the new
     * result. The local checks pass and submitResult returns null at once; later tvError shows
     * msg_error_server and the dialog stays open.
     */
    @Test fun addResultRefusedByTheServerKeepsTheDialogOpen() {
        val (_, f) = openTracks()
        tap(f, 6, R.id.btnAddResult)
        val d = resultDialog()
        synchronized(server) { server.state().tracks.removeIf { it.id == 4 } }
        chip(d, "Call later")
        type(d.window!!.decorView, R.id.etText, "Busy today")
        assertEquals(null, submitResult(d))
        val e = d.findViewById<TextView>(R.id.tvError)!!
        Env.waitFor { e.visibility == View.VISIBLE }
        assertEquals(d.context.getString(R.string.msg_error_server), e.text.toString())
        assertTrue(d.isShowing)
    }
}
