/*
 * Extensions that find a view's CoordinatorLayout behavior, tint drawables with SRC_ATOP on any
 * API level, and set view visibility or refresh state on the activity's UI thread.
 */
package ir.elteto.ava.customized

import android.annotation.SuppressLint
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Throws when the view isn't in a CoordinatorLayout or has no behavior; the cast to T is
 * unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T : CoordinatorLayout.Behavior<*>> View.findBehavior(): T {
    val layoutParams = layoutParams as? CoordinatorLayout.LayoutParams ?:
        throw IllegalArgumentException("View's layout params should be CoordinatorLayout.LayoutParams")
    val behavior = layoutParams.behavior ?: throw IllegalArgumentException("Layout's behavior is not current behavior")
    return behavior as T
}

@SuppressLint("ObsoleteSdkInt")
fun Drawable.setColorFilter(color: Int){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        // Calls Drawable's two-argument member, not this extension, so there is no recursion.
        @Suppress("DEPRECATION")
        this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * Ignores a null view; the context must be an AppCompatActivity, and false means GONE.
 */
fun View?.setVisible(isVisible: Boolean){
    this?.run {
        val activity = context as AppCompatActivity

        activity.runOnUiThread {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}

/**
 * Renamed for Java because its JVM signature equals the extension's.
 */
@JvmName("setViewVisible")
fun setVisible(view: View?, isVisible: Boolean) = view.setVisible(isVisible)

fun SwipeRefreshLayout?.setRefresh(isRefreshing: Boolean){
    this?.run {
        val activity = context as AppCompatActivity

        activity.runOnUiThread { this.isRefreshing = isRefreshing }
    }
}
