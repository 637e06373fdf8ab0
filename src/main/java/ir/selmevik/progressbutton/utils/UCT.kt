package ir.selmevik.progressbutton.utils

import android.content.res.Resources

/**
 * Stand-in for the progress button library's unit helper, same as the app's customized/UCT.
 */
object UCT {

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).toInt()
    }
}
