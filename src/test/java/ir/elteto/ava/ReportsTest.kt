/*
 * Covers the reports screen: one card per user with a nested list of report cards, and a backdrop
 * filter whose date fields open a Persian date picker. openReports opens the screen from the
 * drawer and returns its list. userCard and reportCard lay the lists out and fetch each row's data
 * binding with its pending bindings flushed. tracksCounts reads the adapter's items directly.
 * Dates are picked by setting the picker's year, month and day wheels and pressing OK, after which
 * the filter holds a yyyy-MM-dd string and the field shows the picker's own year/month/day text.
 */
package ir.elteto.ava

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog
import ir.elteto.ava.databinding.CardReportBinding
import ir.elteto.ava.databinding.CardUserReportBinding
import ir.elteto.ava.mainBackFrags.ReportsFilterFrag
import ir.elteto.ava.mainFrontFrags.ReportsFragment
import ir.elteto.ava.recyclerAdapters.UserReportsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private lateinit var server: StubServer

    @Before fun setUp() {
        server = Env.server(); Env.login()
    }

    @After fun tearDown() = server.stop()

    /** The drawer's reports item; the backdrop's filter follows 250 ms later. */
    private fun openReports(main: MainActivity): RecyclerView {
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_reports, 0)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // The front host's primaryNavigationFragment is the current destination; the cast fails if
        // reports is not on screen.
        val f = main.supportFragmentManager.findFragmentById(R.id.front_frags_host)!!
            .childFragmentManager.primaryNavigationFragment as ReportsFragment
        return f.requireView().findViewById(R.id.recyclerView)
    }

    private fun filterFrag(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.back_frags_host)!!
        .childFragmentManager.primaryNavigationFragment as ReportsFilterFrag

    /**
     * A fixed 480 by 4000 layout attaches the rows, so view holders exist for the positions asked
     * for.
     */
    private fun laidOut(rv: RecyclerView) = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 4000)
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * turns that into a failure; executePendingBindings makes the views show current values.
     */
    private fun userCard(rv: RecyclerView, position: Int): CardUserReportBinding =
        DataBindingUtil.getBinding<CardUserReportBinding>(laidOut(rv).findViewHolderForAdapterPosition(position)!!.itemView)!!
            .apply { executePendingBindings() }

    /**
     * Reads from the user card's inner list, which the outer layout has already laid out.
     */
    private fun reportCard(card: CardUserReportBinding, position: Int): CardReportBinding =
        DataBindingUtil.getBinding<CardReportBinding>(card.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView)!!
            .apply { executePendingBindings() }

    /**
     * Counts come from the adapter's items, not from views, so no layout is needed.
     */
    private fun tracksCounts(rv: RecyclerView) = (rv.adapter as UserReportsAdapter).items.map { it.tracksCount }

    /**
     * Unlike the walker in RegsTest, only the TextView's own visibility is checked, and hidden
     * groups are still walked.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.visibility == View.VISIBLE) listOf(v.text.toString()) else listOf()

    /**
     * The date picker builds its wheels from NumberPickers, found here in layout order.
     */
    private fun pickers(v: View): List<NumberPicker> =
        if (v is NumberPicker) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) } else listOf()

    /** Taps a date field and returns its picker's year, month and day wheels. */
    private fun openPicker(f: ReportsFilterFrag, field: Int, tag: String): Pair<AlertDialog, List<NumberPicker>> {
        f.requireView().findViewById<View>(field).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is found by its tag in the filter's child fragment manager, and its dialog is
        // cast to a platform AlertDialog.
        val dialog = (f.childFragmentManager.findFragmentByTag(tag) as DatePickerDialog).dialog as AlertDialog
        // The wheels come back as year, month and day, the order the callers index them by.
        return dialog to pickers(dialog.window!!.decorView)
    }

    /** Picks 1402/11/12 (2024-02-01) as the tracks' start date. */
    private fun pickTrackFrom(f: ReportsFilterFrag) {
        val (dialog, wheels) = openPicker(f, R.id.etTrackFrom, "dateTrackFrom")
        // NumberPicker.setValue does not fire change listeners; the test expects the dialog to
        // read the wheels when OK is pressed.
        wheels[0].value = 1402; wheels[1].value = 11; wheels[2].value = 12
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun reportsShowACardPerUserWithItsDetails() {
        val main = Env.launch(MainActivity::class.java)
        val rv = openReports(main)
        // Three users in the server's data give three cards.
        Env.waitFor { rv.adapter!!.itemCount == 3 }
        val admin = userCard(rv, 0)
        assertEquals("Admin User", admin.textView5.text.toString())
        // The admin card's texts include its track count, 5.
        assertTrue(texts(admin.root).contains("5"))
        // the first of admin's five tracks: its latest result, product category, source and group
        val detail = reportCard(admin, 0)
        assertEquals(listOf("Interested", "Courses", "Website", "Sales"),
            listOf(detail.tvResult, detail.tvCategory, detail.tvSource, detail.tvGroup).map { it.text.toString() })
        // The percent text is checked against the app's format string filled with 20.0.
        assertEquals(main.getString(R.string.format_report_percent, "20.0"), detail.textView7.text.toString())
        assertNotNull(detail.ivArrow.icon)

        // a tap opens the card to four times its collapsed height, and later layouts keep it open
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        detail.root.performClick()
        // Moves the clock far enough for the card to finish opening.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // A fresh layout request checks that the opened height survives a later layout pass.
        detail.layoutInfo.requestLayout()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(detail.layoutInfoSmall.height > 0)
        // The collapsed height has to be non-zero, or four times it would also match an open
        // height of zero.
        assertEquals(4 * detail.layoutInfoSmall.height, detail.layoutInfo.height)
    }

    @Test fun trackDatePickedInTheBackdropNarrowsTheReports() {
        val main = Env.launch(MainActivity::class.java)
        val rv = openReports(main)
        // Before filtering, admin and the second user have five tracks each and the third user
        // none.
        Env.waitFor { tracksCounts(rv) == listOf(5, 5, 0) }
        shadowOf(main).clickMenuItem(R.id.miFilter)
        val f = filterFrag(main)
        pickTrackFrom(f)
        // The filter stores the pick as yyyy-MM-dd, while the field shows it in the picker's
        // year/month/day form.
        assertEquals("2024-02-01", f.getFilter().trackDateFrom)
        assertEquals("1402/11/12", f.requireView().findViewById<TextView>(R.id.etTrackFrom).text.toString())
        shadowOf(main).clickMenuItem(R.id.miSubmit)
        // tracks from 2024-02-01 on: two each for admin and Sara
        Env.waitFor { tracksCounts(rv) == listOf(2, 2, 0) }
        // The admin card's count text now reads 2.
        assertTrue(texts(userCard(rv, 0).root).contains("2"))
    }

    @Test fun pickedDateReopensInItsPickerOnceTheFilterViewIsRebuilt() {
        val main = Env.launch(MainActivity::class.java)
        openReports(main)
        shadowOf(main).clickMenuItem(R.id.miFilter)
        val f = filterFrag(main)
        pickTrackFrom(f)
        // a new view reads the stored yyyy-MM-dd back into its picker
        f.parentFragmentManager.beginTransaction().detach(f).commitNow()
        f.parentFragmentManager.beginTransaction().attach(f).commitNow()
        val (_, wheels) = openPicker(f, R.id.etTrackFrom, "dateTrackFrom")
        // The wheels reopen at the picked year, month and day, read back from the stored string.
        assertEquals(listOf(1402, 11, 12), wheels.map { it.value })
    }
}
