/*
 * Lists Report items as cards that expand and collapse on tap. On each bind the holder waits for
 * one layout pass to measure the small info layout, then pins the info container to that height. A
 * tap animates the container between that height and four times it through HeightProperty, hiding
 * the small layout while expanded. setItems replaces the whole list.
 */
package ir.elteto.ava.recyclerAdapters

import android.animation.ObjectAnimator
import android.content.Context
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import ir.elteto.ava.R
import ir.elteto.ava.customized.CVU
import ir.elteto.ava.customized.Iconics
import ir.elteto.ava.databinding.CardReportBinding
import ir.elteto.ava.models.Report

class ReportsAdapter(private val context: Context) : RecyclerView.Adapter<ReportsAdapter.ItemViewHolder>() {
    val items: ArrayList<Report> = ArrayList()


    inner class ItemViewHolder(val binding: CardReportBinding) : RecyclerView.ViewHolder(binding.root) {
        // This flag is reset on each bind, so a recycled holder always starts collapsed even if it
        // was expanded for another report.
        private var isExpanded = false
        private var smallLayoutHeight: Int = 0

        fun onBind(report: Report) {
            binding.report = report
            binding.ivArrow.icon = Iconics.getIcon(CommunityMaterial.Icon2.cmd_menu_down, R.color.textColorSecondary)
            binding.layoutInfoSmall.visibility = View.VISIBLE
            isExpanded = false
            // Collapsed height follows the measured height of the small info layout, once a bind:
            // later layout passes leave an expanded card as it is.
            binding.layoutInfoSmall.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.layoutInfoSmall.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    smallLayoutHeight = binding.layoutInfoSmall.height
                    binding.layoutInfo.layoutParams.height = smallLayoutHeight
                }
            })

            binding.root.setOnClickListener {
                // Expanding multiplies the measured height by four, so a small layout of 60 px
                // grows to 240 px, and collapsing returns to the 60 px measured at bind.
                val toHeight = if (isExpanded) smallLayoutHeight else smallLayoutHeight * 4
                animateHeightTo(binding.layoutInfo, toHeight)
                // INVISIBLE rather than GONE keeps the small layout's space inside the container
                // while it is hidden.
                binding.layoutInfoSmall.visibility = if (isExpanded) View.VISIBLE else View.INVISIBLE
                // The flag flips only after the animation and visibility are set, so both checks
                // above read the state from before the tap.
                isExpanded = !isExpanded
            }
            CVU.setMarginForFirst(binding.cvReport, 0)
        }

        private fun animateHeightTo(view: View, height: Int) {
            // The animation starts from the view's current drawn height, so a tap during a running
            // animation begins from the height reached so far.
            val animator = ObjectAnimator.ofInt(view, HeightProperty(), view.height, height)
            animator.duration = 150
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }
    }

    /**
     * This lets ObjectAnimator drive layoutParams.height as an int property named height.
     */
    class HeightProperty : Property<View, Int>(Int::class.javaPrimitiveType, "height") {
        override fun set(view: View, value: Int) {
            view.layoutParams.height = value
            // Setting layoutParams back onto the view requests a new layout; changing the height
            // field alone would not show on screen.
            view.layoutParams = view.layoutParams
        }


        override fun get(view: View) = view.height
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: CardReportBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.card_report,
                parent,
                false
        )
        return ItemViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The reports are copied into the adapter's own list, so later changes to the caller's list do
     * not show up here, and every row is redrawn.
     */
    fun setItems(items: List<Report>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

}
