/*
 * Sets a CardView's four margins, each converted through UCT.dpToPx. The first, middle and last
 * helpers halve the inner sides, so neighbouring cards show the full margin between them: with 16,
 * first bottom 8 plus middle top 8 gives 16.
 */
package ir.elteto.ava.customized

import android.view.ViewGroup

import androidx.cardview.widget.CardView

object CVU {

    @JvmStatic
    fun setMargin(cardView: CardView, left: Int, top: Int, right: Int, bottom: Int) {

        (cardView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = UCT.dpToPx(left)
            topMargin = UCT.dpToPx(top)
            rightMargin = UCT.dpToPx(right)
            bottomMargin = UCT.dpToPx(bottom)
        }

        // Changing the params in place does not re-layout the view by itself.
        cardView.requestLayout()
    }

    @JvmStatic
    fun setMargin(cardView: CardView, margin: Int) = setMargin(cardView, margin, margin, margin, margin)

    @JvmStatic
    fun setMarginForFirst(cardView: CardView, margin: Int) = setMargin(cardView, margin, margin, margin, margin / 2)

    /**
     * Integer division drops odd remainders: 15 gives 7 per side, a 14 gap.
     */
    @JvmStatic
    fun setMarginForMiddle(cardView: CardView, margin: Int) = setMargin(cardView, margin, margin / 2, margin, margin / 2)

    @JvmStatic
    fun setMarginForLast(cardView: CardView, margin: Int) = setMargin(cardView, margin, margin / 2, margin, margin)

}
