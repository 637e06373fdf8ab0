/*
 * Shows a customer's course deliveries as data-bound cards in a RecyclerView, newest delivery
 * first. The list is sorted once, in the init block. Each ViewHolder assigns its item to the
 * binding, which fills the card layout.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import ir.elteto.ava.R
import ir.elteto.ava.customized.CVU
import ir.elteto.ava.databinding.CardCourseDeliveryBinding
import ir.elteto.ava.models.Customer

class CourseDeliveriesAdapter(private val context: Context, private var courseDeliveries: List<Customer.CourseDelivery>) :
    RecyclerView.Adapter<CourseDeliveriesAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(val binding: CardCourseDeliveryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(courseDelivery: Customer.CourseDelivery) {
            binding.courseDelivery = courseDelivery
            CVU.setMargin(binding.cvCourseDelivery, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: CardCourseDeliveryBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_course_delivery, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(courseDeliveries[position])
    }

    override fun getItemCount() = courseDeliveries.size

    init {
        sortItems()
    }

    private fun sortItems() {
        // sortedByDescending returns a new list, so the caller's list keeps its own order. The
        // sort is stable, so deliveries with equal dates keep their input order. Example: dates 1,
        // 3, 2 display as 3, 2, 1.
        courseDeliveries = courseDeliveries.sortedByDescending { it.delivery.date }
        notifyDataSetChanged()
    }
}
