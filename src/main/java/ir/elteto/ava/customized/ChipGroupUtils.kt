/*
 * Reads and writes a ChipGroup's entries as a list of strings. setEntry rebuilds the group through
 * addChip, and getEntry reads each child's text back in child order.
 */
package ir.elteto.ava.customized

import android.graphics.Color
import android.util.TypedValue
import android.view.View

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import ir.elteto.ava.R

object ChipGroupUtils {

    fun getEntry(chipGroup: ChipGroup): List<String> {

        val l = mutableListOf<String>()

        for (i in 0 until chipGroup.childCount) {

            // Throws if any child is not a Chip.
            val chip = chipGroup.getChildAt(i) as Chip

            l.add(chip.text.toString())
        }

        return l
    }

    fun setEntry(chipGroup: ChipGroup, values: List<String>) {

        // An empty list leaves the existing chips in place rather than clearing the group.
        if (values.isNotEmpty()) {

            chipGroup.removeAllViews()

            for (item in values) {
                addChip(chipGroup, item)
            }
        }
    }

    fun addChip(chipGroup: ChipGroup, s: String) {

        val chip = Chip(chipGroup.context).apply {
            typeface = RU.getFont(R.font.app_font_normal)
            // Chips are forced left-to-right whatever the surrounding layout direction.
            layoutDirection = View.LAYOUT_DIRECTION_LTR
            setChipBackgroundColorResource(R.color.colorPrimary)
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            text = s
        }

        chipGroup.addView(chip)
    }
}
