/*
 * Reads top and bottom margins from two layout-param types, and blocks or allows touches across a
 * whole view tree. Touch control works by installing a touch listener on every view in the tree.
 * It replaces each view's existing OnTouchListener, and views added later are not covered.
 */
package ir.elteto.ava.customized

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

object ViewUtils {

    /**
     * Only LinearLayout and FrameLayout params are read. Any other params type, or null, gives 0,
     * even when that type has margins.
     */
    fun getTopMargin(view: View): Int {
        val params = view.layoutParams
        return if (params is LinearLayout.LayoutParams) {
            params.topMargin
        } else if (params is FrameLayout.LayoutParams) {
            params.topMargin
        } else {
            0
        }

    }

    fun getBottomMargin(view: View): Int {
        val params = view.layoutParams

        return if (params is LinearLayout.LayoutParams) {
            params.bottomMargin
        } else if (params is FrameLayout.LayoutParams) {
            params.bottomMargin
        } else {
            0
        }

    }

    /**
     * Returning true from onTouch consumes the event, so the view's own onTouchEvent and click
     * handling never run. A ViewGroup hands touches to its children before its own listener, so
     * every descendant needs its own listener, which the recursion provides.
     */
    private fun setTouchEnabled(view: ViewGroup, state: Boolean) {
        view.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return !state
            }

        })

        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            child.setOnTouchListener(object : View.OnTouchListener{
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    return !state
                }

            })
            if (child is ViewGroup)
                setTouchEnabled(child, state)
        }
    }

    /**
     * Enabling installs listeners that return false, which lets normal touch handling run. The
     * listeners are not removed.
     */
    fun setTouchEnabled(viewGroup: ViewGroup) {
        setTouchEnabled(viewGroup, true)
    }

    fun setTouchDisabled(viewGroup: ViewGroup) {
        setTouchEnabled(viewGroup, false)
    }

    fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }
}
