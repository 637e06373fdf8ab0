/*
 * Shows a paged list of Reg items filtered by a Filter.Reg, and opens CustomerActivity for the
 * tapped item's customer. onViewCreated wires the refresher and adapter, then starts the first
 * load. prepareToGetRegs asks CustomerViewModel for a paged list and feeds each emitted list to
 * the adapter. Swipes and the retry passed to REH.handleTimeout reload with the stored filter.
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

import ir.elteto.ava.CustomerActivity
import ir.elteto.ava.R
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.setRefresh
import ir.elteto.ava.listeners.OnItemClickedListener
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Reg
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.recyclerAdapters.PagedRegsAdapter
import ir.elteto.ava.viewModels.CustomerViewModel

import retrofit2.Response

class RegsFragment : Fragment() {
    private var filter = Filter.Reg()
    private lateinit var adapter: PagedRegsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_regs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setOnRefreshListener { swipeRefresherManually() }

        adapter = PagedRegsAdapter(requireContext(), object : OnItemClickedListener<Any> {
            override fun onClicked(position: Int, item: Any) {
                // The listener is typed on Any, so the item is cast; a non-Reg item would throw
                // ClassCastException.
                item as Reg
                CustomerActivity.start(context!!, item.customer)
            }
        })

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // The check is skipped because the stored filter passed here would equal itself and return
        // without loading.
        prepareToGetRegs(filter, false)
    }

    /**
     * External callers keep filterCheck true, so an equal filter is ignored; false forces a reload
     * with the stored filter.
     */
    fun prepareToGetRegs(filter: Filter.Reg, filterCheck: Boolean = true) {
        if (filterCheck) {
            if (this.filter == filter) return
            this.filter = filter.clone()
        }

        // Each call observes a new result for this.filter, tied to viewLifecycleOwner so updates
        // stop with the view.
        ViewModelProvider(this).get(CustomerViewModel::class.java).getRegs(this.filter, getRequestListener())
                .observe(this@RegsFragment.viewLifecycleOwner, object : Observer<PagedList<Reg>> {
                    override fun onChanged(t: PagedList<Reg>?) {
                        // Null emissions are skipped, so the previous list stays on screen.
                        t?.let { adapter.submitList(it) }
                    }
                })
    }

    private fun getRequestListener() = object : RequestListener {
        override fun onRequest(page: Int) {
            // Only page 1 shows the spinner; later pages load without it.
            if (page == 1) requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setRefresh(true)
        }

        override fun onResponse(response: Response<ServerResponse>) {
            // view? skips callbacks that arrive after the view is destroyed; the spinner stops
            // whether or not the response succeeded.
            view?.findViewById<SwipeRefreshLayout>(R.id.refresher)?.setRefresh(false)
        }

        override fun onError(t: Throwable) {
            view?.findViewById<SwipeRefreshLayout>(R.id.refresher)?.setRefresh(false)
            view?.let { REH.handleTimeout(t, it, View.OnClickListener { swipeRefresherManually() }) }
        }
    }

    internal fun swipeRefresherManually() = prepareToGetRegs(filter, false)
}
