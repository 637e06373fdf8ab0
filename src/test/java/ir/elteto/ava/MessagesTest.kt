/*
 * Robolectric tests of the messages screens against a local stub server: paging and refreshing the
 * thread list, the backdrop filter, reading a conversation, replying, new threads, offline reading
 * from Room, and rejected input. The helpers drive the UI by hand. They lay a RecyclerView out
 * before finding or scrolling rows, call listeners as taps would, parcel intents as Android does,
 * and hand a finished screen's result back to the main one. Offline cases switch the network off
 * and launch a fresh MainActivity, whose list comes from what earlier online pages stored in Room.
 */
package ir.elteto.ava

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.elteto.ava.databinding.CardMessageContentHisBinding
import ir.elteto.ava.databinding.CardMessageContentMineBinding
import ir.elteto.ava.mainBackFrags.MessagesFilterFrag
import ir.elteto.ava.mainFrontFrags.MessagesFragment
import ir.elteto.ava.models.Message
import ir.elteto.ava.recyclerAdapters.MessageContentsAdapter
import ir.elteto.ava.recyclerAdapters.MessagesAdapter
import ir.elteto.ava.recyclerAdapters.PagedMessagesAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import stub.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private lateinit var server: StubServer

    /**
     * The network is set to Wi-Fi before the server starts and the user signs in, because the app
     * counts a network without a transport as offline.
     */
    @Before fun setUp() {
        Env.online(true)
        server = Env.server(); Env.login()
    }

    @After fun tearDown() = server.stop()


    /** The drawer's messages item; the backdrop's filter follows 250 ms later. */
    private fun openMessages(main: MainActivity): MessagesFragment {
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.nav_messages, 0)
        // 300 ms of main-looper time covers the 250 ms delay before the backdrop's filter follows.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // The shown screen is the primary navigation fragment of the front host's child fragment
        // manager.
        return main.supportFragmentManager.findFragmentById(R.id.front_frags_host)!!
            .childFragmentManager.primaryNavigationFragment as MessagesFragment
    }

    private fun list(f: MessagesFragment) = f.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * RecyclerView creates and binds rows only during layout, so an exact measure and layout pass
     * is needed before rows can be found or scrolled.
     */
    private fun laidOut(rv: RecyclerView) = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    /**
     * Online the list uses MessagesAdapter, and from Room it uses PagedMessagesAdapter. A null
     * currentList gives an empty list.
     */
    private fun titles(rv: RecyclerView): List<String> = when (val a = rv.adapter) {
        is MessagesAdapter -> a.getItems().map { it.title }
        is PagedMessagesAdapter -> a.currentList?.map { it.title } ?: listOf()
        else -> listOf()
    }

    /**
     * Only visible TextViews count, so hidden labels and errors cannot satisfy an assertion.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.visibility == View.VISIBLE) listOf(v.text.toString()) else listOf()

    /** The intent as the other activity gets it: Android parcels it, so its extras arrive as copies. */
    private fun parcelled(i: Intent): Intent {
        val p = Parcel.obtain()
        try {
            i.writeToParcel(p, 0)
            // Rewinds the parcel so reading starts at the first written byte instead of past the
            // data.
            p.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(p)
        } finally {
            p.recycle()
        }
    }

    /** Hands a finished screen's result back to the main screen that started it. */
    private fun returnResult(main: MainActivity, started: ShadowActivity.IntentForResult, a: Activity) =
        shadowOf(main).receiveResult(started.intent, shadowOf(a).resultCode, parcelled(shadowOf(a).resultIntent))

    /** Taps the thread with this title; returns the conversation screen and how it was started. */
    private fun openThread(main: MainActivity, rv: RecyclerView, title: String): Pair<MessageActivity, ShadowActivity.IntentForResult> {
        // A row's index in the adapter's items is its adapter position. An absent title gives -1,
        // and the !! then fails.
        laidOut(rv).findViewHolderForAdapterPosition(titles(rv).indexOf(title))!!.itemView.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // 1003 is the request code for opening a thread, and 1002 is the code for creating one.
        assertEquals(1003, started.requestCode)
        return Env.launch(MessageActivity::class.java, parcelled(started.intent)) to started
    }

    /**
     * executePendingBindings applies bound values now, so texts and drawables are set before they
     * are read.
     */
    private fun bubble(rv: RecyclerView, position: Int): ViewDataBinding =
        DataBindingUtil.getBinding<ViewDataBinding>(rv.findViewHolderForAdapterPosition(position)!!.itemView)!!
            .apply { executePendingBindings() }

    /** The receipt icon's drawable resource on a bubble's date, or null without one. */
    private fun seenMark(b: ViewDataBinding): Int? {
        fun all(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
            else if (v is TextView) listOf(v) else listOf()
        // The icon is the first start compound drawable found on any TextView, visible or not.
        val icon = all(b.root).mapNotNull { it.compoundDrawablesRelative[0] }.firstOrNull() ?: return null
        return shadowOf(icon).createdFromResId
    }

    private fun messageCreate(main: MainActivity, f: MessagesFragment): Pair<MessageCreateActivity, ShadowActivity.IntentForResult> {
        f.requireView().findViewById<View>(R.id.fab).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(1002, started.requestCode)
        val a = Env.launch(MessageCreateActivity::class.java, started.intent)
        // The receiver list fills in later, so the test waits for its four entries.
        Env.waitFor { receivers(a).adapter?.count == 4 }
        return a to started
    }

    private fun receivers(a: Activity) = a.findViewById<TextInputLayout>(R.id.tilReceiver).editText as AutoCompleteTextView

    /** Taps the drop-down entry with this name. */
    private fun pick(actv: AutoCompleteTextView, name: String) {
        // Matches on each entry's toString(). A name not in the list makes first() throw.
        val position = (0 until actv.adapter.count).first { actv.adapter.getItem(it).toString() == name }
        // The drop-down is never shown, so the item listener is called directly, with the position
        // also as id and no parent or view.
        actv.onItemClickListener.onItemClick(null, null, position, position.toLong())
    }

    /** The title and text inputs of the create screen. */
    private fun inputs(a: Activity): List<EditText> {
        fun all(v: View): List<EditText> = if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
            else if (v is TextInputEditText) listOf(v) else listOf()
        // Inputs come in view-tree order, and callers take the first as the title and the second
        // as the text.
        return all(a.window.decorView)
    }

    private fun filter(main: MainActivity, title: String, receiver: String) {
        shadowOf(main).clickMenuItem(R.id.miFilter)
        val back = main.supportFragmentManager.findFragmentById(R.id.back_frags_host)!!
            .childFragmentManager.primaryNavigationFragment as MessagesFilterFrag
        back.requireView().findViewById<EditText>(R.id.etTitle).setText(title)
        val actv = back.requireView().findViewById<AutoCompleteTextView>(R.id.etReceiver)
        Env.waitFor { actv.adapter?.count == 4 }
        pick(actv, receiver)
        shadowOf(main).clickMenuItem(R.id.miSubmit)
    }

    /**
     * The three threads the stub server starts with, in the order the list shows them.
     */
    private val seeded = listOf("Price list", "Weekly report", "Welcome")

    @Test fun listPagesToTheLastPageAndIsReadFromRoomOffline() {
        synchronized(server) {
            // 22 older threads join the three seeded ones, 25 in all. With pages of 20, that is
            // one full page and a last page of 5.
            for (i in 1..22) server.state().messages.add(StubServer.Message().apply {
                id = 100 + i; title = "Old $i"; sender_id = 2; receiver_id = 1
                // Locale.US keeps the zero-padded day in ASCII digits, giving 2023-12-01 to
                // 2023-12-22.
                updated_at = String.format(java.util.Locale.US, "2023-12-%02d 08:00:00", i)
                contents.add(StubServer.Content().apply { id = 100 + i; sender_id = 2; message = "m$i"; created_at = updated_at })
            })
        }
        val f = openMessages(Env.launch(MainActivity::class.java))
        val rv = list(f)
        Env.waitFor { rv.adapter!!.itemCount >= 20 && !f.isLoading }
        // a pull while page 2 is on its way starts again from page 1, and the late page 2 is dropped
        synchronized(server) {
            // Scrolling to the end of page 1 requests page 2, and the assertion confirms it is
            // still loading when the pull comes.
            laidOut(rv).scrollBy(0, 100000)
            assertTrue(f.isLoading)
            Env.pull(f.requireView().findViewById(R.id.refresher))
        }
        Env.waitFor { rv.adapter!!.itemCount == 20 && !f.isLoading }
        // Extra main-looper time lets a late page 2 arrive, and the count must still be 20.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(20, rv.adapter!!.itemCount)
        assertEquals(seeded, titles(rv).take(3))
        // the end of page 1 asks for page 2, the last one
        laidOut(rv).scrollBy(0, 100000)
        // Page 2 adds the last 5 rows (20 + 5 = 25), and the fragment marks the list complete.
        Env.waitFor { rv.adapter!!.itemCount == 25 && !f.isLoading }
        assertTrue(f.hasLoadedAllItems)
        // With every item loaded, another scroll to the end starts no load.
        laidOut(rv).scrollBy(0, 100000)
        assertFalse(f.isLoading)
        assertEquals(seeded, titles(rv).take(3))

        // A new MainActivity while offline reads the list from Room, which holds all 25 threads
        // from both pages.
        Env.online(false)
        val offline = list(openMessages(Env.launch(MainActivity::class.java)))
        Env.waitFor { offline.adapter is PagedMessagesAdapter && offline.adapter!!.itemCount == 25 }
        assertEquals(seeded, titles(offline).take(3))
    }

    @Test fun backdropFilterNarrowsTheListOnlineAndOffline() {
        val main = Env.launch(MainActivity::class.java)
        val rv = list(openMessages(main))
        Env.waitFor { titles(rv) == seeded }
        // every seeded title has an "e"; only "Welcome" goes to Sara
        filter(main, "e", "Sara Tracker")
        Env.waitFor { titles(rv) == listOf("Welcome") }

        Env.online(false)
        val main2 = Env.launch(MainActivity::class.java)
        val offline = list(openMessages(main2))
        Env.waitFor { titles(offline) == seeded }
        // Offline, the same filter must give the same single thread from the Room list.
        filter(main2, "e", "Sara Tracker")
        Env.waitFor { titles(offline) == listOf("Welcome") }
    }

    @Test fun tappedThreadShowsItsConversationFromRoom() {
        val main = Env.launch(MainActivity::class.java)
        val rv = list(openMessages(main))
        Env.waitFor { titles(rv) == seeded }
        val (read, _) = openThread(main, rv, "Welcome")
        val bubbles = read.findViewById<RecyclerView>(R.id.recyclerView)
        Env.waitFor { bubbles.adapter!!.itemCount == 2 }
        laidOut(bubbles)
        // the newest sits at the bottom (position 0): Sara's reply, then my message she has seen
        val his = bubble(bubbles, 0)
        val mine = bubble(bubbles, 1)
        // The binding type tells which side drew the bubble: received, or sent by the signed-in
        // user.
        assertTrue(his is CardMessageContentHisBinding)
        assertTrue(mine is CardMessageContentMineBinding)
        assertTrue(texts(his.root).contains("Hi, thanks"))
        assertTrue(texts(mine.root).contains("Hello Sara"))
        // Only the user's own bubbles carry a receipt icon, and ic_check_all marks one the other
        // side has seen.
        assertNull(seenMark(his))
        assertEquals(R.drawable.ic_check_all, seenMark(mine))

        // a content added by the adapter takes the top place
        val later = Message.Content(id = 99).apply { text = "Later"; createdAt = "2024-01-02 10:00:00" }
        (bubbles.adapter as MessageContentsAdapter).addItem(later)
        Env.waitFor { bubbles.adapter!!.itemCount == 3 }
        assertTrue(texts(bubble(laidOut(bubbles), 0).root).contains("Later"))
    }

    @Test fun replyIsSentStoredAndMovesItsThreadToTheTop() {
        val main = Env.launch(MainActivity::class.java)
        val rv = list(openMessages(main))
        Env.waitFor { titles(rv) == seeded }
        val (read, started) = openThread(main, rv, "Welcome")
        val bubbles = read.findViewById<RecyclerView>(R.id.recyclerView)
        Env.waitFor { bubbles.adapter!!.itemCount == 2 }
        val et = read.findViewById<EditText>(R.id.etText)
        et.setText("See you")
        read.findViewById<View>(R.id.btnSend).performClick()
        // shown through Room, the input cleared
        Env.waitFor { bubbles.adapter!!.itemCount == 3 && et.text.isEmpty() }
        synchronized(server) {
            // The stub server stored the reply as the last content of thread 1, the Welcome
            // thread.
            assertEquals("See you", server.state().messages.first { it.id == 1 }.contents.last().message)
        }
        val reply = bubble(laidOut(bubbles), 0)
        assertTrue(reply is CardMessageContentMineBinding)
        assertTrue(texts(reply.root).contains("See you"))
        // A just-sent reply carries ic_check, not the seen message's ic_check_all.
        assertEquals(R.drawable.ic_check, seenMark(reply))

        // Going back finishes the screen with a result that is handed to the main screen. Its list
        // then puts the replied thread first.
        read.onBackPressed()
        returnResult(main, started, read)
        assertEquals(listOf("Welcome", "Price list", "Weekly report"), titles(rv))
    }

    @Test fun newThreadFromTheFabIsSentAndShownAtTheTop() {
        val main = Env.launch(MainActivity::class.java)
        val f = openMessages(main)
        val rv = list(f)
        Env.waitFor { titles(rv) == seeded }
        val (create, started) = messageCreate(main, f)
        pick(receivers(create), "Reza Idle")
        val (title, text) = inputs(create)
        title.setText("Invoice")
        text.setText("Please check the invoice")
        shadowOf(create).clickMenuItem(R.id.miSubmit)
        Env.waitFor { create.isFinishing }
        synchronized(server) {
            val m = server.state().messages.last()
            // The stored thread keeps the title, the picked receiver's id 3, and the text as its
            // first content.
            assertEquals(listOf("Invoice", 1, 3, "Please check the invoice"),
                listOf(m.title, m.sender_id, m.receiver_id, m.contents[0].message))
        }
        returnResult(main, started, create)
        assertEquals(listOf("Invoice") + seeded, titles(rv))
    }

    @Test fun threadReadOfflineReturnsToTheRoomList() {
        val rv = list(openMessages(Env.launch(MainActivity::class.java)))
        Env.waitFor { titles(rv) == seeded }
        Env.online(false)
        val main = Env.launch(MainActivity::class.java)
        val offline = list(openMessages(main))
        Env.waitFor { titles(offline) == seeded }
        val (read, started) = openThread(main, offline, "Welcome")
        read.onBackPressed()
        returnResult(main, started, read)
        // Runs any work the result posted. With no reply sent, the order stays as seeded.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(seeded, titles(offline))
    }

    @Test fun emptyReplyIsNotSentAndA422ShowsTheFirstFieldError() {
        val main = Env.launch(MainActivity::class.java)
        val f = openMessages(main)
        val rv = list(f)
        Env.waitFor { titles(rv) == seeded }
        val (read, _) = openThread(main, rv, "Welcome")
        read.findViewById<View>(R.id.btnSend).performClick()
        // no request: the send button never gave way to the progress
        assertEquals(View.VISIBLE, read.findViewById<View>(R.id.btnSend).visibility)
        assertEquals(View.GONE, read.findViewById<View>(R.id.pbSend).visibility)

        // a title but no receiver and no text: the receiver's error comes first
        val (create, _) = messageCreate(main, f)
        inputs(create)[0].setText("No receiver")
        shadowOf(create).clickMenuItem(R.id.miSubmit)
        // The message shown is the receiver's field error from the server's 422 reply.
        Env.waitFor { texts(create.window.decorView).contains("The selected receiver is invalid.") }
        assertFalse(create.isFinishing)
        synchronized(server) {
            // Neither attempt reached the server's data: there are still three threads, and
            // Welcome still has its two contents.
            assertEquals(3, server.state().messages.size)
            assertEquals(2, server.state().messages.first { it.id == 1 }.contents.size)
        }
    }
}
