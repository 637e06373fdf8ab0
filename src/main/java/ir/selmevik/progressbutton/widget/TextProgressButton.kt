/*
 * Implements the four states by switching the label's text and color, the inner button's enabled
 * flag, which of the spinner and the percentage label is visible, and a rounded background for
 * each state. Each constructor builds the backgrounds before setting progress to 0, because that
 * setter already calls onNormalState, which needs gradientNormal. The error and complete states
 * keep the current text when no text was configured for them.
 */
package ir.selmevik.progressbutton.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

class TextProgressButton : ProgressButton {
    /**
     * A null context throws at the !! before the base class runs.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    private lateinit var gradientNormal: GradientDrawable
    private lateinit var gradientProgress: GradientDrawable
    private lateinit var gradientError: GradientDrawable
    private lateinit var gradientComplete: GradientDrawable

    private fun init() {
        initGradientDrawables()
        progress = 0
        onNormalState()
    }

    /**
     * Sets the background on the inner button, not on this container.
     */
    private fun setBackgroundCompat(drawable: GradientDrawable) {
        button.background = drawable
    }

    override fun onNormalState() {
        textView.text = normalText
        textView.setTextColor(normalColor)
        button.isEnabled = true
        textView.visibility = VISIBLE
        tvProgressLayout.visibility = GONE
        progressBar.visibility = GONE
        setBackgroundCompat(gradientNormal)
    }

    override fun onProgressState() {
        textView.text = progressText
        textView.visibility = if (TextUtils.isEmpty(progressText)) GONE else VISIBLE
        textView.setTextColor(progressColor)
        // Disabling the inner button ignores clicks while progress is running.
        button.isEnabled = false
        // Mode chooses between the shimmer percentage label and the spinner, so exactly one of
        // them is visible.
        tvProgressLayout.visibility = if (mode === Mode.PROGRESS) VISIBLE else GONE
        progressBar.visibility = if (mode === Mode.ENDLESS) VISIBLE else GONE
        setBackgroundCompat(gradientProgress)
        // The cast needs the spinner's parent to be a LinearLayout. With no progress text the
        // spinner is centered; otherwise it sits at the start beside the text. Reassigning the
        // params makes the view apply the new gravity.
        val params = progressBar.layoutParams as LinearLayout.LayoutParams
        if (TextUtils.isEmpty(progressText)) {
            params.gravity = Gravity.CENTER
        } else {
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        progressBar.layoutParams = params
    }

    override fun onErrorState() {
        // A null or empty errorText leaves the previous state's text in place.
        if (!TextUtils.isEmpty(errorText)) {
            textView.text = errorText
        }
        button.isEnabled = true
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
        textView.visibility = VISIBLE
        textView.setTextColor(completeColor)
        tvProgressLayout.visibility = GONE
        progressBar.visibility = GONE
        setBackgroundCompat(gradientComplete)
    }

    /**
     * Only the corner radius is set. It uses the value read by the base class init, which already
     * ran inside the super constructor.
     */
    private fun initGradientDrawables() {
        gradientNormal = GradientDrawable()
        gradientNormal.cornerRadius = cornerRadius
        gradientProgress = GradientDrawable()
        gradientProgress.cornerRadius = cornerRadius
        gradientError = GradientDrawable()
        gradientError.cornerRadius = cornerRadius
        gradientComplete = GradientDrawable()
        gradientComplete.cornerRadius = cornerRadius
    }
}
