/*
 * Shows a paged list of Track items as data-bound cards, leaving placeholder rows empty until
 * paging loads the real object. Row identity comes from the diff callback by id. Edits made
 * elsewhere go through the two change methods, which mutate the loaded item at a position and ask
 * for that row to be redrawn. Each card forwards clicks on its card, more, edit and add-result
 * controls to the listener given at construction. The card and edit clicks then also call
 * AU.goToForResult with the track put in a Bundle under Constants.OBJ_TRACK.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ir.elteto.ava.R
import ir.elteto.ava.TrackActivity
import ir.elteto.ava.TrackUpdateActivity
import ir.elteto.ava.customized.AU
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.databinding.CardTrackBinding
import ir.elteto.ava.listeners.OnActionFiredListener
import ir.elteto.ava.models.Track
import ir.elteto.ava.project.Constants

class PagedTracksAdapter(val context: Context, private val actionFiredListener: OnActionFiredListener) :
        PagedListAdapter<Track, PagedTracksAdapter.ItemViewHolder>(DIFF_CALLBACK) {


    companion object {
        /**
         * Matching ids mean the same row, so a reloaded page can move or rebind rows rather than
         * replace them; contents are compared with ==, so a Track whose fields all match is not
         * rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Track>() {
            override fun areItemsTheSame(oldItem: Track, newItem: Track): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Track, newItem: Track): Boolean {
                return oldItem == newItem
            }

        }
    }


    /**
     * Copies only customerProduct from the given track onto the item already in the list. The
     * position must lie within the current list or the index throws, and a null placeholder there
     * leaves the list untouched and sends no change notice.
     */
    fun changeItemCustomerProduct(position: Int, track: Track) {
        if (currentList != null) {
            val item = currentList!![position]
            item?.let {
                item.customerProduct = track.customerProduct
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Works like changeItemCustomerProduct but copies the results list and the latest result
     * together, so the card's two result fields come from the same track.
     */
    fun changeItemResults(position: Int, track: Track) {
        if (currentList != null) {
            val item = currentList!![position]
            item?.let {
                item.trackResults = track.trackResults
                item.latestTrackResult = track.latestTrackResult
                notifyItemChanged(position)
            }
        }

    }


    /**
     * Placeholders are counted too, so the row count is the full paged size rather than just the
     * loaded items; with no list yet it is 0.
     */
    override fun getItemCount(): Int {
        return currentList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ItemViewHolder(private val binding: CardTrackBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(track: Track, actionFiredListener: OnActionFiredListener) {
            binding.track = track

            // The listener hears the click before the next screen is started, and it gets the
            // holder's current adapter position, which can differ from the position at bind time.
            binding.cvTrack.setOnClickListener { view ->
                actionFiredListener.onFired(view, adapterPosition, track)
                val bundle = Bundle()
                bundle.putSerializable(Constants.OBJ_TRACK, track)
                AU.goToForResult(context, TrackActivity::class.java, Constants.ARC_TRACK, bundle)
            }
            binding.btnMore.setOnClickListener { view -> actionFiredListener.onFired(view, adapterPosition, track) }
            binding.btnEdit.setOnClickListener { view ->
                actionFiredListener.onFired(view, adapterPosition, track)

                val bundle = Bundle()
                bundle.putSerializable(Constants.OBJ_TRACK, track)
                AU.goToForResult(context, TrackUpdateActivity::class.java, Constants.ARC_TRACK_UPDATE, bundle)
            }
            binding.btnAddResult.setOnClickListener { view -> actionFiredListener.onFired(view, adapterPosition, track) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: CardTrackBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.card_track,
                parent,
                false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // getItem also tells the paged list that this position was reached, which can start
        // loading nearby pages.
        val item = getItem(position)
        if (item != null) {
            holder.onBind(item, actionFiredListener)
        } else {
            LOG.d("Item is null")
            // Null defines a placeholder item - PagedListAdapter automatically
            // invalidates this row when the actual object is loaded
        }
    }
}
