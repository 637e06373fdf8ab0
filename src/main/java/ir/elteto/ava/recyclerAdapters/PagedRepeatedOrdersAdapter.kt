/*
 * Shows a paged list of repeated orders in data-bound cards, with no click handling. The
 * PagedListAdapter base diffs each new list with DIFF_CALLBACK by id and by equality. The inner
 * holder binds each order and gives the first row a different card margin from the others.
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
import ir.elteto.ava.databinding.CardRepeatedOrderBinding
import ir.elteto.ava.models.RepeatedOrder

class PagedRepeatedOrdersAdapter(
        private val context: Context) : PagedListAdapter<RepeatedOrder, PagedRepeatedOrdersAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    override fun getItemCount(): Int {
        // Reports 0 until a PagedList has been submitted.
        return if (currentList != null) currentList!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CardRepeatedOrderBinding>(
                LayoutInflater.from(context),
                R.layout.card_repeated_order,
                parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null item is a placeholder whose page has not loaded; it is only logged.
        val item = getItem(position)
        if (item != null) {
            holder.onBind(item)
        } else {
            LOG.d("Item is null")
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, so they change when rows shift.
        return position.toLong()
    }

    inner class ItemViewHolder(private val binding: CardRepeatedOrderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(repeatedOrder: RepeatedOrder) {
            binding.repeatedOrder = repeatedOrder
            // Both branches set a margin, so a recycled holder that once showed row 0 does not
            // keep the first-row margin.
            if (adapterPosition != 0) {
                CVU.setMarginForMiddle(binding.cvOrder, 0)
            } else {
                CVU.setMarginForFirst(binding.cvOrder, 0)
            }
        }

    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RepeatedOrder>() {
            override fun areItemsTheSame(oldItem: RepeatedOrder, newItem: RepeatedOrder): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RepeatedOrder, newItem: RepeatedOrder): Boolean {
                return oldItem == newItem
            }
        }
    }
}
