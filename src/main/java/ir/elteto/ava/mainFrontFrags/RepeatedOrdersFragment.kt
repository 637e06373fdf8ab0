/*
 * Shows the repeated orders as a paged list with a swipe-to-refresh spinner. After onViewCreated
 * wires the refresher and adapter, getRepeatedOrders asks OrderViewModel for a paged list and
 * hands each emitted list to the adapter. Swipes and the retry action given to REH.handleTimeout
 * both call getRepeatedOrders again. No filter is kept, so every call reloads.
 */
package ir.elteto.ava.mainFrontFrags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ir.elteto.ava.R
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.setRefresh
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.RepeatedOrder
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.recyclerAdapters.PagedRepeatedOrdersAdapter
import ir.elteto.ava.viewModels.OrderViewModel

import retrofit2.Response

class RepeatedOrdersFragment : Fragment() {
    private lateinit var adapter: PagedRepeatedOrdersAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_repeated_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swipes go through swipeRefresherManually, the same entry point the error retry uses.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setOnRefreshListener { swipeRefresherManually() }

        adapter = PagedRepeatedOrdersAdapter(requireContext())

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        getRepeatedOrders()
    }

    private fun getRepeatedOrders() {
        // ViewModelProvider(this) returns the same OrderViewModel for this fragment on each call,
        // while a fresh request listener is built every time.
        ViewModelProvider(this).get(OrderViewModel::class.java).getRepeated(getRequestListener())
                .observe(this@RepeatedOrdersFragment.viewLifecycleOwner, object : Observer<PagedList<RepeatedOrder>> {
                    override fun onChanged(t: PagedList<RepeatedOrder>?) {
                        // Unlike RegsFragment, a null list is passed to the adapter rather than
                        // skipped.
                        adapter.submitList(t)
                    }
                })
    }

    private fun getRequestListener() = object : RequestListener {
        override fun onRequest(page: Int) {
            // The spinner appears only for page 1, so loading later pages does not show it.
            if (page == 1) requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setRefresh(true)
        }

        override fun onResponse(response: Response<ServerResponse>) {
            // view? skips a response that arrives after the view is destroyed; the spinner stops
            // even for a failed response.
            view?.findViewById<SwipeRefreshLayout>(R.id.refresher)?.setRefresh(false)
        }

        override fun onError(t: Throwable) {
            view?.findViewById<SwipeRefreshLayout>(R.id.refresher)?.setRefresh(false)
            // The retry reruns getRepeatedOrders through swipeRefresherManually, following the
            // same path as a swipe.
            view?.let { REH.handleTimeout(t, it, View.OnClickListener { swipeRefresherManually() }) }
        }
    }

    internal fun swipeRefresherManually() {
        getRepeatedOrders()
    }
}
