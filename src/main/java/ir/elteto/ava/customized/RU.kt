/*
 * Resolves strings, arrays, dimensions, fonts, colors and drawables through the application
 * context, so callers need no Context of their own.
 */
package ir.elteto.ava.customized

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import ir.elteto.ava.App

object RU {

    @JvmStatic
    fun getString(id: Int): String {
        return App.context.resources.getString(id)
    }

    @JvmStatic
    fun getString(id: Int, vararg formatArgs: Any?): String {
        return App.context.resources.getString(id, *formatArgs)
    }

    @JvmStatic
    fun getStringArray(id: Int): Array<String> {
        return App.context.resources.getStringArray(id)
    }

    @JvmStatic
    fun getIntArray(id: Int): IntArray {
        return App.context.resources.getIntArray(id)
    }

    @JvmStatic
    fun getIdArray(id: Int): IntArray {
        // The typed array is copied into a plain IntArray so it can be recycled before returning,
        // and an entry that is not a resource reference becomes 0.
        val array = App.context.resources.obtainTypedArray(id)
        val idArray = IntArray(array.length())
        for (i in 0 until array.length()) {
            idArray[i] = array.getResourceId(i, 0)
        }
        array.recycle()
        return idArray
    }

    fun getDimension(id: Int): Float {
        return App.context.getResources().getDimension(id)
    }

    @JvmStatic
    fun getFont(id: Int): Typeface? {
        return ResourcesCompat.getFont(App.context, id)
    }

    @JvmStatic
    fun getColor(id: Int): Int {
        return ContextCompat.getColor(App.context, id)
    }

    @JvmStatic
    fun getDrawable(drawableId: Int): Drawable? {
        return ContextCompat.getDrawable(App.context, drawableId)
    }

    @JvmStatic
    fun getDrawableCompat(drawableId: Int): Drawable? {
        return VectorDrawableCompat.create(App.context.resources, drawableId, App.context.theme)
    }

    @JvmStatic
    fun getDrawable(id: Int, color: Int): Drawable? {
        // mutate gives this drawable its own state, so the filter does not tint other drawables
        // loaded from the same resource.
        val drawable = getDrawable(id)?.mutate()
        // The color argument is a color resource id, resolved through getColor. SRC_IN keeps the
        // drawable's alpha shape and replaces its colors with that one.
        drawable?.colorFilter = PorterDuffColorFilter(getColor(color), PorterDuff.Mode.SRC_IN)
        return drawable
    }

    @JvmStatic
    fun getDrawable(id: Int, color: String): Drawable? {
        val drawable = getDrawable(id)?.mutate()
        // The string is parsed by Color.parseColor, which throws IllegalArgumentException for an
        // unknown format.
        drawable?.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        return drawable
    }
}
