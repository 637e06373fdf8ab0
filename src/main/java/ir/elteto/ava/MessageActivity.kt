/*
 * Shows one message thread and lets the user append text replies to it. The message arrives as a
 * serializable extra and is bound to the layout, and its contents are then loaded from
 * MessageViewModel by id into a reversed list. Sending goes through MessageActions.createContent,
 * whose listener toggles the send button and progress bar, appends the returned content to the
 * bound message and stores it through the view model. Going back returns the bound message as the
 * activity result.
 */
package ir.elteto.ava

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.customized.OU
import ir.elteto.ava.customized.RU
import ir.elteto.ava.customized.Utils
import ir.elteto.ava.customized.setColorFilter
import ir.elteto.ava.databinding.ActivityMessageBinding
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.matomo.MatomoHelper
import ir.elteto.ava.models.Message
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.MessageActions
import ir.elteto.ava.project.Constants
import ir.elteto.ava.recyclerAdapters.MessageContentsAdapter
import ir.elteto.ava.viewModels.MessageViewModel
import retrofit2.Response

class MessageActivity : AppCompatActivity() {
    private val context = this
    private lateinit var binding: ActivityMessageBinding
    private lateinit var msgViewModel: MessageViewModel

    companion object {
        @JvmStatic
        fun start(context: Context, message: Message) {
            // The message is stored under Constants.OBJ_MESSAGE, the same key onCreate reads it
            // back from.
            val bundle = Bundle().apply {
                putSerializable(Constants.OBJ_MESSAGE, message)
            }
            AU.goTo(context, MessageActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        // A missing or non-Message extra falls back to an empty Message(), so binding.msg is set
        // from here on, which the later !! uses depend on.
        val msg = intent.getSerializableExtra(Constants.OBJ_MESSAGE) as? Message ?: Message()
        binding.msg = msg

        LOG.d("message id: ${msg.id}")

        supportActionBar?.apply {
            title = msg.title
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_forward)
        }

        val adapter = MessageContentsAdapter(context)
        val llm = LinearLayoutManager(context).apply {
            // With reverseLayout, position 0 sits at the bottom, so the scroll to position 0 below
            // moves to the bottom of the list.
            reverseLayout = true
        }

        binding.recyclerView.apply {
            layoutManager = llm
            this.adapter = adapter
        }

        msgViewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        // Null emissions are ignored; each non-null one replaces the adapter list with that
        // message's contents and scrolls to position 0.
        msgViewModel.get(msg.id).observe(this, Observer {
            if (it != null) {
                adapter.submitList(it.contents)
                llm.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), 0)
            }
        })

        binding.btnSend.setOnClickListener { prepareToSend() }

        binding.pbSend.visibility = View.GONE
        binding.pbSend.indeterminateDrawable.setColorFilter(RU.getColor(R.color.white))

        binding.etText.addTextChangedListener(getTextWatcher())

        // Clearing the text first means updateFlSenderBackgroundColor sees length 0 and paints the
        // hint color.
        clearEditText()
        notSendingStyle()
        updateFlSenderBackgroundColor()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so all menu selections are treated as handled, not only
        // home.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        MatomoHelper.visitTracker(
            this.javaClass.name,
            RU.getString(R.string.activity_message_desc)
        )
    }

    override fun onBackPressed() {
        val data = Intent().apply {
            // The result carries binding.msg, including any contents appended by prepareToSend,
            // and is always RESULT_OK.
            putExtra(Constants.OBJ_MESSAGE, binding.msg!!)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun prepareToSend() {
        // Empty input sends no request and leaves the button as it is.
        if (TextUtils.isEmpty(binding.etText.text)) return
        MessageActions.createContent(binding.msg!!.id,
            binding.etText.text.toString(),
            object : RequestListener {
                override fun onRequest(page: Int) {
                    // The page argument is unused; this only swaps the button for the progress
                    // bar.
                    sendingStyle()
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful && response.body() != null) {
                        // The response's data is converted into a Message.Content before it is
                        // used.
                        val c = OU.castToObject(response.body()!!.data, Message.Content::class.java)
                        binding.msg!!.apply {
                            // The message's updatedAt takes the new content's createdAt, the
                            // content is appended, and the whole message is then saved through
                            // insert.
                            updatedAt = c.createdAt
                            contents.add(c)
                        }.let { msgViewModel.insert(it) }
                        // The text is cleared only on success, so failed input stays in the field
                        // for another try.
                        clearEditText()
                    }
                    // Runs whether or not the response succeeded, so the button comes back after
                    // every reply.
                    notSendingStyle()
                }

                override fun onError(t: Throwable) {
                    notSendingStyle()
                }
            }
        )

    }

    private fun getTextWatcher(): TextWatcher = object : TextWatcher {
        // Runs after every edit so the send circle tracks whether there is text.
        override fun afterTextChanged(editable: Editable) {
            updateFlSenderBackgroundColor()
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private fun sendingStyle() {
        binding.btnSend.visibility = View.GONE
        binding.pbSend.visibility = View.VISIBLE
    }

    private fun notSendingStyle() {
        binding.btnSend.visibility = View.VISIBLE
        binding.pbSend.visibility = View.GONE
    }

    private fun clearEditText() {
        binding.etText.text.clear()
    }

    private fun updateFlSenderBackgroundColor() {
        val length = binding.etText.text.length
        // Zero length gives the hint color, any other length the accent color.
        if (length == 0) {
            binding.flSend.background = Utils.getCircle(RU.getColor(R.color.textHint))
        } else {
            binding.flSend.background = Utils.getCircle(RU.getColor(R.color.colorAccent))
        }
    }
}
