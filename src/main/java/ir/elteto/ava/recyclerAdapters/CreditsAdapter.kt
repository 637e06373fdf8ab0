/*
 * Lists a customer's credits as data-bound cards, ordered by transaction date from latest to
 * earliest, with the sorting done once at construction.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import ir.elteto.ava.R
import ir.elteto.ava.customized.CVU
import ir.elteto.ava.databinding.CardCreditBinding
import ir.elteto.ava.models.Customer

class CreditsAdapter(
    private val context: Context,
    private var credits: List<Customer.Credit>
) :
    RecyclerView.Adapter<CreditsAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(val binding: CardCreditBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(credit: Customer.Credit) {
            binding.credit = credit
            CVU.setMargin(binding.cvCredit, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: CardCreditBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_credit, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(credits[position])
    }

    override fun getItemCount() = credits.size

    /**
     * Runs after the constructor has assigned credits, so sortItems sees the passed list; no
     * method replaces credits afterwards, so this is the only sort applied.
     */
    init {
        sortItems()
    }

    private fun sortItems() {
        // The sort is stable, so credits with equal transaction dates keep their input order.
        credits = credits.sortedByDescending { it.transaction.date }
        notifyDataSetChanged()
    }

}
