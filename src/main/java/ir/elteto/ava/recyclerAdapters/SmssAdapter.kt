/*
 * Shows a list of Sms records as data-bound cards, newest date first. The constructor sorts the
 * list once in init, and rows then read from that sorted copy. Each holder picks a first, last or
 * middle margin from its row's position.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.elteto.ava.R
import ir.elteto.ava.customized.CVU
import ir.elteto.ava.databinding.CardSmsBinding
import ir.elteto.ava.models.Sms

class SmssAdapter(private val context: Context, private var items: List<Sms>) : RecyclerView.Adapter<SmssAdapter.ItemViewHolder>() {
    /**
     * Replaces items with a new list sorted by date in descending order, then asks for a full
     * redraw.
     */
    private fun sortItems() {
        items = items.sortedByDescending { it.date }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: CardSmsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_sms, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(val binding: CardSmsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(sms: Sms) {
            binding.sms = sms
            // The first matching branch wins, so a single-item list (size 1, last index 0) gets
            // the first-item margin, not the last.
            when (adapterPosition) {
                0 -> CVU.setMarginForFirst(binding.cvSMS, 12)
                items.size - 1 -> CVU.setMarginForLast(binding.cvSMS, 12)
                else -> CVU.setMarginForMiddle(binding.cvSMS, 12)
            }
        }
    }

    /**
     * Runs during construction, so the list is already sorted before any row is bound.
     */
    init {
        sortItems()
    }
}
