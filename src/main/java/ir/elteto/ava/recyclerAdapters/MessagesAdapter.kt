/*
 * Keeps an in-memory list of messages and shows each one in a data-bound card, reporting clicks to
 * the listener given at construction. Callers append pages with submitList, push new items with
 * addToTop and move an updated message to the front with changeUpdatedAt. Each of these changes
 * the list and then sends the matching fine-grained notify call, so the view stays in step only if
 * every change goes through them.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ir.elteto.ava.R
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.databinding.CardMessageBinding
import ir.elteto.ava.listeners.OnItemClickedListener
import ir.elteto.ava.models.Message

class MessagesAdapter(private val context: Context, private val listener: OnItemClickedListener<Message>)
    : RecyclerView.Adapter<MessagesAdapter.ItemViewHolder>() {

    private val mDiffer: AsyncListDiffer<Message> = AsyncListDiffer(this, DIFF_CALLBACK)
    private val messages: ArrayList<Message>

    init {
        this.messages = ArrayList()
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    fun submitList(items: List<Message>) {
        val oldSize = itemCount
        // Appends rather than replaces: with 10 items shown, submitting 5 inserts them at
        // positions 10 to 14.
        messages.addAll(items)
        notifyItemRangeInserted(oldSize, items.size)
    }

    fun addToTop(item: Message) {
        messages.add(0, item)
        notifyItemInserted(0)
    }

    // Copies the new update time and moves the item to the top of the list
    fun changeUpdatedAt(position: Int, message: Message) {
        // Only updatedAt is taken from the passed message, and the stored item is reinserted, so
        // moving position 3 notifies a removal at 3 and then an insert at 0.
        val item = messages[position]
        item.updatedAt = message.updatedAt
        messages.removeAt(position)
        notifyItemRemoved(position)
        addToTop(item)
    }

    fun getItems(): List<Message> {
        // Hands out the backing list itself, so later adds and moves show up in what callers hold.
        return messages
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CardMessageBinding>(
                LayoutInflater.from(context),
                R.layout.card_message,
                parent, false)
        return ItemViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = messages[position]
        if (item != null) {
            holder.onBind(item, listener)
        } else {
            LOG.d("Item is null")
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, so a message gets a new id whenever it moves.
        return position.toLong()
    }


    inner class ItemViewHolder(private val binding: CardMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(message: Message, listener: OnItemClickedListener<Message>) {
            binding.message = message
            // adapterPosition is read when the click happens, so it reflects moves made after
            // binding.
            binding.root.setOnClickListener {
                listener.onClicked(adapterPosition, message)
            }
        }

    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem == newItem
            }
        }
    }
}
