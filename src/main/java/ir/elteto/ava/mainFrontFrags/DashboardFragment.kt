/*
 * Shows a dashboard of four totals and a pie chart, all filled from one server request that
 * pull-to-refresh can repeat. onViewCreated sets up the refresh gesture and the pie chart's look,
 * then starts the request through DashboardActions with the shared requestListener. On a
 * successful reply, the listener converts the body's data into DashboardInfo and hands it to
 * prepareUI, which animates the counters and fills the chart. On an error, the listener stops the
 * spinner and passes the error to REH along with a retry.
 */
package ir.elteto.ava.mainFrontFrags

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import ir.elteto.ava.R
import ir.elteto.ava.customized.OU
import ir.elteto.ava.customized.REH
import ir.elteto.ava.customized.RU
import ir.elteto.ava.customized.setRefresh
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.DashboardInfo
import ir.elteto.ava.models.Report
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.DashboardActions
import ir.elteto.ava.models.ui.DateUI
import retrofit2.Response

class DashboardFragment : Fragment()
{
    /**
     * Every request reuses this one listener. Replies can arrive after the view is destroyed,
     * which is why the response and error paths check the view first.
     */
    private val requestListener: RequestListener =  object : RequestListener
    {
        override fun onRequest(page: Int) {
            // Only page 1 turns the spinner on. Any other page number leaves the spinner as it is.
            if (page == 1)
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setRefresh(true)
        }

        override fun onResponse(response: Response<ServerResponse>) {
            // A reply that arrives after the view is gone has nothing to show.
            view ?: return
            // A failed or bodiless reply skips the UI update but still reaches the spinner reset
            // below.
            if (response.isSuccessful && response.body() != null) {
                val resp = response.body()!!
                val dashboardInfo = OU.castToObject(resp.data, DashboardInfo::class.java)
                prepareUI(dashboardInfo)
            }
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setRefresh(false)
        }

        override fun onError(t: Throwable) {
            view ?: return
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setRefresh(false)
            // REH gets the error and the view. The lambda lets it re-run the same request.
            REH.handleTimeout(t, requireView()){ getDashboardInfo() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pulling down repeats the whole request. The listener's callbacks switch the spinner on
        // and off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).setOnRefreshListener { getDashboardInfo() }
        // Styling is applied once, before any data arrives, so populatePieChart only has to set
        // data and animate.
        initPieChart()
        getDashboardInfo()
    }

    private fun getDashboardInfo()
    {
        DashboardActions.get(requestListener)
    }

    private fun prepareUI(dashboardInfo: DashboardInfo)
    {
        requireView().findViewById<TextView>(R.id.tvUsersCount).updateValue(dashboardInfo.usersCount)
        requireView().findViewById<TextView>(R.id.tvCompaniesCount).updateValue(dashboardInfo.companiesCount)
        requireView().findViewById<TextView>(R.id.tvProductsCount).updateValue(dashboardInfo.productsCount)
        requireView().findViewById<TextView>(R.id.tvGroupsCount).updateValue(dashboardInfo.groupsCount)
        populatePieChart(dashboardInfo.userResultChart)
    }

    private fun initPieChart()
    {
        // Slices are drawn from percentages of the total, so the value formatter in
        // populatePieChart has to turn them back into counts.
        requireView().findViewById<PieChart>(R.id.chart).setUsePercentValues(true)
        with(requireView().findViewById<PieChart>(R.id.chart).description)
        {
            isEnabled = false
        }

        requireView().findViewById<PieChart>(R.id.chart).setExtraOffsets(5f, 10f, 5f, 5f)

        requireView().findViewById<PieChart>(R.id.chart).dragDecelerationFrictionCoef = 0.95f

        requireView().findViewById<PieChart>(R.id.chart).setCenterTextTypeface(RU.getFont(R.font.app_font_normal))
        requireView().findViewById<PieChart>(R.id.chart).centerText = generateCenterSpannableText()

        requireView().findViewById<PieChart>(R.id.chart).isDrawHoleEnabled = true
        requireView().findViewById<PieChart>(R.id.chart).setHoleColor(Color.WHITE)

        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleAlpha(110)

        // The hole radius (48) and the transparent circle radius (51) are both percentages of the
        // pie radius. The 3-point gap shows as a faint ring around the hole.
        requireView().findViewById<PieChart>(R.id.chart).holeRadius = 48f
        requireView().findViewById<PieChart>(R.id.chart).transparentCircleRadius = 51f

        requireView().findViewById<PieChart>(R.id.chart).setDrawCenterText(true)

        requireView().findViewById<PieChart>(R.id.chart).rotationAngle = 0F
        // enable rotation of the chart by touch
        requireView().findViewById<PieChart>(R.id.chart).isRotationEnabled = true
        requireView().findViewById<PieChart>(R.id.chart).isHighlightPerTapEnabled = true

        with(requireView().findViewById<PieChart>(R.id.chart).legend)
        {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            orientation = Legend.LegendOrientation.VERTICAL
            typeface = RU.getFont(R.font.app_font_normal)
        }
        
        // Slice names are not drawn on the slices; they appear only in the legend.
        requireView().findViewById<PieChart>(R.id.chart).setDrawEntryLabels(false)
    }

    private fun populatePieChart(reports: List<Report>)
    {
        // The total is captured by the formatter below. For example, counts 30 and 10 give 40.
        var totalVisits = 0
        for (i in reports.indices)
            totalVisits += reports[i].tracksCount

        val entries = ArrayList<PieEntry>()
        for (i in reports.indices)
            // Each report's tracksCount sets its slice size and its resultName sets the legend
            // label. Entries and colors are built in the same index order as reports, so colour i
            // matches slice i.
            entries.add(PieEntry(reports[i].tracksCount.toFloat(), reports[i].resultName))

        val dataSet = PieDataSet(entries, "")

        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 6f
        dataSet.valueTypeface = RU.getFont(R.font.app_font_normal)

        val colors = ArrayList<Int>()
        for (i in reports.indices)
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
            // stops the chart from being filled.
            colors.add(Color.parseColor(reports[i].color))

        dataSet.colors = colors

        val data = PieData(dataSet)
        data.setValueFormatter(object : ValueFormatter()
        {
            override fun getFormattedValue(value: Float): String {
                // Reverses the percentage display. With counts 30 and 10, the first slice's value
                // 75 becomes 75 * 40 / 100 = 30. toInt truncates toward zero.
                return ((value * totalVisits / 100).toInt()).toString()
            }
        })
        data.setValueTextSize(10f)
        data.setValueTextColor(RU.getColor(R.color.textColorPrimary))
        data.setValueTypeface(RU.getFont(R.font.app_font_normal))

        requireView().findViewById<PieChart>(R.id.chart).data = data
        requireView().findViewById<PieChart>(R.id.chart).visibility = View.VISIBLE
        // The slices grow in over CHARTS_ANIMATION_DURATION milliseconds.
        requireView().findViewById<PieChart>(R.id.chart).animateY(CHARTS_ANIMATION_DURATION, Easing.EaseInOutQuad)
        // undo all highlights
        requireView().findViewById<PieChart>(R.id.chart).highlightValues(null)
        requireView().findViewById<PieChart>(R.id.chart).invalidate()
    }

    /**
     * Draws one line series from the map in its iteration order. The i-th key becomes the label at
     * x = i and the i-th value becomes y. For example, three entries plot at x 0, 1 and 2.
     */
    private fun populateLineChart(map: Map<String, Int>)
    {
        with(requireView().findViewById<LineChart>(R.id.lineChart).xAxis)
        {
            position = XAxis.XAxisPosition.BOTTOM
            typeface = RU.getFont(R.font.app_font_normal)
            setDrawGridLines(false)
            setDrawAxisLine(true)

            // Forces exactly map.size labels so that each point gets one. The formatter maps each
            // label position back to an index into the keys.
            setLabelCount(map.size, true)
            granularity = 1F
            valueFormatter = object : ValueFormatter()
            {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String
                {
                    // value.toInt() truncates the axis position to pick a key. The key list is
                    // rebuilt on every label request.
                    return DateUI.getMonthDayPersianDate(map.keys.toList()[value.toInt()])
                }
            }
            isGranularityEnabled = false
            labelRotationAngle = -90f
        }

        val graphData: MutableList<Entry> = mutableListOf()
        for (i in 0 until map.size)
            // The values are read in the same order as the keys above, so point i pairs with label
            // i.
            graphData.add(Entry(i.toFloat(), map.values.toIntArray()[i].toFloat()))

        val toChart = LineDataSet(graphData, "تعداد ورودی در روز")
        with(toChart)
        {
            lineWidth = 2F
            circleRadius = 3F
            color = RU.getColor(R.color.colorPrimary)
            setCircleColor(RU.getColor(R.color.colorPrimary))
            fillColor = RU.getColor(R.color.colorPrimary)
            fillAlpha = 100
            setDrawCircleHole(false)
            setDrawValues(false)
            valueTypeface = RU.getFont(R.font.app_font_normal)
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }

        val toChartDataSet = ArrayList<LineDataSet>()
        toChartDataSet.add(toChart)

        requireView().findViewById<LineChart>(R.id.lineChart).data = LineData(toChartDataSet)
        requireView().findViewById<LineChart>(R.id.lineChart).animateY(CHARTS_ANIMATION_DURATION)
        requireView().findViewById<LineChart>(R.id.lineChart).invalidate()
    }

    /**
     * Builds the text shown in the pie chart's hole. The spans cover indices 6 and 7 (the end
     * index 8 is exclusive), enlarging them 1.3 times and making them bold.
     */
    private fun generateCenterSpannableText(): SpannableString {
        val retVal = SpannableString("نتایج سی روز گذشته")

        retVal.setSpan(RelativeSizeSpan(1.3f), 6, 8, 0)
        retVal.setSpan(StyleSpan(Typeface.BOLD), 6, 8, 0)

        return retVal
    }

    /**
     * Counts the label up from 0 to the given value over 300 ms, showing each intermediate
     * integer. For example, 50 climbs 0, 1, … 50. Each refresh starts a new animator from 0, and a
     * negative value counts down.
     */
    private fun TextView.updateValue(to: Int)
    {
        ValueAnimator.ofInt(0, to).apply{
            duration = 300
            addUpdateListener{ text = it.animatedValue.toString() }
            start()
        }
    }

    companion object
    {
        // Milliseconds, passed to animateY for both charts.
        private const val CHARTS_ANIMATION_DURATION = 500
    }
}
