/*
 * Converts between dp and px using the system density, and parses strings to ints with a zero
 * default for empty input.
 */
package ir.elteto.ava.customized

import android.content.res.Resources
import android.text.TextUtils

object UCT {

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // The result is truncated toward zero. For example, at density 2.75, 10 dp gives 27.5,
        // which becomes 27 px; converting 27 px back gives 9 dp.
        return (dp * displayMetrics.density).toInt()
    }

    @JvmStatic
    fun dpToPx(dp: Float): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        return dp * displayMetrics.density
    }

    @JvmStatic
    fun pxToDp(px: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (px / displayMetrics.density).toInt()
    }

    @JvmStatic
    fun pxToDp(px: Float): Float {
        val displayMetrics = Resources.getSystem().displayMetrics
        return px / displayMetrics.density
    }

    /**
     * Empty input gives 0. Non-numeric, spaced or out-of-range input makes Integer.valueOf throw
     * NumberFormatException.
     */
    @JvmStatic
    fun strToInt(s: String): Int {
        return if (TextUtils.isEmpty(s)) {
            0
        } else Integer.valueOf(s)
    }

}
