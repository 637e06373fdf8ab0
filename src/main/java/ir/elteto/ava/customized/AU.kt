/*
 * Static navigation helpers for Android. They start activities with or without extras, can clear
 * the task or finish the current screen, open a URL in whatever app handles it, and restart the
 * current activity. Several helpers cast the Context to Activity or AppCompatActivity, so those
 * throw ClassCastException unless given an activity context.
 */
package ir.elteto.ava.customized

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ir.elteto.ava.App
import ir.elteto.ava.R

object AU {
    @JvmStatic
    fun getRoot(context: Context): ViewGroup {
        // Returns the activity's content container, which is the parent of the layout set through
        // setContentView.
        return (context as Activity).window.decorView.findViewById<View>(
            android.R.id.content) as ViewGroup
    }

    @JvmStatic
    fun openLink(url: String?) {
        // A null url makes Uri.parse throw before any intent is built.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK is set because the launch goes through App.context instead of the calling
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.context.startActivity(intent)
    }

    @JvmStatic
    fun goToAndClear(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        // CLEAR_TASK combined with NEW_TASK removes every existing activity in the target's task
        // before it starts, so Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun goToAndClear(context: Context, cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, cls)
        // The !! makes a null bundle throw before anything starts. The same holds in every
        // overload here that takes extras.
        intent.putExtras(bundle!!)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun goToAndFinish(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        context.startActivity(intent)
        (context as Activity).finish()
    }

    @JvmStatic
    fun goToAndFinish(context: Context, cls: Class<*>, extras: Bundle?) {
        val intent = Intent(context, cls)
        intent.putExtras(extras!!)
        context.startActivity(intent)
        (context as Activity).finish()
    }

    @JvmStatic
    fun goTo(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        context.startActivity(intent)
    }

    @JvmStatic
    fun goTo(context: Context, cls: Class<*>, extras: Bundle?) {
        val intent = Intent(context, cls)
        intent.putExtras(extras!!)
        context.startActivity(intent)
    }

    fun goToForResult(context: Context, cls: Class<*>, requestCode: Int) {
        val intent = Intent(context, cls)
        (context as AppCompatActivity).startActivityForResult(intent, requestCode)
    }

    fun goToForResult(context: Context, cls: Class<*>, requestCode: Int, extras: Bundle?) {
        val intent = Intent(context, cls)
        intent.putExtras(extras!!)
        (context as AppCompatActivity).startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun reload(context: Context) {
        val activity = context as Activity
        val intent = activity.intent
        // Calling overridePendingTransition(0, 0) before finish suppresses the exit animation. The
        // fade pair set afterwards applies to relaunching the same intent, which restarts the
        // screen with its original extras.
        activity.overridePendingTransition(0, 0)
        activity.finish()
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        activity.startActivity(intent)
    }
}
