/*
 * Shows a list of SMS variables loaded through SmsVarViewModel and sends the values the user typed
 * back to the server. onCreate observes the view model's list, and each non-null list is stored in
 * smsVars and given to a new SmsVarsAdapter. When the submit menu item is tapped,
 * prepareToSendSmsVars reads each row's edit field into a key-to-value map and passes it to
 * SmsActions.sendVars with a listener. On a successful response with a body, the returned pairs
 * are inserted through the view model and the activity finishes with RESULT_OK. Until the first
 * list arrives, the adapter is uninitialized and submit does nothing.
 */
package ir.elteto.ava

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.elteto.ava.customized.GSON
import ir.elteto.ava.customized.Messages
import ir.elteto.ava.customized.Snacky
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.SmsVar
import ir.elteto.ava.models.actions.SmsActions
import ir.elteto.ava.project.MyRequestListener
import ir.elteto.ava.recyclerAdapters.SmsVarsAdapter
import ir.elteto.ava.viewModels.SmsVarViewModel
import retrofit2.Response

class SmsVarsActivity : AppCompatActivity() {
    private lateinit var smsVarViewModel: SmsVarViewModel
    /**
     * Reassigned on every non-null emission and read by row index when sending, so its order must
     * match the list handed to the adapter.
     */
    private lateinit var smsVars: List<SmsVar>
    private lateinit var adapter: SmsVarsAdapter
    private val context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_vars)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_forward)

        smsVarViewModel = ViewModelProvider(this)[SmsVarViewModel::class.java]

        // The progress view is hidden in two ways: by the visibility helper passed to getAll, and
        // directly by this observer after each list arrives.
        smsVarViewModel.getAll(this, MyRequestListener.getViewVisibility(findViewById<View>(R.id.progress)))
            .observe(this, object : Observer<List<SmsVar>> {
                override fun onChanged(smsVars: List<SmsVar>?) {
                    smsVars?.let {
                        this@SmsVarsActivity.smsVars = it

                        // Each emission builds a new adapter and layout manager, so rows are
                        // redrawn from the latest list.
                        prepareUI(it)
                        findViewById<View>(R.id.progress).visibility = View.GONE
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_submit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.miSubmit -> {
                prepareToSendSmsVars()
            }
        }
        // Returns true for every item, including ones this method does not handle.
        return true
    }

    private fun prepareUI(smsVars: List<SmsVar>) {
        adapter = SmsVarsAdapter(context, smsVars)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun prepareToSendSmsVars() {
        // Nothing to send until the list has loaded.
        if (!::adapter.isInitialized) return
        val data = mutableMapOf<String, String>()

        // collect the entered value of each var from its row view
        for (i in 0 until adapter.itemCount) {
            val layoutManager = findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
            // findViewByPosition works in adapter positions, so row i here is the same row the
            // adapter bound from smsVars[i].
            val vh = layoutManager.findViewByPosition(i)

            // The key comes from smsVars at the same index as the row. If two vars share a key,
            // the later row's value overwrites the earlier one in the map.
            val key = smsVars[i].key
            val value = vh!!.findViewById<TextInputEditText>(R.id.etVar).text.toString()

            data[key] = value
        }

        val requestListener = object : RequestListener {
            override fun onRequest(page: Int) {
                Messages.showWaiting(context)
            }

            override fun onResponse(response: Response<ServerResponse>) {
                if (response.isSuccessful) {
                    // With a successful response but no body, the activity stays open, shows no
                    // message and only hides the wait dialog.
                    response.body()?.let {
                        // store the returned vars through the view model
                        val itemType = object : TypeToken<Map<String, String>>() {}.type
                        val smsVars: Map<String, String> =
                            Gson().fromJson(GSON.withNulls.toJson(it.data), itemType)

                        val smsVarList = mutableListOf<SmsVar>()

                        smsVars.entries.forEach { smsVar ->
                            smsVarList.add(SmsVar(smsVar.key, smsVar.value))

                            smsVarViewModel.insert(SmsVar(smsVar.key, smsVar.value))
                        }

                        val intent = Intent()
                        // The empty result intent only tells the caller that the vars were saved.
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                } else {
                    Snacky.makeSnackbar(context, R.string.msg_error_server)
                }

                // The wait dialog is hidden on both the success and the server-error paths.
                // onError hides it too.
                Messages.hideWaiting()
            }

            override fun onError(t: Throwable) {
                Messages.hideWaiting()
                Snacky.makeSnackbar(context, R.string.msg_error_server)
            }
        }

        // The listener's onRequest shows the wait dialog, and onResponse or onError hides it.
        SmsActions.sendVars(data, requestListener)
    }
}
