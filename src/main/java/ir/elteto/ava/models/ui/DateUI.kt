/*
 * Binding adapters and helpers that turn dates into Persian calendar text through PersianDate and
 * PersianDateFormat, plus one helper that formats epoch milliseconds as a Gregorian yyyy-MM-dd
 * string. The bound setters write straight into a TextView, while the helpers return strings for
 * callers. Gregorian date strings go through DTM.getTime with GREGORIAN_DATE_PATTERN before
 * conversion.
 */
package ir.elteto.ava.models.ui

import android.text.TextUtils
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ir.elteto.ava.customized.DTM
import ir.elteto.ava.persiandate.PersianDate
import ir.elteto.ava.persiandate.PersianDateFormat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUI {
    const val GREGORIAN_DATE_PATTERN = "yyyy-MM-dd"
    const val JALALI_DATE_PATTERN = "Y/m/d"

    /**
     * An empty or null string skips the update, so the view keeps whatever text it already had.
     */
    @JvmStatic
    @BindingAdapter("simpleDate")
    fun setSimpleDate(textView:TextView, date:String?){

        if(!TextUtils.isEmpty(date)) {
            val pDate = PersianDate(date)
            val fmt = PersianDateFormat("j F Y")
            textView.text = fmt.format(pDate)
        }
    }
    /**
     * Overload of the same attribute for a Long value, which data binding picks when the bound
     * expression is a Long; unlike the String version, it does no empty check.
     */
    @JvmStatic
    @BindingAdapter("simpleDate")
    fun setSimpleDate(textView: TextView, date: Long) {
        val pDate = PersianDate(date)
        val fmt = PersianDateFormat("j F Y")
        textView.text = fmt.format(pDate)
    }
    @JvmStatic
    @BindingAdapter("simpleDateTime")
    fun setSimpleDateTime(textView: TextView, date: Long) {
        val pDate = PersianDate(date)
        val fmt = PersianDateFormat("Y/m/d - H:i")
        textView.text = fmt.format(pDate)
    }

    @JvmStatic
    @BindingAdapter("simpleDateTime")
    fun setSimpleDateTime(textView: TextView, date: String) {
        val pDate = PersianDate(date)
        val fmt = PersianDateFormat("Y/m/d - H:i")
        textView.text = fmt.format(pDate)
    }

    @JvmStatic
    @BindingAdapter("relativeDate")
    fun setRelativeDate(textView: TextView, date: String) {
        textView.text = DTM.getPersianRelative(date)
    }

    /**
     * Empty input returns an empty string without parsing. Otherwise the text is parsed as
     * yyyy-MM-dd into milliseconds, wrapped in a Date and formatted with JALALI_DATE_PATTERN.
     */
    @JvmStatic
    fun getFormattedPersianDate(formattedDate: String):String {
        if (TextUtils.isEmpty(formattedDate)) {
            return ""
        }
        val time = DTM.getTime(formattedDate, GREGORIAN_DATE_PATTERN)
        val pDate = PersianDate(Date(time))
        val fmt = PersianDateFormat(JALALI_DATE_PATTERN)
        return fmt.format(pDate)
    }

    /**
     * Follows the same path as getFormattedPersianDate, but the m/d pattern keeps only the month
     * and day.
     */
    @JvmStatic
    fun getMonthDayPersianDate(formattedDate: String): String {
        if (TextUtils.isEmpty(formattedDate)) {
            return ""
        }
        val time = DTM.getTime(formattedDate, GREGORIAN_DATE_PATTERN)
        val pDate = PersianDate(Date(time))
        val fmt = PersianDateFormat("m/d")
        return fmt.format(pDate)
    }

    @JvmStatic
    fun getFormattedEnglishDate(millis: Long): String {
        // Zero milliseconds counts as no date and gives an empty string. Locale.US fixes the
        // output so it does not depend on the device's locale.
        return if (millis == 0L) "" else SimpleDateFormat(GREGORIAN_DATE_PATTERN, Locale.US).format(Date(millis))
    }

}
