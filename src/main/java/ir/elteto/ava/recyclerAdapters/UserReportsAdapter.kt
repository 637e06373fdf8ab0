/*
 * Shows a list of UserReport objects in a RecyclerView, inflating one card_user_report
 * data-binding card per row. setItems replaces the adapter's own list and redraws every row. Each
 * time a row is bound, the adapter first fills in the percent of every nested report as its share
 * of the user's total tracks. It then hands the whole UserReport to the binding.
 */
package ir.elteto.ava.recyclerAdapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.elteto.ava.R
import ir.elteto.ava.databinding.CardUserReportBinding
import ir.elteto.ava.models.UserReport
import kotlin.math.roundToInt

class UserReportsAdapter(private val context: Context) : RecyclerView.Adapter<UserReportsAdapter.ItemViewHolder>() {

    val items = ArrayList<UserReport>()

    /**
     * The id is just the position, so a row's id changes whenever the list is reordered or
     * replaced.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount() = items.size

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    fun setItems(items: List<UserReport>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            DataBindingUtil.inflate<CardUserReportBinding>(
                LayoutInflater.from(context),
                R.layout.card_user_report,
                parent,
                false
            )
        )


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    inner class ItemViewHolder(private val binding: CardUserReportBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Writes percent into the report objects themselves, so the values are recomputed on every
         * bind.
         */
        fun onBind(userReport: UserReport) {
            for (report in userReport.reports) {
                // A null or empty resultName counts as no result and shows 0 percent.
                if (TextUtils.isEmpty(report.resultName)) {
                    report.percent = 0.00
                } else {
                    // share of the user's tracks in percent, rounded to two decimals
                    val percent = (10000.0 * report.tracksCount / userReport.tracksCount) * 0.01
                    // Rounds to two decimals. For example, 3 of 7 tracks gives 42.857…, times 100
                    // is 4285.7…, which rounds to 4286 and becomes 42.86.
                    report.percent = (percent * 100).roundToInt() / 100.0
                }
            }

            // Assigned after the loop so the layout reads the percents just computed.
            binding.userReport = userReport
        }
    }
}
