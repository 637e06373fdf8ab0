package ir.elteto.ava.customized

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The behavior of a backdrop's front layer: open() drops it by the height of the back layer
 * (attachBackLayout) to show that layer, close() lifts it back. Drop listeners hear each change.
 */
class BackdropBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {

    enum class DropState { OPEN, CLOSE }

    private var backLayoutId = 0
    private var frontLayout: View? = null
    private var backLayout: View? = null
    private var dropState = DropState.CLOSE
    private val dropListeners = ArrayList<(DropState, Boolean) -> Unit>()

    fun attachBackLayout(backLayoutId: Int) {
        this.backLayoutId = backLayoutId
    }

    fun addOnDropListener(listener: (DropState, Boolean) -> Unit) {
        dropListeners.add(listener)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency.id != backLayoutId) return false
        frontLayout = child
        backLayout = dependency
        return true
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        invalidate()
        return true
    }

    fun open(withAnimation: Boolean) {
        drop(DropState.OPEN, withAnimation)
    }

    /**
     * Returns true when the backdrop was open and is now closed, false when it was closed already.
     */
    fun close(withAnimation: Boolean = true): Boolean {
        if (dropState == DropState.CLOSE) return false
        drop(DropState.CLOSE, withAnimation)
        return true
    }

    /**
     * Moves the front layer to where the current state puts it (the back layer's height may change).
     */
    fun invalidate() {
        frontLayout?.translationY = offset()
    }

    private fun offset() = if (dropState == DropState.OPEN) (backLayout?.height ?: 0).toFloat() else 0f

    private fun drop(state: DropState, withAnimation: Boolean) {
        dropState = state
        frontLayout?.run {
            animate().cancel()
            if (withAnimation) animate().translationY(offset()).setDuration(250).start() else translationY = offset()
        }
        dropListeners.forEach { it(state, true) }
    }
}
