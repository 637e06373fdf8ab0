/*
 * Binding adapters for report screens. One fills a RecyclerView with reports through a new
 * ReportsAdapter. The other styles a TextView as an active or inactive label.
 */
package ir.elteto.ava.models.ui

import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.elteto.ava.R
import ir.elteto.ava.customized.RU
import ir.elteto.ava.models.Report
import ir.elteto.ava.recyclerAdapters.ReportsAdapter

object ReportUI {
    @JvmStatic
    @BindingAdapter("reports")
    fun setReports(recyclerView:RecyclerView, items:List<Report>){
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The list is handed over through setItems after construction, not through the
            // constructor.
            adapter = ReportsAdapter(context).apply { setItems(items) }
        }
    }
    @JvmStatic
    @BindingAdapter("active")
    fun setActiveness(textView: TextView, number: Int){
        // The cast requires active_drawable to inflate as a GradientDrawable. setStroke draws a
        // 3-pixel border, green when number is 1 and red for any other value. The text and its
        // colour follow the same rule, so 0 or 2 both show as inactive.
        val drawable = RU.getDrawable(R.drawable.active_drawable) as GradientDrawable
        drawable.setStroke(3, if (number == 1) RU.getColor(R.color.material_green_500) else RU.getColor(R.color.material_red_500))
        textView.background = drawable
        textView.text = RU.getString(if (number == 1) R.string.user_active else R.string.user_inactive)
        textView.setTextColor(if (number == 1) RU.getColor(R.color.material_green_500) else RU.getColor(R.color.material_red_500))
    }

}
