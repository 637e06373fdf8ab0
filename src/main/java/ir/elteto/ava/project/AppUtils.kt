/*
 * Holds app-wide values: an authority string read from resources when the object first loads, plus
 * two store page links.
 */
package ir.elteto.ava.project

import ir.elteto.ava.R
import ir.elteto.ava.customized.RU

object AppUtils {

    val APP_AUTHORITY = RU.getString(R.string.app_authority)
    const val APP_LINK_IN_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=ir.elteto.ava"
    const val APP_LINK_IN_CAFE_BAZAAR = "https://cafebazaar.ir/app/ir.elteto.ava"
}
