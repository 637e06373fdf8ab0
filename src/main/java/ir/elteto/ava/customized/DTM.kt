/*
 * Parses date-time strings into epoch milliseconds and hands them to RelativeDate.
 */
package ir.elteto.ava.customized

import java.text.SimpleDateFormat
import java.util.Locale

object DTM {

    const val formalDateTimeFormat = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun getTime(formattedDate: String, pattern: String = formalDateTimeFormat): Long {

        // Locale.US keeps parsing independent of the device locale.
        val sdf = SimpleDateFormat(pattern, Locale.US)

        // Unparseable input makes parse throw; 0L covers only a null result.
        return sdf.parse(formattedDate)?.time ?: 0L
    }


    @JvmStatic
    fun getPersianRelative(date: String): String = RelativeDate.getRelativeDate(getTime(date))
}
