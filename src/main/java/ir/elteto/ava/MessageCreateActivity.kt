/*
 * Lets the user write a message, pick its receiver from the loaded user list and submit it.
 * onCreate binds an empty Message to the layout, then fills an autocomplete receiver picker from
 * UserViewModel; picking an entry writes that user into the bound message. The submit menu item
 * calls prepareToSend, which passes the same bound message to MessageActions.create. On success
 * the created message goes back to the caller with RESULT_OK and the activity finishes. On a 422
 * response the first validation error is shown in a snackbar.
 */
package ir.elteto.ava

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import ir.elteto.ava.customized.Messages
import ir.elteto.ava.customized.OU
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.Snacky
import ir.elteto.ava.databinding.ActivityMessageCreateBinding
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Message
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.User
import ir.elteto.ava.models.actions.MessageActions
import ir.elteto.ava.models.errors.MessageError
import ir.elteto.ava.project.Constants
import ir.elteto.ava.project.MyRequestListener
import ir.elteto.ava.viewModels.UserViewModel
import java.io.IOException
import retrofit2.Response

class MessageCreateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMessageCreateBinding
    /**
     * Keeps a reference to the activity so the anonymous RequestListener in prepareToSend can pass
     * the activity, not the listener object, to Messages and Snacky.
     */
    private val context: MessageCreateActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_message_create
        )

        // The item click handler and prepareToSend both read this message with !!, so it has to be
        // assigned here before either can run.
        binding.message = Message()

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_forward)
        }

        // The listener from getAll toggles progressReceiver while users load. The observer runs on
        // every emission and builds a new adapter each time; a null list is skipped and leaves the
        // picker as it was.
        ViewModelProvider(this).get(UserViewModel::class.java)
            .getAll(this, MyRequestListener.getViewVisibility(binding.progressReceiver))
            .observe(this, Observer {
                it?.let { list ->
                    // an empty user is placed first as the "no receiver" entry
                    (list.toMutableList()
                        .also { users -> users.add(0, User()) }).let { users ->

                        val adapter = ArrayAdapter<User>(
                            this,
                            android.R.layout.simple_list_item_1,
                            users
                        )

                        // If the text field is not an AutoCompleteTextView, the as? cast yields
                        // null, so no adapter or click handler is set and the receiver is never
                        // filled in.
                        binding.tilReceiver.editText.apply {
                            (this as? AutoCompleteTextView)?.let { autoCompleteTextView ->
                                autoCompleteTextView.setAdapter(adapter)
                                autoCompleteTextView.onItemClickListener =
                                    object : AdapterView.OnItemClickListener {
                                        override fun onItemClick(
                                            parent: AdapterView<*>?,
                                            view: View?,
                                            position: Int,
                                            id: Long
                                        ) {
                                            // position indexes the adapter's (possibly filtered)
                                            // list, where index 0 is the empty User unfiltered.
                                            binding.message!!.receiver = adapter.getItem(position)!!
                                        }

                                    }
                            }
                        }
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_submit, menu)
        return true
    }

    /**
     * The home arrow behaves like back, and submit starts the send; super's result is returned
     * even for the items handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.miSubmit -> prepareToSend()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun prepareToSend() {
        // onRequest shows the waiting indicator, and onResponse or onError hides it.
        MessageActions.create(
            binding.message!!,
            object : RequestListener {
                override fun onRequest(page: Int) {
                    Messages.showWaiting(context)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    // A successful response with a null body sets no result and does not finish,
                    // so the user stays on the form.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // The response's generic data field is converted to a Message and
                            // returned to the caller under OBJ_MESSAGE.
                            val message = OU.castToObject(response.body()!!.data, Message::class.java)
                            val iMessageJson = Intent().apply {
                                putExtra(Constants.OBJ_MESSAGE, message)
                            }
                            setResult(Activity.RESULT_OK, iMessageJson)
                            finish()
                        }
                    } else {
                        REH.handleResponseError(response)

                        // Besides the generic handling in REH, a 422 error body is parsed as
                        // ServerResponse, and its errors field is converted to MessageError so
                        // only the first error is shown.
                        if (response.code() == 422) {
                            try {
                                if (response.errorBody() != null) {
                                    val errorResponse: ServerResponse =
                                        Gson().fromJson(
                                            response.errorBody()!!.string(),
                                            ServerResponse::class.java
                                        )

                                    val messageError: MessageError =
                                        OU.castToObject(
                                            errorResponse.errors,
                                            MessageError::class.java
                                        )
                                    Snacky.makeSnackbar(context, messageError.getFirstError())
                                }
                            } catch (e: IOException) {
                                // Reading errorBody() can throw IOException; it is only printed,
                                // so no snackbar appears.
                                e.printStackTrace()
                            }
                        }
                    }
                    // Runs after both branches, so the indicator is hidden even after finish() on
                    // success.
                    Messages.hideWaiting()
                }

                override fun onError(t: Throwable) {
                    // Network or conversion failures only hide the indicator; the user gets no
                    // error message.
                    Messages.hideWaiting()
                }
            }
        )
    }
}
