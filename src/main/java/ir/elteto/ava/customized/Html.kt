/*
 * Parses an HTML string into a Spanned, passing FROM_HTML_MODE_LEGACY on Android N and later and
 * using the one-argument form earlier.
 */
package ir.elteto.ava.customized

import android.os.Build
import android.text.Spanned

object Html {
    @Suppress("Deprecation")
    @JvmStatic
    fun fromHtml(string: String): Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                android.text.Html.fromHtml(string, android.text.Html.FROM_HTML_MODE_LEGACY)
            else android.text.Html.fromHtml(string)
}
