/*
 * Builds IconicsDrawable instances on the application context with a color resource, and
 * optionally a size in dp, from either an Int passed through RU.getString or an IIcon object.
 */
package ir.elteto.ava.customized

import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.typeface.IIcon
import ir.elteto.ava.App

object Iconics {
    /**
     * The Int icon is handed to RU.getString and its result goes to icon().
     */
    @JvmStatic
    fun getIcon(icon: Int, color: Int): IconicsDrawable =
            IconicsDrawable(App.context)
                    .icon(RU.getString(icon))
                    .color(IconicsColor.colorRes(color))

    @JvmStatic
    fun getIcon(icon: Int, color: Int, size: Int): IconicsDrawable =
            IconicsDrawable(App.context)
                    .icon(RU.getString(icon))
                    .color(IconicsColor.colorRes(color))
                    .size(IconicsSize.dp(size))

    /**
     * A null icon throws NullPointerException at the !! assertion.
     */
    @JvmStatic
    fun getIcon(icon: IIcon?, color: Int): IconicsDrawable =
            IconicsDrawable(App.context)
                    .icon(icon!!)
                    .color(IconicsColor.colorRes(color))

    @JvmStatic
    fun getIcon(icon: IIcon?, color: Int, size: Int): IconicsDrawable =
            IconicsDrawable(App.context)
                    .icon(icon!!)
                    .color(IconicsColor.colorRes(color))
                    .size(IconicsSize.dp(size))
}
