/*
 * An outlined progress button built on ProgressButton, with one unfilled background for each
 * state. init builds the four drawables, then resets progress and enters the normal state. Each
 * state callback swaps the outline, colours the text with that state's colour, toggles the enabled
 * flag and shows or hides the indicators. Unlike the filled variant, the progress state hides the
 * text view when there is no progress text.
 */
package ir.selmevik.progressbutton.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import ir.selmevik.progressbutton.utils.UCT

class OutlinedProgressButton : ProgressButton {
    private lateinit var gradientNormal: GradientDrawable

    private lateinit var gradientProgress: GradientDrawable

    private lateinit var gradientError: GradientDrawable

    private lateinit var gradientComplete: GradientDrawable

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * A null context throws a NullPointerException before the base constructor runs.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    /**
     * The drawables must be built before onNormalState uses them. The colours are captured here,
     * so later changes to them do not update the outlines.
     */
    private fun init() {
        initGradientDrawables(normalColor, progressColor, errorColor, completeColor)

        progress = 0
        onNormalState()
    }

    private fun setBackgroundCompat(gradientDrawable: GradientDrawable?) {
        button.background = gradientDrawable
    }

    override fun onNormalState() {
        textView.text = normalText
        // The text takes the same colour as the outline, since no fill sits behind it.
        textView.setTextColor(normalColor)
        button.isEnabled = true
        textView.visibility = VISIBLE
        tvProgressLayout.visibility = GONE
        progressBar.visibility = GONE
        setBackgroundCompat(gradientNormal)
    }

    override fun onProgressState() {
        textView.text = progressText
        // Hiding empty text leaves the indicator alone in the button, and the centred gravity
        // below places it there.
        textView.visibility = if (TextUtils.isEmpty(progressText)) GONE else VISIBLE
        textView.setTextColor(progressColor)
        button.isEnabled = false
        // Only PROGRESS mode shows tvProgressLayout and only ENDLESS mode shows progressBar; other
        // modes show neither.
        tvProgressLayout.visibility = if (mode == Mode.PROGRESS) VISIBLE else GONE
        progressBar.visibility = if (mode == Mode.ENDLESS) VISIBLE else GONE
        setBackgroundCompat(gradientProgress)
        // The cast requires progressBar's parent to use LinearLayout.LayoutParams. Reassigning the
        // params applies the new gravity.
        val params: LinearLayout.LayoutParams =
            progressBar.layoutParams as LinearLayout.LayoutParams
        if (TextUtils.isEmpty(progressText)) {
            params.gravity = Gravity.CENTER
        } else {
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        progressBar.layoutParams = params
    }

    override fun onErrorState() {
        // Empty error text keeps whatever text was shown before.
        if (!TextUtils.isEmpty(errorText)) {
            textView.text = errorText
        }
        button.isEnabled = true
        // This restores the text view that the progress state may have hidden.
        textView.visibility = VISIBLE
        textView.setTextColor(errorColor)
        tvProgressLayout.visibility = GONE
        progressBar.visibility = GONE
        setBackgroundCompat(gradientError)
    }

    override fun onCompleteState() {
        if (!TextUtils.isEmpty(completeText)) {
            textView.text = completeText
        }
        button.isEnabled = true
        // As in the error state, this undoes any hiding done by the progress state.
        textView.visibility = VISIBLE
        textView.setTextColor(completeColor)
        tvProgressLayout.visibility = GONE
        progressBar.visibility = GONE
        setBackgroundCompat(gradientComplete)
    }

    private fun initGradientDrawables(
        colorNormal: Int,
        colorProgress: Int,
        colorError: Int,
        colorComplete: Int
    ) {
        // Only a stroke of width UCT.dpToPx(1) in the state colour is set, with no fill colour, so
        // the area inside the outline is not painted.
        gradientNormal = GradientDrawable()
        gradientNormal.setStroke(UCT.dpToPx(1), colorNormal)
        gradientNormal.cornerRadius = cornerRadius
        gradientProgress = GradientDrawable()
        gradientProgress.setStroke(UCT.dpToPx(1), colorProgress)
        gradientProgress.cornerRadius = cornerRadius
        gradientError = GradientDrawable()
        gradientError.setStroke(UCT.dpToPx(1), colorError)
        gradientError.cornerRadius = cornerRadius
        gradientComplete = GradientDrawable()
        gradientComplete.setStroke(UCT.dpToPx(1), colorComplete)
        gradientComplete.cornerRadius = cornerRadius
    }
}
