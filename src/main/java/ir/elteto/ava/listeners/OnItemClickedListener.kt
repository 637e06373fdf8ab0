package ir.elteto.ava.listeners

/**
 * Reports a click at a position together with its typed item; T is contravariant.
 */
interface OnItemClickedListener<in T> {
    fun onClicked(position: Int, item: T)
}
