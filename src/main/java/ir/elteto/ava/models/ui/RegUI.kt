/*
 * Binding adapter that shows a registration amount inside the format_reg_amount string, grouped in
 * threes by DecimalFormat, e.g. 1234567 as 1,234,567 where the locale's separator is a comma.
 */
package ir.elteto.ava.models.ui

import android.widget.TextView

import androidx.databinding.BindingAdapter

import ir.elteto.ava.R
import ir.elteto.ava.customized.RU

import java.text.DecimalFormat

object RegUI {
    @JvmStatic
    @BindingAdapter("regAmount")
    fun setAmount(textView: TextView, amount: Int) {
        textView.text = RU.getString(R.string.format_reg_amount, DecimalFormat("###,###,###,###,###").format(amount))

    }

}
