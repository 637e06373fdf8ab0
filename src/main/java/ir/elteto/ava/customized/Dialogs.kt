package ir.elteto.ava.customized

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object Dialogs {
    /**
     * @param context         current class context(Activity)
     * @param title           dialog title
     * @param message         dialog message
     * @param positiveText    positive button text
     * @param positiveAction  action for positive button
     * @param negativeText    negative button text
     * @param negativeAction  action for negative button
     */
    @JvmStatic
    fun showSelectDialog(
            context: Context,
            title: String,
            message: String,
            positiveText: String,
            positiveAction: DialogInterface.OnClickListener?,
            negativeText: String,
            negativeAction: DialogInterface.OnClickListener?
    ) {
        // The context is cast to Activity below, so passing any other Context throws
        // ClassCastException. A null action still gets a button, and tapping it just dismisses the
        // dialog.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveText, positiveAction)
        builder.setNegativeButton(negativeText, negativeAction)
        // Showing a dialog on a finishing Activity can fail because its window is going away, so
        // in that case the call does nothing.
        if (!(context as Activity).isFinishing) builder.show()
    }

    /**
     * @param context        current class context(Activity)
     * @param title          dialog title
     * @param message        dialog message
     * @param submitText     positive button text
     * @param submitAction   action for positive button
     */
    fun showConfirmDialog(
            context: Context,
            title: String,
            message: String,
            submitText: String,
            submitAction: DialogInterface.OnClickListener?
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(submitText, submitAction)
        // Same Activity rule as showSelectDialog: a non-Activity context throws, and nothing is
        // shown while finishing.
        if (!(context as Activity).isFinishing) builder.show()
    }
}
