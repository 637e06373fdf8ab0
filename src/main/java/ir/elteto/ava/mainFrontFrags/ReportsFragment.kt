/*
 * Shows UserReport rows in a list that is not paged. prepareToGetReports sends one request through
 * ReportActions.getAll and, on a successful response with a body, replaces every adapter item with
 * the returned data. A stored filter stops reloading when an equal filter is passed in. The first
 * load, swipes and the error retry force a reload with the stored filter.
 */
package ir.elteto.ava.mainFrontFrags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ir.elteto.ava.R
import ir.elteto.ava.customized.OU
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.setRefresh
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.UserReport
import ir.elteto.ava.models.actions.ReportActions
import ir.elteto.ava.recyclerAdapters.UserReportsAdapter

import retrofit2.Response

class ReportsFragment : Fragment() {
    private var filter = Filter.Report()
    private var page = 1
    internal lateinit var adapter: UserReportsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reports, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setOnRefreshListener { swipeRefresherManually() }

        adapter = UserReportsAdapter(requireContext())

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // The check is skipped because the stored filter passed here would equal itself and return
        // without loading.
        prepareToGetReports(filter, false)
    }

    fun prepareToGetReports(filter: Filter.Report, filterCheck: Boolean = true) {
        if (filterCheck) {
            if (this.filter == filter) return
            page = 1
            this.filter = filter.clone()
        }

        // The request uses the filter argument; when filterCheck is false that argument is the
        // stored filter itself.
        ReportActions.getAll(filter, object : RequestListener {
            override fun onRequest(page: Int) {
                // Unlike the paged screens, the spinner shows for every request whatever the page.
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setRefresh(true)
            }

            override fun onResponse(response: Response<ServerResponse>){
                // Items change only for a 2xx response with a non-null body; otherwise the old
                // list stays, but the spinner still stops.
                if (response.isSuccessful && response.body() != null){
                    val reports = OU.castToArray(response.body()!!.data, UserReport::class.java)
                    adapter.setItems(reports)
                }
                view?.findViewById<SwipeRefreshLayout>(R.id.refresher)?.setRefresh(false)
            }

            override fun onError(t: Throwable) {
                view?.findViewById<SwipeRefreshLayout>(R.id.refresher)?.setRefresh(false)
                // The retry calls swipeRefresherManually, repeating the request with the stored
                // filter.
                view?.let { REH.handleTimeout(t, it, View.OnClickListener { swipeRefresherManually() }) }
            }

        })
    }

    internal fun swipeRefresherManually() = prepareToGetReports(filter, false)
}
