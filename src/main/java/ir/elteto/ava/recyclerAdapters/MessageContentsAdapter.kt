/*
 * Renders a conversation's message contents, picking one of two card layouts per row depending on
 * whether the sender is the current user. Lists go through submitList, which sorts by id
 * descending and hands the result to an AsyncListDiffer. The differ compares it with the shown
 * list off the main thread using DIFF_CALLBACK, then posts item-level updates. Every position
 * lookup reads the differ's currentList.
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
import ir.elteto.ava.customized.CVU
import ir.elteto.ava.databinding.CardMessageContentHisBinding
import ir.elteto.ava.databinding.CardMessageContentMineBinding
import ir.elteto.ava.models.Message
import ir.elteto.ava.project.SPM

class MessageContentsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mDiffer = AsyncListDiffer(this, DIFF_CALLBACK)

    fun submitList(list: List<Message.Content>) {
        // Higher ids come first, so contents with ids 3, 7, 5 display as 7, 5, 3.
        mDiffer.submitList(list.sortedByDescending { it.id })
    }

    override fun getItemViewType(position: Int): Int {
        // Comparing senderId with SPM.user.id gives MY_VIEW (0) for the user's own messages and
        // HIS_VIEW (1) otherwise; onCreateViewHolder receives this value to choose the layout.
        return if (mDiffer.currentList[position].senderId == SPM.user.id) MY_VIEW else HIS_VIEW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == MY_VIEW) {
            val binding: CardMessageContentMineBinding =
                DataBindingUtil.inflate(inflater, R.layout.card_message_content_mine, parent, false)
            MyMessageContentViewHolder(binding)
        } else {
            val binding: CardMessageContentHisBinding =
                DataBindingUtil.inflate(inflater, R.layout.card_message_content_his, parent, false)
            HisMessageContentViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = mDiffer.currentList[position]
        if (holder is MyMessageContentViewHolder)
            holder.onBind(content)
        else
            (holder as HisMessageContentViewHolder).onBind(content)
    }

    override fun getItemCount() = mDiffer.currentList.size

    private inner class MyMessageContentViewHolder(var binding: CardMessageContentMineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(content: Message.Content) {
            binding.content = content
            CVU.setMargin(binding.cvMessage, 12, 6, 12, 6)
        }
    }

    private inner class HisMessageContentViewHolder(var binding: CardMessageContentHisBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: Message.Content) {
            binding.content = item
            CVU.setMargin(binding.cvMessage, 12, 6, 12, 6)
        }
    }

    fun addItem(content: Message.Content) {
        // Appends to the differ's current list and resubmits, so the new content is re-sorted by
        // id rather than staying at the end.
        submitList(mDiffer.currentList + content)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Message.Content>() {
            // Rows with the same id count as one item, so a changed entry is rebound in place;
            // contents are compared with equals.
            override fun areItemsTheSame(oldItem: Message.Content, newItem: Message.Content): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Message.Content, newItem: Message.Content): Boolean =
                oldItem == newItem
        }

        private const val MY_VIEW = 0
        private const val HIS_VIEW = 1
    }

}
