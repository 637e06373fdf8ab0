/*
 * Shows a paged list of messages in data-bound cards and forwards clicks to the given listener.
 * The PagedListAdapter base diffs each new PagedList with DIFF_CALLBACK and serves rows through
 * getItem. onCreateViewHolder inflates the card, and the inner holder binds the message and its
 * click handler.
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
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.databinding.CardMessageBinding
import ir.elteto.ava.listeners.OnItemClickedListener
import ir.elteto.ava.models.Message

class PagedMessagesAdapter(private val context: Context, private val listener: OnItemClickedListener<Message>)
    : PagedListAdapter<Message, PagedMessagesAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    override fun getItemCount(): Int {
        // Reports 0 until a PagedList has been submitted.
        return if (currentList != null) currentList!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CardMessageBinding>(
                LayoutInflater.from(context),
                R.layout.card_message,
                parent, false)
        return ItemViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // getItem can return null for a placeholder whose page is not loaded yet; that row is only
        // logged and not rebound.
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


    inner class ItemViewHolder(private val binding: CardMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(message: Message, listener: OnItemClickedListener<Message>) {
            binding.message = message
            binding.root.setOnClickListener {
                // The position is read at click time, not captured at bind time.
                listener.onClicked(adapterPosition, message)
            }
        }

    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
                // Two messages are the same row when their ids match; equals then decides whether
                // the row must be redrawn.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem == newItem
            }
        }
    }
}
