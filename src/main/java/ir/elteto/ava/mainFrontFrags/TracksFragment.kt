/*
 * Shows a list of tracks in a RecyclerView, fed from the network or from the local Room store
 * depending on the connectivity read at each refresh. getTracks resets the paging state, detaches
 * earlier LiveData observers and observes one ViewModel source, submitting every emitted list to
 * PagedTracksAdapter. Network replies also reach requestListener, which updates the page, loading
 * flag and spinner. Row buttons go through onActionFiredListener, which records the row position
 * and opens either a result dialog or a reusable bottom sheet of contact actions; results from
 * launched activities are written back into that recorded row.
 */
package ir.elteto.ava.mainFrontFrags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.paginate.Paginate
import ir.elteto.ava.CustomerActivity
import ir.elteto.ava.R
import ir.elteto.ava.SmsCreateActivity
import ir.elteto.ava.SmssActivity
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.customized.NetUtils
import ir.elteto.ava.customized.OU
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.Utils
import ir.elteto.ava.customized.setRefresh
import ir.elteto.ava.databinding.TrackActionsBottomSheetBinding
import ir.elteto.ava.listeners.OnActionFiredListener
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.Track
import ir.elteto.ava.project.Constants
import ir.elteto.ava.project.Dialogs
import ir.elteto.ava.recyclerAdapters.PagedTracksAdapter
import ir.elteto.ava.viewModels.TrackViewModel
import kotlinx.android.synthetic.main.fragment_tracks.view.*
import retrofit2.Response

class TracksFragment : Fragment(), View.OnClickListener {

    // region Members
    var page = 1
    /**
     * Current filter used for every fetch; it is replaced only through prepareToGetTracks.
     */
    private var filter: Filter.Track = Filter.Track()
    var isLoading = false
    var hasLoadedAllItems = false
    /**
     * Snapshot of connectivity, refreshed by initParams on each getTracks, so onActivityResult
     * acts on the state from the last load rather than the live state.
     */
    private var isConnected = NetUtils.isConnected
    lateinit var adapter: PagedTracksAdapter
    /**
     * Furthest fully visible row reached while scrolling; the Room observer scrolls back here
     * after each emission.
     */
    var recyclerPositionMustBe: Int = 0
    lateinit var viewModel: TrackViewModel
    lateinit var bottomSheetBinding: TrackActionsBottomSheetBinding
    lateinit var bottomSheet: BottomSheetDialog
    /**
     * Row index of the last fired row action, read later by dialog and activity results to choose
     * which row to update.
     */
    var clickedPosition = 0
    // endregion Members

    // region Inherited Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tracks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh starts a full reload from page one, because getTracks resets the paging
        // fields.
        requireView().refresher.setOnRefreshListener {
            getTracks()
        }

        // Built before any row can fire btnMore, which shows this dialog.
        initBottomSheet()

        viewModel = ViewModelProvider(this).get(TrackViewModel::class.java)
        // onActionFiredListener is a property initializer, so it already exists when the adapter
        // is created here.
        adapter = PagedTracksAdapter(requireContext(), onActionFiredListener)
        requireView().recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = it.layoutManager as LinearLayoutManager
                    // The value only grows, so scrolling back up keeps the deepest position; for
                    // example, reaching row 12 and returning to row 3 leaves 12.
                    if (manager.findLastCompletelyVisibleItemPosition() > recyclerPositionMustBe) {
                        recyclerPositionMustBe = manager.findLastCompletelyVisibleItemPosition()
                    }
                }
            })
        }

        getTracks()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and unknown request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constants.ARC_TRACK -> {
                    data?.let {
                        val track = it.getSerializableExtra(Constants.OBJ_TRACK) as Track
                        if (isConnected) {
                            // ARC_TRACK replaces both the customer product and the results of the
                            // row; ARC_TRACK_UPDATE only replaces the customer product.
                            adapter.changeItemCustomerProduct(clickedPosition, track)
                            adapter.changeItemResults(clickedPosition, track)
                        }
                    }
                }
                Constants.ARC_TRACK_UPDATE -> {
                    data?.let {
                        val track = it.getSerializableExtra(Constants.OBJ_TRACK) as Track
                        if (isConnected) {
                            adapter.changeItemCustomerProduct(clickedPosition, track)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Each branch matches the clicked view by equality with a binding view. All of them read
        // the track that btnMore stored in the binding, and `!!` throws if none was stored.
        when (view) {
            bottomSheetBinding.btnSmsViaDevice -> {
                Utils.goToSms(bottomSheetBinding.track!!.customerProduct.customer.mobile)
            }
            bottomSheetBinding.btnSmsViaNet -> {
                SmsCreateActivity.start(requireContext(), bottomSheetBinding.track!!.customerProduct.customer)
            }
            bottomSheetBinding.btnCallViaDevice -> {
                Utils.goToCall(bottomSheetBinding.track!!.customerProduct.customer.mobile)
            }
            bottomSheetBinding.btnAllSentSms -> {
                SmssActivity.start(requireContext(), bottomSheetBinding.track!!.customerProduct.customer)
            }
            bottomSheetBinding.btnCustomerLmsInfo -> {
                CustomerActivity.start(requireContext(), bottomSheetBinding.track!!.customerProduct.customer)
            }
        }
        // Any click on the sheet closes it, including a button with no matching branch.
        bottomSheet.dismiss()
    }
    // endregion Inherited Methods

    // region Functions
    private fun initBottomSheet() {
        bottomSheetBinding = DataBindingUtil.inflate(layoutInflater, R.layout.track_actions_bottom_sheet, null, false)
        bottomSheetBinding.btnSmsViaDevice.setOnClickListener(this)
        bottomSheetBinding.btnSmsViaNet.setOnClickListener(this)
        bottomSheetBinding.btnCallViaDevice.setOnClickListener(this)
        bottomSheetBinding.btnCallViaVoip.setOnClickListener(this)
        bottomSheetBinding.btnAllSentSms.setOnClickListener(this)
        bottomSheetBinding.btnCustomerLmsInfo.setOnClickListener(this)
        // One dialog instance is reused for every row; only the bound track changes between shows.
        bottomSheet = BottomSheetDialog(requireContext()).apply {
            setContentView(bottomSheetBinding.root)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }
    // endregion Functions

    // region Callbacks
    private val onActionFiredListener = object : OnActionFiredListener {
        override fun onFired(view: View, position: Int, item: Any?) {
            clickedPosition = position
            // Smart-casts item to Track for the rest of the method; a non-Track item throws
            // ClassCastException here.
            item as Track
            when (view.id) {
                R.id.btnAddResult -> {
                    Dialogs.showCreateTrackResult(requireContext(), item, object : RequestListener {
                        override fun onRequest(page: Int) {

                        }

                        override fun onResponse(response: Response<ServerResponse>) {
                            // Only a successful reply with a body updates the row; failures and
                            // errors leave the list unchanged.
                            if (response.isSuccessful && response.body() != null) {
                                val track = OU.castToObject(response.body()!!.data, Track::class.java)
                                adapter.changeItemResults(clickedPosition, track)
                            }
                        }

                        override fun onError(t: Throwable) {

                        }
                    })
                }
                R.id.btnMore -> {
                    // Setting the bound track before show() makes onClick act on this row's
                    // customer.
                    bottomSheetBinding.track = item
                    bottomSheet.show()
                }
            }
        }
    }

    private val paginateCallbacks = object : Paginate.Callbacks {
        override fun onLoadMore() {
            LOG.d("onLoadMore called...")
            // The flag stays set until requestListener answers, so repeated calls in the meantime
            // do nothing.
            if (!this@TracksFragment.isLoading) {
                this@TracksFragment.isLoading = true
                prepareToGetTracks(filter, false)
            }
        }

        // Both callbacks expose the fragment's own fields to the Paginate library.
        override fun isLoading(): Boolean = this@TracksFragment.isLoading

        override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems
    }

    private val requestListener = object : RequestListener {
        override fun onRequest(page: Int) {
            // The spinner is shown only for the first page.
            if (page == 1) {
                requireView().refresher.setRefresh(true)
            }
        }

        override fun onResponse(response: Response<ServerResponse>) {
            if (response.isSuccessful && response.body() != null) {
                val tracks = OU.castToArray(response.body()!!.data, Track::class.java)
                viewModel.insertAll(tracks)
            }
            // Paging metadata is read whenever a body exists, even if the response is
            // unsuccessful.
            response.body()?.let { hasLoadedAllItems = it.meta.hasAllItemsLoaded }
            isLoading = false
            // The next page follows the server's current page; for example, currentPage 3 sets
            // page to 4.
            response.body()?.let { page = it.meta.currentPage + 1 }
            // Uses the nullable view because the reply can arrive after the view is destroyed,
            // where requireView would throw.
            view?.refresher?.setRefresh(false)
        }

        override fun onError(t: Throwable) {
            isLoading = false
            view?.refresher?.setRefresh(false)
            view?.let {
                // The retry click listener reruns getTracks, which restarts from page one.
                REH.handleTimeout(t, it, View.OnClickListener { getTracks() })
            }
        }
    }
    // endregion Callbacks

    // region Data Access
    fun prepareToGetTracks(filter: Filter.Track, filterCheck: Boolean = true) {
        // Compares filters with equals, so an equal filter triggers no reload.
        if (filterCheck && this.filter != filter) {
            this.filter = filter.clone()
            getTracks()
        }
    }

    fun getTracks() {
        initParams()
        if (isConnected) {
            // Drops observers from both sources so an earlier LiveData cannot keep submitting
            // lists alongside the new one.
            removeObservers()
            // Observed through viewLifecycleOwner so updates stop when the view is destroyed; the
            // spinner for this branch is driven by requestListener.
            viewModel.getAllFromNetwork(filter, requestListener).observe(viewLifecycleOwner, Observer {
                it?.let {
                    LOG.d("tracks size from network: " + it.size)
                    adapter.submitList(it)
                }
            })
        } else {
            removeObservers()
            viewModel.getAllFromRoom(filter).observe(viewLifecycleOwner, Observer {
                it?.let {
                    LOG.d("tracks size from room: " + it.size)
                    adapter.submitList(it)
                    // Restores the scroll depth tracked by the scroll listener after each new list
                    // from Room.
                    if (recyclerPositionMustBe >= 0) {
                        requireView().recyclerView.scrollToPosition(recyclerPositionMustBe)
                    }
                    // The refresh indicator is cleared once Room has answered, with rows or without.
                    requireView().refresher.setRefresh(false)
                }
            })
        }
    }

    private fun initParams() {
        // Resets every paging field to its state for a fresh first-page load; page 1 is what makes
        // requestListener show the spinner.
        isConnected = NetUtils.isConnected
        page = 1
        recyclerPositionMustBe = 0
        hasLoadedAllItems = false
    }

    // endregion Data Access

    private fun removeObservers() {
        // Both sources are cleared regardless of which one the last load observed.
        viewModel.roomTracks.removeObservers(viewLifecycleOwner)
        viewModel.networkTracks.removeObservers(viewLifecycleOwner)
    }
}
