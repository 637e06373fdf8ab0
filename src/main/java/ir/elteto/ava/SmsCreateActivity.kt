/*
 * Lets the user compose and send an SMS to one customer, whose mobile number arrives through the
 * launching intent. Variable values are fetched first, and only once they arrive are the templates
 * fetched and bound to the template dropdown. Picking a template copies its text into the message
 * field and substitutes each %key% placeholder with its variable's value. A link in the hint text
 * opens the variable editor for a result, and a successful return reloads the variables and
 * reapplies them to the chosen template. The submit menu item sends the current text to the
 * entered number.
 */
package ir.elteto.ava

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.customized.Messages
import ir.elteto.ava.customized.RU
import ir.elteto.ava.customized.Snacky
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Customer
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.SmsTemplate
import ir.elteto.ava.models.SmsVar
import ir.elteto.ava.models.actions.SmsActions
import ir.elteto.ava.project.Constants
import ir.elteto.ava.project.MyRequestListener
import ir.elteto.ava.viewModels.SmsTemplateViewModel
import ir.elteto.ava.viewModels.SmsVarViewModel
import kotlinx.android.synthetic.main.activity_sms_create.*
import retrofit2.Response

class SmsCreateActivity : AppCompatActivity() {
    private lateinit var customer: Customer
    /**
     * Kept so that anonymous listeners below can reach the activity, since `this` inside them
     * refers to the listener object.
     */
    val context = this
    private lateinit var smsVarViewModel: SmsVarViewModel
    lateinit var smsVars: List<SmsVar>
    lateinit var smsTemplates: List<SmsTemplate>
    /**
     * Index into smsTemplates of the chosen template; -1 means none has been picked yet.
     */
    var selectedPosition = -1
    lateinit var smsTemplateViewModel: SmsTemplateViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_create)

        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(R.drawable.ic_arrow_forward)
        }

        // Falls back to an empty Customer when the extra is missing or is not a Customer, so later
        // reads of customer never hit an uninitialized lateinit.
        customer = intent.getSerializableExtra(Constants.OBJ_CUSTOMER) as? Customer ?:Customer()

        val str = "متغیرهای متن را می توانید از بخش متغیرهای پیامک مقدار دهی کنید."
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // 1004: request code for editing the SMS variables
                AU.goToForResult(
                    context,
                    SmsVarsActivity::class.java,
                    Constants.ARC_SMS_VARS
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = RU.getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }
        }
        val spannableString: SpannableString = SpannableString(str)

        // Only the phrase inside the sentence becomes the link; both bounds come from indexOf on
        // the same constant, so the span covers exactly that phrase.
        spannableString.setSpan(
            clickableSpan
            , str.indexOf("متغیرهای پیامک")
            , str.indexOf("متغیرهای پیامک") + "متغیرهای پیامک".length
            , Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        tvSmsVars.text = spannableString
        // Without LinkMovementMethod the ClickableSpan would be drawn but would never receive
        // taps.
        tvSmsVars.movementMethod = LinkMovementMethod.getInstance()
        // Hides the default highlight that would otherwise flash over the link when pressed.
        tvSmsVars.highlightColor = Color.TRANSPARENT
        etMobile.setText(customer.mobile)

        smsTemplateViewModel = ViewModelProvider(this).get(SmsTemplateViewModel::class.java)
        smsVarViewModel = ViewModelProvider(this).get(SmsVarViewModel::class.java)
        // Templates are requested inside the variables observer so smsVars is assigned before any
        // template selection can call replaceVars.
        smsVarViewModel.getAll(this, MyRequestListener.getViewVisibility(progressTemplate)).observe(this, object : Observer<List<SmsVar>> {
            override fun onChanged(smsVars: List<SmsVar>?) {
                smsVars?.let { list ->
                    this@SmsCreateActivity.smsVars = list
                    smsTemplateViewModel.getAll(this@SmsCreateActivity, MyRequestListener.getViewVisibility(progressTemplate))
                        .observe(this@SmsCreateActivity, object : Observer<List<SmsTemplate>> {
                            override fun onChanged(smsTemplates: List<SmsTemplate>?) {
                                smsTemplates?.let { list ->
                                    this@SmsCreateActivity.smsTemplates = list
                                    val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, list)
                                    (tilTemplate.editText as? AutoCompleteTextView)?.apply {
                                        setAdapter(adapter)
                                        onItemClickListener = object : AdapterView.OnItemClickListener {
                                            override fun onItemClick(
                                                parent: AdapterView<*>?,
                                                view: View?,
                                                position: Int,
                                                id: Long
                                            ) {
                                                // The adapter may filter its items as the user
                                                // types, so position counts within the filtered
                                                // list; mapping the item back through indexOf gives
                                                // its index in the full list, e.g. filtered position
                                                // 0 could be list index 3.
                                                selectedPosition = list.indexOf(adapter.getItem(position))
                                                etText.setText(list[selectedPosition].text)
                                                replaceVars(etText.text.toString())
                                            }
                                        }
                                    }
                                    // The progress view is hidden only after templates are bound.
                                    progressTemplate.visibility = View.GONE
                                }
                            }

                        })
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_submit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }

            R.id.miSubmit -> {
                prepareToCreate()
            }
        }
        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends to a one-element recipient array with the text as currently edited, including any
     * placeholders left unreplaced. The waiting dialog is shown on request and hidden on both
     * response and error, while the success snackbar appears only for a successful HTTP response.
     */
    private fun prepareToCreate() {
        SmsActions.sendSms(
            arrayOf(etMobile.text.toString()),
            etText.text.toString(),
            object : RequestListener {
                override fun onRequest(page: Int) {
                    Messages.showWaiting(context)
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful) {
                        Snacky.makeSnackbar(context, R.string.msg_sms_sent_successfully)
                    }
                    Messages.hideWaiting()
                }

                override fun onError(t: Throwable) {
                    Messages.hideWaiting()
                }

            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed return from the variable editor leaves the current text and
        // variables unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Constants.ARC_SMS_VARS -> {
                    // reload the variables and re-apply them to the selected template
                    smsVarViewModel.getAll(this, null).observe(this, object : Observer<List<SmsVar>> {
                        override fun onChanged(smsVars: List<SmsVar>?) {
                            smsVars?.let {
                                this@SmsCreateActivity.smsVars = it
                                // With no template picked, the user's typed text is left alone.
                                // Otherwise the text is reset to the template, discarding manual
                                // edits, before the new values are applied.
                                if (selectedPosition >= 0) {
                                    etText.setText(smsTemplates[selectedPosition].text)
                                    replaceVars(etText.text.toString())
                                }

                            }
                        }
                    })

                }
            }
        }
    }

    /**
     * Works on the current content of etText rather than on the argument, which is used only for
     * logging. For a variable with key price and value 500, every %price% becomes 500. Variables
     * with a null or empty value leave their placeholders in place.
     */
    fun replaceVars(text: String) {
        smsVars.forEach {
            if (it.value != null && !TextUtils.isEmpty(it.value)) {
                // Reports whether the placeholder occurs in the text passed in, not in the text
                // after earlier substitutions.
                LOG.d("item ${it.key} exists: ${text.contains("%${it.key}%")}")
                etText.setText(
                    etText.text.toString()
                        .replace("%${it.key}%", it.value!!)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, customer: Customer) {
            val bundle = Bundle()
            bundle.putSerializable(Constants.OBJ_CUSTOMER, customer)
            AU.goTo(context, SmsCreateActivity::class.java, bundle)
        }
    }
}
