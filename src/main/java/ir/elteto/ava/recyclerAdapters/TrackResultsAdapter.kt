/*
 * Shows a list of TrackResult records as data-bound cards, newest createdAt first. The constructor
 * sorts the list once, and each card gets the same margin call whatever its position.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.elteto.ava.R
import ir.elteto.ava.customized.CVU
import ir.elteto.ava.databinding.CardTrackResultBinding
import ir.elteto.ava.models.TrackResult

class TrackResultsAdapter(private val context: Context, private var items: List<TrackResult>) : RecyclerView.Adapter<TrackResultsAdapter.ItemViewHolder>() {
    private fun sortItems() {
        // Sorts a new copy of the list by createdAt, latest first, and replaces items with it
        // before the full redraw.
        items = items.sortedByDescending { it.createdAt }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CardTrackResultBinding>(LayoutInflater.from(context), R.layout.card_track_result, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(var binding: CardTrackResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: TrackResult) {
            binding.trackResult = item
            // Every card, whatever its position, goes through setMarginForLast with 0.
            CVU.setMarginForLast(binding.cvTrackResult, 0)
        }

    }

    /**
     * Sorting here means binding never sees the unsorted constructor list.
     */
    init {
        sortItems()
    }
}
