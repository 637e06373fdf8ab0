/*
 * Builds a report filter form that binds one Filter.Report to the layout, fills a result dropdown
 * from ResultViewModel and opens a Persian date picker for each of four date bounds. Each picker
 * is built once in onViewCreated, seeded from its filter string or from today when that string is
 * empty, and writes the chosen date back into the same filter object. A progress view shows while
 * the result list loads and hides on a response or an error. A host reads the edited values
 * through getFilter, which works only after onCreateView has run.
 */
package ir.elteto.ava.mainBackFrags

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog

import ir.elteto.ava.R
import ir.elteto.ava.customized.DTM
import ir.elteto.ava.databinding.FragFilterReportsBinding
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.Filter
import ir.elteto.ava.models.Result
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.ui.DateUI
import ir.elteto.ava.persiandate.PersianDate
import ir.elteto.ava.viewModels.ResultViewModel

import retrofit2.Response

class ReportsFilterFrag : Fragment() {

    /**
     * Each calendar field holds the date its picker opened with; the picker's listener changes it
     * in place and then formats it into the filter.
     */
    private lateinit var calendarResultTo: PersianDate
    private lateinit var calendarResultFrom: PersianDate
    private lateinit var calendarTrackTo: PersianDate
    private lateinit var calendarTrackFrom: PersianDate
    private lateinit var binding: FragFilterReportsBinding
    /**
     * Kept on the fragment rather than the view, so values chosen earlier are bound again when
     * onCreateView inflates a new binding.
     */
    private var filter = Filter.Report()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.frag_filter_reports, container, false)
        binding.filter = filter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The listener passed to getAll drives the progress include; a null list leaves the
        // dropdown unchanged.
        ViewModelProvider(this).get(ResultViewModel::class.java).getAll(viewLifecycleOwner, requestListener()).observe(viewLifecycleOwner, Observer {
            if (null != it) {
                // Copied so the inserted blank entry does not touch the observed list; click
                // positions index the adapter's (possibly filtered) copy of it.
                val results = it.toMutableList()
                // empty entry shown at the top of the list
                results.add(0, Result())
                val adapter = ArrayAdapter<Result>(requireContext(), android.R.layout.simple_list_item_1, results)
                (binding.tilResult.editText as? AutoCompleteTextView)?.apply {
                    setAdapter(adapter)
                    // Choosing the blank top entry stores the id of a default Result().
                    onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                        binding.filter!!.resultId = adapter.getItem(i)!!.id
                    }
                }
            }
        })

        // Each dialog is built once per view, so its start date is the filter's value at this
        // moment, for example a trackDateFrom kept from before the view was recreated.
        val dpTrackFrom = getCalendarTrackFrom()

        binding.etTrackFrom.setOnClickListener {
            // Each picker gets its own tag so that the child fragment manager keeps the four
            // dialogs apart.
            showDatePicker(dpTrackFrom, "dateTrackFrom")
        }

        val dpTrackTo = getCalendarTrackTo()

        binding.etTrackTo.setOnClickListener {
            showDatePicker(dpTrackTo, "datePickerTrackTo")
        }

        val dpResultFrom = getCalendarResultFrom()

        binding.etResultFrom.setOnClickListener {
            showDatePicker(dpResultFrom, "datePickerResultFrom")
        }

        val dpResultTo = getCalendarResultTo()

        binding.etResultTo.setOnClickListener {
            showDatePicker(dpResultTo, "datePickerResultTo")
        }

    }

    /**
     * Returns the same object as the filter field and throws if called before onCreateView has set
     * binding.
     */
    fun getFilter(): Filter.Report {
        return binding.filter!!
    }

    private fun showDatePicker(datePickerDialog: DatePickerDialog, tag: String) {
        // Stops a second tap from showing a dialog instance that is already added, because the
        // fragment manager rejects adding one fragment twice.
        if (!datePickerDialog.isVisible && !datePickerDialog.isAdded)
            datePickerDialog.show(childFragmentManager, tag)
    }

    private fun requestListener(): RequestListener = object : RequestListener {
        override fun onRequest(page: Int) {
            // The page number is ignored; any request just shows the progress view.
            binding.includeProgressResult.visibility = View.VISIBLE
        }

        override fun onResponse(response: Response<ServerResponse>) {
            binding.includeProgressResult.visibility = View.GONE
        }

        override fun onError(t: Throwable) {
            binding.includeProgressResult.visibility = View.GONE
        }

    }

    private fun getCalendarTrackFrom(): DatePickerDialog {

        // An empty trackDateFrom starts the picker at today; otherwise the stored string is read
        // with the pattern yyyy-MM-dd.
        calendarTrackFrom = if (TextUtils.isEmpty(binding.filter!!.trackDateFrom)) {
            PersianDate()
        } else {
            PersianDate(DTM.getTime(binding.filter!!.trackDateFrom, "yyyy-MM-dd"))
        }

        val datePickerDialog: DatePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarTrackFrom.jYear = year
            // The picker counts months from zero and PersianDate from one: jMonth 1 is passed in
            // as 0, and a returned monthOfYear of 0 is stored back as 1.
            calendarTrackFrom.jMonth = monthOfYear + 1
            calendarTrackFrom.jDay = dayOfMonth
            // Writing to binding.filter also updates the filter field, since both refer to one
            // object.
            binding.filter!!.trackDateFrom = DateUI.getFormattedEnglishDate(calendarTrackFrom.time)
        }, calendarTrackFrom.jYear, calendarTrackFrom.jMonth - 1,
                calendarTrackFrom.jDay)

        return datePickerDialog
    }

    private fun getCalendarTrackTo(): DatePickerDialog {

        // Uses the same seeding and month shift as getCalendarTrackFrom, but for trackDateTo.
        calendarTrackTo = if (TextUtils.isEmpty(binding.filter!!.trackDateTo)) {
            PersianDate()
        } else {
            PersianDate(DTM.getTime(binding.filter!!.trackDateTo, "yyyy-MM-dd"))
        }

        val datePickerDialog: DatePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarTrackTo.jYear = year
            calendarTrackTo.jMonth = monthOfYear + 1
            calendarTrackTo.jDay = dayOfMonth
            binding.filter!!.trackDateTo = DateUI.getFormattedEnglishDate(calendarTrackTo.time)
        }, calendarTrackTo.jYear, calendarTrackTo.jMonth - 1,
                calendarTrackTo.jDay)

        return datePickerDialog
    }

    private fun getCalendarResultFrom(): DatePickerDialog {

        // Uses the same seeding and month shift as getCalendarTrackFrom, but for resultDateFrom.
        calendarResultFrom = if (TextUtils.isEmpty(binding.filter!!.resultDateFrom)) {
            PersianDate()
        } else {
            PersianDate(DTM.getTime(binding.filter!!.resultDateFrom, "yyyy-MM-dd"))
        }

        val datePickerDialog: DatePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarResultFrom.jYear = year
            calendarResultFrom.jMonth = monthOfYear + 1
            calendarResultFrom.jDay = dayOfMonth
            binding.filter!!.resultDateFrom = DateUI.getFormattedEnglishDate(calendarResultFrom.time)
        }, calendarResultFrom.jYear, calendarResultFrom.jMonth - 1,
                calendarResultFrom.jDay)

        return datePickerDialog
    }

    private fun getCalendarResultTo(): DatePickerDialog {

        // Uses the same seeding and month shift as getCalendarTrackFrom, but for resultDateTo.
        calendarResultTo = if (TextUtils.isEmpty(binding.filter!!.resultDateTo)) {
            PersianDate()
        } else {
            PersianDate(DTM.getTime(binding.filter!!.resultDateTo, "yyyy-MM-dd"))
        }

        val datePickerDialog: DatePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            calendarResultTo.jYear = year
            calendarResultTo.jMonth = monthOfYear + 1
            calendarResultTo.jDay = dayOfMonth
            binding.filter!!.resultDateTo = DateUI.getFormattedEnglishDate(calendarResultTo.time)
        }, calendarResultTo.jYear, calendarResultTo.jMonth - 1,
                calendarResultTo.jDay)

        return datePickerDialog
    }
}
