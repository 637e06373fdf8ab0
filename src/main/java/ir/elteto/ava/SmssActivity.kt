/*
 * Shows one customer's screen through data binding. A caller opens it with start, which puts the
 * Customer in the bundle under Constants.OBJ_CUSTOMER, and onCreate reads it back and binds it to
 * the layout.
 */
package ir.elteto.ava

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.elteto.ava.customized.AU
import ir.elteto.ava.databinding.ActivitySmssBinding
import ir.elteto.ava.models.Customer
import ir.elteto.ava.project.Constants

class SmssActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySmssBinding
    private val context = this

    companion object {

        @JvmStatic
        fun start(context: Context, customer: Customer) {
            val bundle = Bundle()
            bundle.putSerializable(Constants.OBJ_CUSTOMER, customer)
            // The key used here must match the one onCreate reads, or the screen falls back to an
            // empty customer.
            AU.goTo(context, SmssActivity::class.java, bundle)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smss)

        // If the extra is missing or is not a Customer, a new Customer() is used, so the binding
        // never gets null.
        val customer = intent.getSerializableExtra(Constants.OBJ_CUSTOMER) as? Customer
            ?: Customer()

        binding.customer = customer

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_forward)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Home is handled above, and then every item, home included, is still passed on to the
        // superclass.
        return super.onOptionsItemSelected(item)
    }
}
