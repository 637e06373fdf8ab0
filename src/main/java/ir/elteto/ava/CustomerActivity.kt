/*
 * Shows one customer's screen. start puts the Customer into a Bundle under Constants.OBJ_CUSTOMER
 * and opens the activity through AU.goTo, and onCreate reads it back, binds it and sets the
 * toolbar title to its name. A CustomerViewModel request keyed by the customer's mobile then
 * replaces the bound customer on each emission, while the request drives the progress view's
 * visibility. The floating button calls that same mobile.
 */
package ir.elteto.ava

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.Utils
import ir.elteto.ava.databinding.ActivityCustomerBinding
import ir.elteto.ava.models.Customer
import ir.elteto.ava.project.Constants
import ir.elteto.ava.project.MyRequestListener
import ir.elteto.ava.viewModels.CustomerViewModel

/**
 * Shows the Customer passed through start(), then its details (courses, credits, transactions)
 * fetched by its mobile.
 */
class CustomerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCustomerBinding

    companion object {

        @JvmStatic
        fun start(context: Context, customer: Customer) {
            val bundle = Bundle()
            bundle.putSerializable(Constants.OBJ_CUSTOMER, customer)
            AU.goTo(context, CustomerActivity::class.java, bundle)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer)

        // A missing extra, or one that is not a Customer, falls back to an empty Customer, so the
        // screen still opens.
        val customer = intent.getSerializableExtra(Constants.OBJ_CUSTOMER) as? Customer
            ?: Customer()
        binding.customer = customer

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = customer.name
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_forward)
        }
        binding.fab.setOnClickListener { Utils.goToCall(customer.mobile) }

        // Observing with this activity as owner ties updates to its lifecycle. Each emitted
        // Customer replaces the bound one, but the toolbar title keeps the name that was read
        // first.
        ViewModelProvider(this)[CustomerViewModel::class.java]
            .getRegCustomer(customer.mobile, MyRequestListener.getViewVisibility(binding.progress))
            .observe(this, Observer { binding.customer = it })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow set above acts like Back; super's result is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
