/*
 * Shows a paged list of Reg entries in data-bound cards, giving the first row a different card
 * margin from the rest and forwarding clicks to the given listener. The PagedListAdapter base
 * diffs new lists with DIFF_CALLBACK, which keys rows by mobile number. The inner holder binds
 * each entry, sets its margin and installs the click handler.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ir.elteto.ava.R
import ir.elteto.ava.customized.CVU
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.databinding.CardRegBinding
import ir.elteto.ava.listeners.OnItemClickedListener
import ir.elteto.ava.models.Reg

class PagedRegsAdapter(private val context: Context, private val listener: OnItemClickedListener<Reg>)
    : PagedListAdapter<Reg, PagedRegsAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    override fun getItemCount(): Int {
        // Reports 0 until a PagedList has been submitted.
        return if (currentList != null) currentList!!.size else 0
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CardRegBinding>(
                LayoutInflater.from(context),
                R.layout.card_reg,
                parent, false)
        return ItemViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Null here means a placeholder whose page is not loaded yet; the row is only logged and
        // not rebound.
        val item = getItem(position)
        if (item != null) {
            holder.onBind(item, listener)
        } else {
            LOG.d("Item is null")
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class ItemViewHolder(private val binding: CardRegBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(reg: Reg, listener: OnItemClickedListener<Reg>) {
            binding.reg = reg
            binding.root.setOnClickListener {
                // Copies the entry's name onto its customer before notifying, and throws if
                // customer is null.
                reg.customer!!.name = reg.name
                listener.onClicked(adapterPosition, reg)
            }
            // Position 0 gets the first-row margin and every other position the middle-row one.
            // Both branches set a margin, so a recycled holder does not keep the wrong one.
            if (adapterPosition != 0) {
                CVU.setMarginForMiddle(binding.cvTrack, 0)
            } else {
                CVU.setMarginForFirst(binding.cvTrack, 0)
            }
        }

    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Reg>() {
            override fun areItemsTheSame(oldItem: Reg, newItem: Reg): Boolean {
                // Entries with the same mobile count as one row even if their other fields differ.
                return oldItem.mobile == newItem.mobile
            }

            override fun areContentsTheSame(oldItem: Reg, newItem: Reg): Boolean {
                return oldItem == newItem
            }
        }
    }
}
