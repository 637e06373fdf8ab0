package ir.elteto.ava.customized

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ir.elteto.ava.App

/**
 * One source for keyboard showing and hiding.
 */
@Suppress("MemberVisibilityCanBePrivate")
object KeyboardUtils {
    /**
     * Looked up once from App.context when the object first loads. The null-safe calls make show
     * and hide do nothing if it is missing.
     */
    private val imm: InputMethodManager? = App.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    /**
     * Show keyboard only for focused view.
     *
     * @param view view, that obtain focus.
     */
    fun show(view: View) {
        // The keyboard is requested only when the view actually takes focus. SHOW_IMPLICIT lets
        // the system decline.
        if (view.requestFocus()) imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Request closes keyboard.
     *
     * @param activity  anyone which extends {@link Activity}.
     */
    fun hide(activity: Activity) {
        // The root view is obtained through AU.getRoot.
        hide(AU.getRoot(activity))
    }

    /**
     * Request closes keyboard.
     * Use only when your view have focus.
     *
     * @param view view, that obtain focus.
     */
    fun hide(view: View) {
        // The view must take focus and be attached; a detached view has no window token.
        if (view.requestFocus()) imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
