/*
 * Shows Track cards whose list is kept by an AsyncListDiffer. Callers pass new lists through
 * submitList, and the differ works out the changes from the ids and equality of the tracks. Each
 * card reports every click to the listener first. Then it opens the track screen, opens the edit
 * screen, shows the create-result dialog, or does nothing more.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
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
import ir.elteto.ava.project.Dialogs

class TracksAdapter(private val context: Context, private val actionFiredListener: OnActionFiredListener) : RecyclerView.Adapter<TracksAdapter.ItemViewHolder>() {
    /**
     * The differ holds the current list and sends change updates to this adapter, so count and
     * binding both read mDiffer.currentList.
     */
    private val mDiffer = AsyncListDiffer(this, DIFF_CALLBACK)
    /**
     * The submitted list becomes current only after the differ finishes comparing it with the old
     * one.
     */
    fun submitList(list: List<Track>) {
        mDiffer.submitList(list)
    }

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CardTrackBinding>(LayoutInflater.from(context), R.layout.card_track, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Guards against a null entry; such a row is logged and keeps whatever its holder showed
        // before.
        val track = mDiffer.currentList[position]
        if (track != null) {
            holder.onBind(track, actionFiredListener)
        } else {
            LOG.d("Item is null")
        }
    }

    /**
     * The id is just the position, for example 3 for the fourth row, so it follows the slot rather
     * than the track.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ItemViewHolder(private val binding: CardTrackBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(track: Track, actionFiredListener: OnActionFiredListener) {
            binding.track = track
            // Each click handler calls onFired before its own action, so the listener hears about
            // the click before any screen or dialog opens.
            binding.cvTrack.setOnClickListener {
                actionFiredListener.onFired(it, adapterPosition, track)
                val bundle = Bundle()
                bundle.putSerializable(Constants.OBJ_TRACK, track)
                // Opens TrackActivity for a result, with the track in the bundle under OBJ_TRACK
                // and the request code ARC_TRACK.
                AU.goToForResult(context, TrackActivity::class.java, Constants.ARC_TRACK, bundle)
            }
            // The more button has no action of its own and only notifies the listener.
            binding.btnMore.setOnClickListener { actionFiredListener.onFired(it, adapterPosition, track) }
            binding.btnEdit.setOnClickListener {
                actionFiredListener.onFired(it, adapterPosition, track)
                val bundle = Bundle()
                bundle.putSerializable(Constants.OBJ_TRACK, track)
                // Sends the same track bundle but with ARC_TRACK_UPDATE, so the caller can tell an
                // edit result from a view result.
                AU.goToForResult(context, TrackUpdateActivity::class.java, Constants.ARC_TRACK_UPDATE, bundle)
            }
            binding.btnAddResult.setOnClickListener {
                actionFiredListener.onFired(it, adapterPosition, track)
                Dialogs.showCreateTrackResult(context, track, null)
            }
        }
    }

    companion object {
        /**
         * Two tracks are the same item when their ids match, and unchanged when Track's equals
         * says so. A matching id with different contents leads to a rebind rather than a remove
         * and insert.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Track> = object : DiffUtil.ItemCallback<Track>() {
            override fun areItemsTheSame(oldItem: Track, newItem: Track): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Track, newItem: Track): Boolean {
                return oldItem == newItem
            }
        }
    }
}
