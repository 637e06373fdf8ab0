/*
 * Shows the message list in two modes, chosen by the network state each time the list is rebuilt.
 * When connected, pages of 20 are fetched from the server through Paginate, copied into the local
 * store and handed to a MessagesAdapter. When offline, a PagedMessagesAdapter is fed by observing
 * the view model's Room-backed PagedList for the current filter. Every reload goes through
 * getMessages, which resets the paging state, builds a fresh adapter, and detaches the previous
 * Paginate binding and observers before attaching the new source. onActivityResult applies newly
 * created or edited messages returned from the create and detail screens.
 */
package ir.elteto.ava.mainFrontFrags

import android.app.Activity
import android.content.Intent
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

import com.google.gson.Gson
import com.paginate.Paginate

import ir.elteto.ava.MessageActivity
import ir.elteto.ava.MessageCreateActivity
import ir.elteto.ava.R
import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.customized.NetUtils
import ir.elteto.ava.customized.OU
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.setRefresh
import ir.elteto.ava.listeners.OnItemClickedListener
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Message
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.MessageActions
import ir.elteto.ava.project.Constants
import ir.elteto.ava.recyclerAdapters.MessagesAdapter
import ir.elteto.ava.recyclerAdapters.PagedMessagesAdapter
import ir.elteto.ava.viewModels.MessageViewModel
import ir.elteto.ava.viewModels.UserViewModel

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

import kotlinx.android.synthetic.main.fragment_messages.*

import retrofit2.Response

class MessagesFragment : Fragment() {

    lateinit var viewModel: MessageViewModel
    private lateinit var userViewModel: UserViewModel
    lateinit var adapter: MessagesAdapter
    lateinit var paginate: Paginate
    /**
     * Set while a server page is in flight, so that Paginate cannot trigger a second concurrent
     * onLoadMore request.
     */
    var isLoading = false
    /**
     * Copied from the server's meta after each reply, and reported to Paginate so that it stops
     * requesting further pages.
     */
    var hasLoadedAllItems = false

    private var filter: Filter.Message = Filter.Message()

    /**
     * Adapter position of the last opened item. It is read when the detail screen returns, to find
     * which row to update.
     */
    private var clickedPosition = -1
    /**
     * Refreshed only in initParams, so it reflects the mode chosen by the last getMessages call
     * rather than the live network state.
     */
    private var isConnected = NetUtils.isConnected
    /**
     * Next server page to request. It starts at 1 and advances after each reply that belongs to
     * the current adapter.
     */
    var page = 1
    private lateinit var pagedAdapter: PagedMessagesAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh rebuilds the whole list from page one with the current filter.
        refresher.setOnRefreshListener { getMessages() }
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = SlideInUpAnimator()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The 2-pixel margin ignores tiny jitter. Scrolling down hides the button and
                // scrolling up shows it again.
                if (dy > 2)
                    fab.hide()
                else if (dy < -2)
                    fab.show()
            }
        })

        fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AU.goToForResult(requireContext(), MessageCreateActivity::class.java, Constants.ARC_MESSAGE_CREATE)
            }
        })

        // Both view models must exist before getMessages runs, because it observes and inserts
        // through viewModel.
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        getMessages()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // a new message was created
                Constants.ARC_MESSAGE_CREATE -> {
                    if (data != null) {
                        // The cast throws if the extra is absent or is not a Message.
                        val item = data.getSerializableExtra(Constants.OBJ_MESSAGE) as Message
                        // Stored locally in both modes. Offline, the Room observer picks the row
                        // up. Online, it is also placed at the top of the current adapter.
                        viewModel.insert(item)
                        if (isConnected) {
                            adapter.addToTop(item)
                            recyclerView.smoothScrollToPosition(0)
                        }
                    }
                }
                // an opened message came back, possibly changed
                Constants.ARC_MESSAGE_CONTENT -> {
                    if (data != null) {
                        val item = data.getSerializableExtra(Constants.OBJ_MESSAGE) as Message
                        // clickedPosition stays -1 until an item has been clicked. Offline, as in
                        // 1002, the room observer drives the list.
                        if (isConnected && clickedPosition > -1) {
                            // The row is only rewritten and the list scrolled to the top when the
                            // returned message differs from the one that was shown.
                            if (adapter.getItems()[clickedPosition] != item) {
                                adapter.changeUpdatedAt(clickedPosition, item)
                                recyclerView.smoothScrollToPosition(0)
                            }
                        }
                    }
                }
            }
        }
    }

    fun prepareToGetMessages(filter: Filter.Message, filterCheck: Boolean = true) {
        // Reapplying an equal filter does nothing, so no reload and no scroll reset occur.
        if (this.filter == filter)
            return

        LOG.d("this filter: " + Gson().toJson(this.filter))
        LOG.d("that filter: " + Gson().toJson(filter))

        // A clone is kept rather than the caller's instance, and then the list reloads under the
        // new filter.
        this.filter = filter.clone()
        getMessages()
    }


    fun getMessages() {
        initParams()


        if (isConnected) {
            LOG.d("isConnected")
            // A new adapter is created on every reload. getRequestListener compares against it to
            // discard replies meant for an older one.
            adapter = MessagesAdapter(requireContext(),
                    object : OnItemClickedListener<Any> {
                        override fun onClicked(position: Int, item: Any) {
                            clickedPosition = position
                            val bundle = Bundle()
                            bundle.putSerializable(Constants.OBJ_MESSAGE, item as Message)
                            AU.goToForResult(requireContext(), MessageActivity::class.java, Constants.ARC_MESSAGE_CONTENT, bundle)
                        }
                    })
            recyclerView.adapter = adapter
            // The offline observers and the old Paginate binding are cleared so they cannot feed
            // rows into this adapter.
            removeObservers()
            unbindPaginate()
            // A trigger threshold of 1 asks for more data when the last item is within one row of
            // view. No loading row is added. Requests start on page 1 because initParams reset it.
            paginate = Paginate.with(recyclerView, getPaginateCallbacks())
                    .setLoadingTriggerThreshold(1)
                    .addLoadingListItem(false)
                    .build()

        } else {
            pagedAdapter = PagedMessagesAdapter(requireContext(),
                    object : OnItemClickedListener<Any> {
                        override fun onClicked(position: Int, item: Any) {
                            clickedPosition = position
                            val bundle = Bundle()
                            bundle.putSerializable(Constants.OBJ_MESSAGE, item as Message)
                            AU.goToForResult(requireContext(), MessageActivity::class.java, Constants.ARC_MESSAGE_CONTENT, bundle)
                        }

                    })

            recyclerView.adapter = pagedAdapter

            // The old server paging is stopped so that scroll events no longer request network
            // pages into the replaced adapter.
            unbindPaginate()
            removeObservers()
            // The observer is tied to the view's lifecycle, so it stops when the view is
            // destroyed.
            viewModel.getMessagesFromRoom(filter).observe(viewLifecycleOwner, object : Observer<PagedList<Message>> {
                override fun onChanged(pagedList: PagedList<Message>?) {
                    if (pagedList != null) {

                        LOG.d("messages size from room: " + pagedList.size)
                        pagedAdapter.submitList(pagedList)
                        // Cleared once Room has answered, with rows or without.
                        refresher.setRefresh(false)
                    }
                }
            })

        }

    }

    /**
     * Runs at the start of every reload, so each rebuilt list begins from page one with a fresh
     * connectivity check.
     */
    private fun initParams() {
        isConnected = NetUtils.isConnected
        page = 1
        hasLoadedAllItems = false
        // A page still loading for the replaced adapter does not hold back the new first page.
        isLoading = false
    }

    private fun unbindPaginate() {
        if (::paginate.isInitialized)
            paginate.unbind()
    }

    private fun removeObservers() {
        // Removes every observer that this view's lifecycle owner has on both LiveData sources.
        viewModel.roomMessages.removeObservers(viewLifecycleOwner)
        viewModel.networkMessages.removeObservers(viewLifecycleOwner)
    }

    private fun getObserver(): Observer<PagedList<Message>> {
        return object : Observer<PagedList<Message>> {
            override fun onChanged(pagedList: PagedList<Message>?) {
                if (pagedList != null) {
                    LOG.d("messages size: " + pagedList.size)
                    adapter.submitList(pagedList)
                }
                LOG.d("page: $page")
                if (page == 1) {
                    (recyclerView.layoutManager as LinearLayoutManager)
                            .smoothScrollToPosition(recyclerView, RecyclerView.State(), 0)
                }

            }

        }
    }


    private fun getPaginateCallbacks(): Paginate.Callbacks {
        return object : Paginate.Callbacks {
            override fun onLoadMore() {
                // Skips the request while a page is already loading. The flag is cleared again in
                // onResponse or onError.
                if (!this@MessagesFragment.isLoading) {
                    this@MessagesFragment.isLoading = true
                    // Requests 20 items for the current page under the stored filter.
                    MessageActions.getAll(filter, page, 20, getRequestListener())

                }
            }

            override fun isLoading(): Boolean {
                return this@MessagesFragment.isLoading
            }

            override fun hasLoadedAllItems(): Boolean {
                return hasLoadedAllItems
            }

        }
    }


    private fun getRequestListener(): RequestListener {
        // A reply for an adapter that a reload has since replaced is dropped.
        val requestAdapter = adapter
        return object : RequestListener {
            override fun onRequest(page: Int) {

                // The refresh spinner is shown only for the first page, not for later pages loaded
                // while scrolling.
                if (page == 1)
                    refresher.setRefresh(true)
            }

            override fun onResponse(response: Response<ServerResponse>) {
                if (requestAdapter !== adapter) return
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body() as ServerResponse
                    // The reply data is converted to Messages. Each one is saved locally so the
                    // offline mode can show it later.
                    val gottenList = OU.castToArray(body.data, Message::class.java)

                    for (item in gottenList)
                        viewModel.insert(item)
                    adapter.submitList(gottenList)

                }
                // Taken from any reply that has a body, including unsuccessful ones. Without a
                // body, the previous value is kept.
                response.body()?.let {
                    hasLoadedAllItems = it.meta.hasAllItemsLoaded
                }
                isLoading = false
                // Moving the page forward makes the next onLoadMore ask for the following page.
                page++
                // The view is null once the fragment's view is gone.
                if (view != null) refresher.setRefresh(false)
            }

            /**
             * Page is not advanced here, so a later load retries the same page. The handler's
             * retry click instead rebuilds the list from page one.
             */
            override fun onError(t: Throwable) {
                if (requestAdapter !== adapter) return
                isLoading = false
                if (view != null) refresher.setRefresh(false)
                view?.let {
                    REH.handleTimeout(t, it, object : View.OnClickListener {
                        override fun onClick(view: View) {
                            getMessages()
                        }
                    })
                }
            }
        }
    }

}
