/*
 * Data-binding adapters that fill a RecyclerView with one of a customer's lists: course
 * deliveries, credits, transactions or SMS messages. Each setter runs when its layout attribute is
 * bound. It gives the view a new vertical LinearLayoutManager and a new adapter built from the
 * view's context and the list. Every rebind therefore replaces the whole adapter instead of
 * updating the old one.
 */
package ir.elteto.ava.models.ui

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.elteto.ava.models.Customer
import ir.elteto.ava.models.Sms
import ir.elteto.ava.recyclerAdapters.CourseDeliveriesAdapter
import ir.elteto.ava.recyclerAdapters.CreditsAdapter
import ir.elteto.ava.recyclerAdapters.SmssAdapter
import ir.elteto.ava.recyclerAdapters.TransactionsAdapter

object CustomerUI {
    @JvmStatic
    @BindingAdapter("customerCourses")
    fun setCustomerCourses(recyclerView: RecyclerView, items: List<Customer.CourseDelivery>) {
        // run makes the RecyclerView the receiver, so context, layoutManager and adapter below are
        // the view's own properties.
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = CourseDeliveriesAdapter(context, items)
        }
    }
    @JvmStatic
    @BindingAdapter("customerCredits")
    fun setCustomerCredits(recyclerView: RecyclerView, items: List<Customer.Credit>) {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = CreditsAdapter(context, items)
        }
    }
    @JvmStatic
    @BindingAdapter("customerTransactions")
    fun setCustomerTransactions(recyclerView: RecyclerView, items: List<Customer.Transaction>) {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = TransactionsAdapter(context, items)
        }
    }
    @JvmStatic
    @BindingAdapter("customerSMSes")
    fun setCustomerSMSes(recyclerView: RecyclerView, items: List<Sms>) {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = SmssAdapter(context, items)
        }
    }
}
