/*
 * Turns a timestamp into a short Persian label relative to now. Earlier today it gives minutes or
 * hours ago, then yesterday, then a day count back to six days before today, and otherwise a
 * Persian calendar date whose pattern depends on whether the year is the current Persian year. Day
 * boundaries come from midnight in the default time zone.
 */
package ir.elteto.ava.customized

import android.text.format.DateUtils
import ir.elteto.ava.persiandate.PersianDate
import ir.elteto.ava.persiandate.PersianDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object RelativeDate {
    private val thisYearDateFormat = PersianDateFormat("m/d")
    private val lastYearDateFormat = PersianDateFormat("Y/m/d")
    private const val ONE_SEC_IN_MILLIS = 1000
    private const val ONE_MINUTE_IN_MILLIS = 60 * ONE_SEC_IN_MILLIS
    private const val ONE_HOUR_IN_MILLIS = 60 * ONE_MINUTE_IN_MILLIS
    private const val ONE_DAY_IN_MILLIS = 24 * ONE_HOUR_IN_MILLIS
    fun getRelativeDate(millis: Long): String {
        // Starts as the now label, which is returned for a time earlier today under a minute ago,
        // or later today within a minute.
        var result = NOW
        val now = Date()
        // Positive for past times. Integer division truncates, so a time 90 seconds ago becomes 1
        // minute and 119 minutes ago becomes 1 hour.
        val diffMillis = now.time - millis

        // start basic check
        if (diffMillis >= 0) {
            // basic check of date is today
            if (DateUtils.isToday(millis)) {
                // date is today
                if (diffMillis >= ONE_MINUTE_IN_MILLIS) {
                    // date is past
                    result = if (diffMillis < ONE_HOUR_IN_MILLIS) {
                        // date is some minutes past
                        String.format(Locale.US, minuteFormat, diffMillis / ONE_MINUTE_IN_MILLIS)
                    } else {
                        // date is some hour past
                        String.format(Locale.US, hourFormat, diffMillis / ONE_HOUR_IN_MILLIS)
                    }
                }
            } else if (isYesterday(millis)) {
                result = "دیروز"
            } else if (isInThisWeek(millis)) {
                // Subtracting today's elapsed time counts whole days before today's midnight, then
                // one is added. At 10:00, a time three days ago at 15:00 gives 67h minus 10h,
                // which is 2 full days, so the label is 3.
                val diffPastDays = (diffMillis - getTodayElapsedTimeFromMidnight()) / ONE_DAY_IN_MILLIS
                result = String.format(Locale.US, dayFormat, diffPastDays + 1)
            } else {
                if (isInThisYear(millis)) {
                    // Which pattern applies depends only on whether the Persian year matches the
                    // current one.
                    result = thisYearDateFormat.format(PersianDate(millis))
                } else {
                    result = lastYearDateFormat.format(PersianDate(millis))
                }
            }
        } else {
            // start future date checking
            result = if (DateUtils.isToday(millis)) {
                // future date is today
                if (abs(diffMillis) < ONE_MINUTE_IN_MILLIS) {
                    // future date is now
                    "اکنون"
                } else {
                    // future date is some minutes later from now
                    "is for after this minute"
                }
            } else {
                // future date is other days
                "فردا"
            }
        }
        return result
    }

    /*********************************************************************************
     * $ PRIVATE METHODS                                                           *
     */
    private fun isYesterday(millis: Long): Boolean {
        val now = Date()
        val diffMillis = now.time - millis
        var result = false
        if (diffMillis > 0) {
            val cal = Calendar.getInstance(TimeZone.getDefault())
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            val midnight = cal.timeInMillis
            // now.time - midnight + one day is the span from yesterday's midnight to now. At
            // 08:00, a time 20 hours ago passes because 20h < 8h + 24h and it falls before today's
            // midnight.
            result = millis < midnight && diffMillis < now.time - midnight + ONE_DAY_IN_MILLIS
        }
        return result
    }

    private fun isInThisWeek(millis: Long): Boolean {
        val now = Date()
        val diffMillis = now.time - millis
        var result = false
        if (diffMillis > 0) {
            val cal = Calendar.getInstance(TimeZone.getDefault())
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            // Accepts times after midnight six days before today. The caller reaches this only
            // after today and yesterday are excluded, so it covers labels 2 through 6.
            result = diffMillis < now.time - cal.timeInMillis + 6 * ONE_DAY_IN_MILLIS
        }
        return result
    }

    private fun isInThisYear(millis: Long): Boolean {
        val today = PersianDate()
        val given = PersianDate(millis)
        // Compares Persian-calendar years, so the cut-off is the Persian new year rather than
        // January 1.
        return today.jYear == given.jYear
    }

    private fun getTodayElapsedTimeFromMidnight(): Long {
        val now = Date()
        val cal = Calendar.getInstance(TimeZone.getDefault())
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        return now.time - cal.timeInMillis
    }
    private const val NOW = "اکنون"
    private const val minuteFormat = "%d دقیقه قبل"
    private const val hourFormat = "%d ساعت قبل"
    private const val dayFormat = "%d روز قبل"
}
