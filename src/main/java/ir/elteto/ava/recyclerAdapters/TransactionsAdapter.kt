/*
 * Shows a customer's transactions as data-bound cards, most recent date first. The list is sorted
 * once at construction, and every card gets a zero margin.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.elteto.ava.R
import ir.elteto.ava.customized.CVU
import ir.elteto.ava.databinding.CardTransactionBinding
import ir.elteto.ava.models.Customer

class TransactionsAdapter(private val context: Context, private var transactions: List<Customer.Transaction>) : RecyclerView.Adapter<TransactionsAdapter.ItemViewHolder>() {
    private fun sortItems() {
        // Builds a new list sorted by date in descending order, replaces transactions with it,
        // then asks for a full redraw.
        transactions = transactions.sortedByDescending { it.date }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CardTransactionBinding>(LayoutInflater.from(context), R.layout.card_transaction, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(transactions[position])
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    inner class ItemViewHolder(val binding: CardTransactionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(transaction: Customer.Transaction) {
            binding.transaction = transaction
            // The same zero margin is applied to every card, with no first or last case.
            CVU.setMargin(binding.cvTransaction, 0)
        }
    }

    /**
     * Sorting at construction means positions in onBindViewHolder already refer to the sorted
     * order.
     */
    init {
        sortItems()
    }
}
