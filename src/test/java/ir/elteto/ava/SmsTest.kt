/*
 * Robolectric tests of the SMS screens: composing from a template, saving template variables, a
 * customer's SMS history, and refused requests. setUp starts a StubServer and logs in.
 * trackCustomer fetches the customer through TrackActions, so screens receive it the way the
 * tracks list passes it. SmsCreateActivity's templates and variables come from the server on the
 * first visit and are written to Room. roomVars and roomTemplates read those tables directly, so
 * tests can wait on them. Server data is read from server.state() inside synchronized(server).
 */
package ir.elteto.ava

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.elteto.ava.customized.OU
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Customer
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.Track
import ir.elteto.ava.models.actions.SmsActions
import ir.elteto.ava.models.actions.TrackActions
import ir.elteto.ava.project.SPM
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import retrofit2.Response
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class SmsTest {
    private lateinit var server: StubServer
    /**
     * The tracks are filtered by this mobile, and sends and history are checked against the
     * customer who has it.
     */
    private val mobile = "09121111111"

    @Before fun setUp() {
        server = Env.server(); Env.login()
    }

    @After fun tearDown() = server.stop()

    /** The customer as the tracks list delivers it (a track's customer, from the REST data). */
    private fun trackCustomer(): Customer {
        // Set from the listener's callback and polled by Env.waitFor. onError rethrows the failure
        // instead of leaving it null.
        var customer: Customer? = null
        // Asks for page 1 with 20 per page; the first matching track's customer product carries
        // the customer.
        TrackActions.getAll(Filter.Track().apply { mobile = this@SmsTest.mobile }, 1, 20, object : RequestListener {
            override fun onRequest(page: Int) {}
            override fun onResponse(response: Response<ServerResponse>) {
                customer = OU.castToArray(response.body()!!.data, Track::class.java)[0].customerProduct.customer
            }
            override fun onError(t: Throwable) { throw t }
        })
        Env.waitFor { customer != null }
        return customer!!
    }

    /** Starts cls as its start(ctx, customer) does from an activity, and returns it running. */
    private fun <T : Activity> open(cls: Class<T>, start: (Activity) -> Unit): T {
        // A bare Activity serves as the caller of the screen's start helper. The intent it starts
        // is recorded by its shadow, not launched.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // Launching that recorded intent delivers the extras start put on it to the tested
        // activity.
        return Env.launch(cls, shadowOf(host).nextStartedActivity)
    }

    /**
     * Without an argument, each call makes its own track request for the customer.
     */
    private fun openCreate(customer: Customer = trackCustomer()): SmsCreateActivity {
        val a = open(SmsCreateActivity::class.java) { SmsCreateActivity.start(it, customer) }
        // fetched while Room is empty, then kept there; Room's own updates reach the screen after
        Env.waitFor { roomVars().size == 3 && roomTemplates() == 3 }
        // The screen is ready once its template progress is GONE, the dropdown holds 3 templates
        // and smsVars holds 3 variables.
        Env.waitFor { a.findViewById<View>(R.id.progressTemplate).visibility == View.GONE && templates(a).adapter?.count == 3 && a.smsVars.size == 3 }
        return a
    }

    private fun openVars(forResult: Intent?): SmsVarsActivity {
        // forResult is either null, for a plain launch, or the intent the create screen started
        // for a result.
        val vars = Env.launch(SmsVarsActivity::class.java, forResult)
        val rv = vars.findViewById<RecyclerView>(R.id.recyclerView)
        Env.waitFor { rv.adapter?.itemCount == 3 }
        // RecyclerView makes no child views until it is measured and laid out. A 1080×1920 pass
        // creates the three variable rows that varField searches.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return vars
    }

    /**
     * Returns the etVar field of the row whose tilVar hint contains key; first throws
     * NoSuchElementException when no laid-out row matches.
     */
    private fun varField(vars: SmsVarsActivity, key: String): TextView {
        val rv = vars.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextInputLayout>(R.id.tilVar).hint.toString().contains(key) }
            .findViewById<TextInputEditText>(R.id.etVar)
    }

    private fun templates(a: SmsCreateActivity) =
        a.findViewById<TextInputLayout>(R.id.tilTemplate).editText as AutoCompleteTextView

    /** Taps the drop-down entry with this title. */
    private fun pick(a: SmsCreateActivity, title: String) {
        val actv = templates(a)
        // The position is that of the first adapter entry whose toString equals title. The
        // listener gets null views, so the screen's handler may use only the position.
        val position = (0 until actv.adapter.count).first { actv.adapter.getItem(it).toString() == title }
        actv.onItemClickListener.onItemClick(null, null, position, position.toLong())
    }

    private fun text(a: Activity) = a.findViewById<TextView>(R.id.etText).text.toString()

    /**
     * Only VISIBLE TextViews are collected, though only the TextView's own visibility is checked,
     * not its parents'.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.visibility == View.VISIBLE) listOf(v.text.toString()) else listOf()

    /**
     * The message counts as shown when it appears anywhere in the window's visible text, which is
     * where a Snackbar's text ends up.
     */
    private fun snackbarShows(a: Activity, msg: Int) = texts(a.window.decorView).contains(a.getString(msg))

    /**
     * A raw query on Room's smsVars table turned into a key-to-value map, where a duplicate key
     * keeps its last value; use closes the cursor.
     */
    private fun roomVars() = AppRoomDatabase.getDatabase().query("SELECT `key`, value FROM smsVars", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toMap()
    }

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst always lands on it.
     */
    private fun roomTemplates() = AppRoomDatabase.getDatabase().query("SELECT COUNT(*) FROM smsTemplates", null).use { c ->
        c.moveToFirst(); c.getInt(0)
    }

    /**
     * Picking "Reminder" puts its body in etText, with each variable that has a value replaced.
     * Sending posts that text, and the server appends it to the customer's shortMessages.
     */
    @Test fun sendsSmsFromTemplate() {
        val a = openCreate()
        assertEquals(mobile, a.findViewById<TextView>(R.id.etMobile).text.toString())

        pick(a, "Reminder")
        // %name% has a value; %phone% has none and stays
        assertEquals("Dear customer, please call Ava at %phone%.", text(a))

        // The text is sent exactly as shown, with the unfilled %phone% still in it.
        shadowOf(a).clickMenuItem(R.id.miSubmit)
        Env.waitFor { snackbarShows(a, R.string.msg_sms_sent_successfully) }
        synchronized(server) {
            assertEquals("Dear customer, please call Ava at %phone%.",
                server.state().customers.first { it.mobile == mobile }.shortMessages.last().text)
        }
    }

    /**
     * The tvSmsVars link opens SmsVarsActivity for a result with request code 1004. Saving there
     * writes the value to the server and to Room, and the OK result makes the create screen fill
     * the chosen template again.
     */
    @Test fun savedVarsReachRoomAndTheSendScreen() {
        val create = openCreate()
        pick(create, "Reminder")
        val link = create.findViewById<TextView>(R.id.tvSmsVars)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java)[0].onClick(link)
        val forResult = shadowOf(create).nextStartedActivityForResult
        assertEquals(1004, forResult.requestCode)

        val vars = openVars(forResult.intent)
        varField(vars, "phone").text = "021-555"
        shadowOf(vars).clickMenuItem(R.id.miSubmit)
        // Room is written in the background, so the wait covers that write as well as the screen
        // finishing.
        Env.waitFor { vars.isFinishing && roomVars()["phone"] == "021-555" }
        assertEquals(Activity.RESULT_OK, shadowOf(vars).resultCode)
        synchronized(server) { assertEquals("021-555", server.state().smsVars["phone"]) }

        // Delivers the OK result to the create screen as the system would; %phone% then resolves
        // to the saved value.
        shadowOf(create).receiveResult(forResult.intent, Activity.RESULT_OK, Intent())
        Env.waitFor { text(create) == "Dear customer, please call Ava at 021-555." }
    }

    /**
     * Sends one SMS through SmsActions first. The history opened afterwards must show both the
     * customer's earlier message and the new one.
     */
    @Test fun historyShowsTheCustomersSmsAfterTracksReload() {
        var code = 0
        SmsActions.sendSms(arrayOf(mobile), "See you on Monday", object : RequestListener {
            override fun onRequest(page: Int) {}
            override fun onResponse(response: Response<ServerResponse>) { code = response.code() }
            override fun onError(t: Throwable) { throw t }
        })
        // Any HTTP response, success or not, ends the wait; the history check below shows the
        // message was stored.
        Env.waitFor { code != 0 }

        val customer = trackCustomer()
        val a = open(SmssActivity::class.java) { SmssActivity.start(it, customer) }
        // The list is the first child of the content view's first child; the cast fails if the
        // layout nests it differently.
        val rv = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as RecyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val shown = texts(rv)
        assertTrue(shown.toString(), shown.containsAll(listOf("Welcome to our courses", "See you on Monday")))
    }

    /**
     * After one full visit has filled Room, the server is stopped. A second visit must still load
     * 3 templates and 3 variables, so they can only come from Room.
     */
    @Test fun sendScreenReadsRoomOnceFilled() {
        val customer = trackCustomer()
        openCreate(customer)
        server.stop()
        // the second visit takes the variables and templates from Room, without the server
        val a = open(SmsCreateActivity::class.java) { SmsCreateActivity.start(it, customer) }
        Env.waitFor { templates(a).adapter?.count == 3 && a.smsVars.size == 3 }
        pick(a, "Welcome")
        // The text is filled in although no server answered, so the variables came from Room.
        assertEquals("Hello, welcome to Main Company.", text(a))
    }

    @Test fun refusedSendAndSaveShowNoSuccess() {
        // a save tapped while the variables are still on their way sends nothing
        synchronized(server) {
            // While the server is locked the variables cannot arrive, so miSubmit is tapped with
            // none loaded and the screen must not finish.
            val early = Env.launch(SmsVarsActivity::class.java)
            shadowOf(early).clickMenuItem(R.id.miSubmit)
            assertFalse(early.isFinishing)
        }

        // an empty mobile is sent as is and refused (422): only the waiting dialog closes
        val a = openCreate(Customer())
        pick(a, "Welcome")
        shadowOf(a).clickMenuItem(R.id.miSubmit)
        // Right after the tap, the latest dialog is the waiting dialog. Once it closes, the
        // refusal has been handled, and draining the looper lets any snackbar appear before the
        // check.
        val waiting = ShadowDialog.getLatestDialog()
        Env.waitFor { !waiting.isShowing }
        ShadowLooper.idleMainLooper()
        assertFalse(snackbarShows(a, R.string.msg_sms_sent_successfully))

        // saving refused (the session has expired): msg_error_server, the screen stays, Room keeps its values
        val vars = openVars(null)
        varField(vars, "phone").text = "021-555"
        // The token is changed only after the variables have loaded, so only the save request is
        // refused.
        SPM.token = "expired"
        shadowOf(vars).clickMenuItem(R.id.miSubmit)
        Env.waitFor { snackbarShows(vars, R.string.msg_error_server) }
        assertFalse(vars.isFinishing)
        // null means phone has no stored value; the refused save wrote nothing to Room.
        assertEquals(null, roomVars()["phone"])
    }
}
