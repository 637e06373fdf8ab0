/*
 * Shows each SmsVar as a card holding a text field. The field's hint is built from the variable's
 * key through RU.getString, and its text is the variable's value. CVU sets different card margins
 * for the first, last and middle rows, chosen by the holder's adapter position. Every bind reads
 * from the list given at construction.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.elteto.ava.R
import ir.elteto.ava.customized.CVU
import ir.elteto.ava.customized.RU
import ir.elteto.ava.models.SmsVar

class SmsVarsAdapter(private val context: Context, private var smsVars: List<SmsVar>) : RecyclerView.Adapter<SmsVarsAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(smsVar: SmsVar) {
            val layout = view.findViewById<TextInputLayout>(R.id.tilVar)
            layout.hint = RU.getString(R.string.format_sms_var, smsVar.key)
            // The text is set on every bind, so a recycled field shows this row's value rather
            // than the one it held before.
            view.findViewById<TextInputEditText>(R.id.etVar).setText(smsVar.value)

            val cardView: CardView = view.findViewById(R.id.cvSmsVar)
            // The cases are checked in order, so with a single row, position 0 matches first and
            // that card gets the first-row margin rather than the last-row one.
            when (adapterPosition) {
                0 -> {
                    CVU.setMarginForFirst(cardView, 12)
                }
                itemCount - 1 -> {
                    CVU.setMarginForLast(cardView, 12)
                }
                else -> {
                    CVU.setMarginForMiddle(cardView, 12)

                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_sms_var, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(smsVars[position])
    }

    override fun getItemCount() = smsVars.size

}
