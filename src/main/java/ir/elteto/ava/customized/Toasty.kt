/*
 * Shows a toast with a custom layout, inflated with App.context so no Activity is needed. The text
 * view gets the app's normal font and the requested duration. With @JvmOverloads, Java callers
 * also get a one-argument form that defaults to LENGTH_LONG.
 */
package ir.elteto.ava.customized

import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import ir.elteto.ava.App
import ir.elteto.ava.R

object Toasty {

    @JvmStatic
    @JvmOverloads
    fun makeText(text: CharSequence, duration: Int = Toast.LENGTH_LONG) {
        val context = App.context
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with a null root, so the XML root's layout params are not
        // resolved against any parent.
        val layout = inflater.inflate(R.layout.layout_my_toast, null)
        val tvMsg = layout.findViewById<TextView>(R.id.tv_text)
        tvMsg.typeface = RU.getFont(R.font.app_font_normal)
        tvMsg.text = text
        val toast = Toast(context)
        toast.duration = duration
        toast.view = layout
        toast.show()
    }

    @JvmStatic
    @JvmOverloads
    fun makeText(text: Int, duration: Int = Toast.LENGTH_LONG) {
        val context = App.context
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.layout_my_toast, null)
        val tvMsg = layout.findViewById<TextView>(R.id.tv_text)
        tvMsg.typeface = RU.getFont(R.font.app_font_normal)
        // setText(Int) treats the value as a string resource id, not as a number to print.
        tvMsg.setText(text)
        val toast = Toast(context)
        toast.duration = duration
        toast.view = layout
        toast.show()
    }
}
