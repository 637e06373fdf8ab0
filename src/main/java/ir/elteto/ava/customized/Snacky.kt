/*
 * Builds and shows Material snackbars styled for right-to-left text: the message is white and set
 * to RTL text direction, and the action text uses the primary colour. Every method applies the
 * same styling steps before calling show(). The methods that take a Context anchor the snackbar on
 * the view returned by AU.getRoot(context), and they return without showing anything if the
 * context is null. The methods differ in message type (resource id or string), in duration
 * (caller-given or fixed at LENGTH_LONG) and in whether an action is attached.
 */
package ir.elteto.ava.customized

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import ir.elteto.ava.R

object Snacky {

    /**
     * The message is a string resource id. The duration can be a Snackbar LENGTH_ constant or a
     * custom duration in milliseconds.
     */
    @JvmStatic
    fun makeSnackbar(context: Context?, message: Int, duration: Int) {
        if (context == null) return
        val snackbar = Snackbar.make(AU.getRoot(context), message, duration)
        val snackbarView = snackbar.view

        // R.id.snackbar_action and R.id.snackbar_text are the Material library's ids for the
        // action button and the message view inside the snackbar layout. The button is styled here
        // even though this method sets no action.
        val tvButton = snackbarView.findViewById<Button>(R.id.snackbar_action)
        tvButton.setTextColor(RU.getColor(R.color.colorPrimary))

        val tvMessage = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        tvMessage.setTextColor(Color.WHITE)
        // Forcing RTL text direction keeps the message's paragraph direction right-to-left, even
        // when the text starts with Latin letters or digits.
        tvMessage.textDirection = View.TEXT_DIRECTION_RTL

        tvButton.typeface = RU.getFont(R.font.app_font_bold)

        //set direct RTL
        ViewCompat.setLayoutDirection(snackbarView, ViewCompat.LAYOUT_DIRECTION_RTL)
        // All styling is done before show(), so the bar appears already styled. The RTL layout
        // direction mirrors the bar, which puts the message on the right and the action on the
        // left.
        snackbar.show()

    }

    /**
     * Same as the overload above, but the duration is fixed at Snackbar.LENGTH_LONG.
     */
    @JvmStatic
    fun makeSnackbar(context: Context?, message: Int) {
        if (context == null) return
        val snackbar = Snackbar.make(AU.getRoot(context), message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view

        val tvButton = snackbarView.findViewById<Button>(R.id.snackbar_action)
        tvButton.setTextColor(RU.getColor(R.color.colorPrimary))

        val tvMessage = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        tvMessage.setTextColor(Color.WHITE)
        tvMessage.textDirection = View.TEXT_DIRECTION_RTL

        tvButton.typeface = RU.getFont(R.font.app_font_bold)

        //set direct RTL
        ViewCompat.setLayoutDirection(snackbarView, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackbar.show()

    }

    /**
     * String-message form of the first overload, with identical styling.
     */
    @JvmStatic
    fun makeSnackbar(context: Context?, message: String, duration: Int) {
        if (context == null) return
        val snackbar = Snackbar.make(AU.getRoot(context), message, duration)
        val snackbarView = snackbar.view

        val tvButton = snackbarView.findViewById<Button>(R.id.snackbar_action)
        tvButton.setTextColor(RU.getColor(R.color.colorPrimary))

        val tvMessage = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        tvMessage.setTextColor(Color.WHITE)
        tvMessage.textDirection = View.TEXT_DIRECTION_RTL

        tvButton.typeface = RU.getFont(R.font.app_font_bold)

        //set direct RTL
        ViewCompat.setLayoutDirection(snackbarView, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackbar.show()

    }



    /**
     * String message with the duration fixed at LENGTH_LONG.
     */
    @JvmStatic
    fun makeSnackbar(context: Context?, message: String) {
        if (context == null) return
        val snackbar = Snackbar.make(AU.getRoot(context), message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view

        val tvButton = snackbarView.findViewById<Button>(R.id.snackbar_action)
        tvButton.setTextColor(RU.getColor(R.color.colorPrimary))

        val tvMessage = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        tvMessage.setTextColor(Color.WHITE)
        tvMessage.textDirection = View.TEXT_DIRECTION_RTL

        tvButton.typeface = RU.getFont(R.font.app_font_bold)

        //set direct RTL
        ViewCompat.setLayoutDirection(snackbarView, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackbar.show()

    }

    /**
     * Attaches a fixed action label whose click dismisses the snackbar. Unlike the makeSnackbar
     * overloads, this method never sets a typeface on the action button.
     */
    @JvmStatic
    fun makeConfirmSnackbar(context: Context?, message: String, duration: Int) {
        if (context == null) return
        val snackbar = Snackbar.make(AU.getRoot(context), message, duration)

        // The listener captures the local snackbar, so it dismisses the same instance it is
        // attached to.
        snackbar.setAction("باشه", object : View.OnClickListener {
            override fun onClick(v: View?) {
                snackbar.dismiss()
            }

        })
        val snackbarView = snackbar.view
        val tvMessage = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        tvMessage.setTextColor(Color.WHITE)
        tvMessage.textDirection = View.TEXT_DIRECTION_RTL

        val tvButton = snackbarView.findViewById<Button>(R.id.snackbar_action)
        tvButton.setTextColor(RU.getColor(R.color.colorPrimary))

        //set direct RTL
        ViewCompat.setLayoutDirection(snackbarView, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackbar.show()

    }

    /**
     * The label and listener come from the caller and go straight to setAction. A null context
     * returns before anything is built, and the action button keeps its default typeface.
     */
    @JvmStatic
    fun makeActionSnackbar(context: Context?, message: String, action: String, duration:Int, listener: View.OnClickListener ) {
        if (context == null) return
        val snackbar = Snackbar.make(AU.getRoot(context), message, duration)
        snackbar.setAction(action, listener)

        val snackbarView = snackbar.view
        val tvMessage = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        tvMessage.setTextColor(Color.WHITE)
        tvMessage.textDirection = View.TEXT_DIRECTION_RTL

        val tvButton = snackbarView.findViewById<Button>(R.id.snackbar_action)
        tvButton.setTextColor(RU.getColor(R.color.colorPrimary))

        //set direct RTL
        ViewCompat.setLayoutDirection(snackbarView, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackbar.show()


    }

    /**
     * Anchors on a view the caller supplies instead of AU.getRoot. Snackbar.make searches upward
     * from container for a suitable parent. There is no null check because the parameter is
     * non-null.
     */
    @JvmStatic
    fun makeActionSnackbar(container: View, message: String, action: String, duration:Int, listener: View.OnClickListener ) {
        val snackbar = Snackbar.make(container, message, duration)
        snackbar.setAction(action, listener)

        val snackbarView = snackbar.view
        val tvMessage = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        tvMessage.setTextColor(Color.WHITE)
        tvMessage.textDirection = View.TEXT_DIRECTION_RTL

        val tvButton = snackbarView.findViewById<Button>(R.id.snackbar_action)
        tvButton.setTextColor(RU.getColor(R.color.colorPrimary))

        //set direct RTL
        ViewCompat.setLayoutDirection(snackbarView, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackbar.show()


    }

}
