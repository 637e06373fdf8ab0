/*
 * Keeps at most one non-cancellable waiting dialog in a shared field. showWaiting builds and shows
 * it only when the field is empty, and hideWaiting must run before another dialog can appear.
 */
package ir.elteto.ava.customized

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import ir.elteto.ava.R

object Messages {
    private var dialog: Dialog? = null

    @JvmStatic
    fun showWaiting(context: Context?) {
        if (dialog == null) {
            // The context is dereferenced only when a new dialog is built, so a null context fails
            // here.
            dialog = Dialog(context!!)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            dialog!!.setContentView(R.layout.dialog_waiting)
            val txtMessage: TextView = dialog!!.findViewById(R.id.txt_dialog)
            txtMessage.typeface = RU.getFont(R.font.app_font_medium)
            dialog!!.show()
        }
    }

    @JvmStatic
    fun hideWaiting() {
        if (dialog != null) {
            // The reference is cleared whether or not the dialog was still showing.
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }

}
