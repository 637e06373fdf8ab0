/*
 * Reports an action fired from a view, with its position and an optional item.
 */
package ir.elteto.ava.listeners

import android.view.View

interface OnActionFiredListener {
    fun onFired(view: View, position: Int, item: Any?)
}
