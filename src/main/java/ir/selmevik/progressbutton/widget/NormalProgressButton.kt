/*
 * A filled progress button built on ProgressButton, with one solid, rounded background for each of
 * the normal, progress, error and complete states. Each constructor runs init, which builds the
 * four drawables from the base class colours and corner radius, then resets progress and enters
 * the normal state. The state callbacks swap the background, text, enabled flag and indicator
 * visibility. Text is always white, and only the progress state disables the button.
 */
package ir.selmevik.progressbutton.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

class NormalProgressButton : ProgressButton {
    /**
     * Gradient drawables
     */
    private lateinit var gradientNormal: GradientDrawable
    private lateinit var gradientProgress: GradientDrawable
    private lateinit var gradientError: GradientDrawable
    private lateinit var gradientComplete: GradientDrawable

    /**
     * A null context throws a NullPointerException here, before the base constructor runs.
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

    /**
     * The drawables must exist before onNormalState reads gradientNormal, because lateinit fields
     * throw if read unset. The colours are read only once here, so later colour changes do not
     * reach these drawables.
     */
    private fun init() {
        initGradientDrawables(normalColor, progressColor, errorColor, completeColor)
        progress = 0
        onNormalState()
    }

    private fun setBackgroundCompat(gradientDrawable: GradientDrawable?) {
        button.background = gradientDrawable
    }

    /**
     * This paints the inner button with the current corner radius rather than this layout. The
     * next state callback replaces it with that state's drawable.
     */
    override fun setBackgroundColor(color: Int) {
        val gd = GradientDrawable()
        gd.setColor(color)
        gd.cornerRadius = cornerRadius
        button.background = gd
    }

    override fun onNormalState() {
        textView.text = normalText
        textView.setTextColor(Color.WHITE)
        button.isEnabled = true
        tvProgressLayout.visibility = GONE
        progressBar.visibility = GONE
        setBackgroundCompat(gradientNormal)
    }

    override fun onProgressState() {
        textView.text = progressText
        textView.setTextColor(Color.WHITE)
        button.isEnabled = false
        // In PROGRESS mode only tvProgressLayout shows, and in ENDLESS mode only progressBar
        // shows. Any other mode shows neither.
        tvProgressLayout.visibility = if (mode == Mode.PROGRESS) VISIBLE else GONE
        progressBar.visibility = if (mode == Mode.ENDLESS) VISIBLE else GONE
        setBackgroundCompat(gradientProgress)
        val params: LinearLayout.LayoutParams =
            progressBar.layoutParams as LinearLayout.LayoutParams
        // With no progress text the bar is centred; otherwise it sits at the start beside the
        // text. The cast requires progressBar's layoutParams to be LinearLayout.LayoutParams, and
        // reassigning them makes the gravity change take effect.
        if (TextUtils.isEmpty(progressText)) {
            params.gravity = Gravity.CENTER
        } else {
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        progressBar.layoutParams = params
    }

    override fun onErrorState() {
        // With empty error text the previous text stays, for example the progress text.
        if (!TextUtils.isEmpty(errorText)) {
            textView.text = errorText
        }
        textView.setTextColor(Color.WHITE)
        button.isEnabled = true
        tvProgressLayout.visibility = GONE
        progressBar.visibility = GONE
        setBackgroundCompat(gradientError)
    }

    override fun onCompleteState() {
        if (!TextUtils.isEmpty(completeText)) {
            textView.text = completeText
        }
        textView.setTextColor(Color.WHITE)
        button.isEnabled = true
        tvProgressLayout.visibility = GONE
        progressBar.visibility = GONE
        setBackgroundCompat(gradientComplete)
    }

    /**
     * Each state gets its own drawable instance, so setting one colour or radius never alters
     * another. cornerRadius must already hold its value when init calls this.
     */
    private fun initGradientDrawables(
        colorNormal: Int,
        colorProgress: Int,
        colorError: Int,
        colorComplete: Int
    ) {
        gradientNormal = GradientDrawable()
        gradientNormal.setColor(colorNormal)
        gradientNormal.cornerRadius = cornerRadius
        gradientProgress = GradientDrawable()
        gradientProgress.setColor(colorProgress)
        gradientProgress.cornerRadius = cornerRadius
        gradientError = GradientDrawable()
        gradientError.setColor(colorError)
        gradientError.cornerRadius = cornerRadius
        gradientComplete = GradientDrawable()
        gradientComplete.setColor(colorComplete)
        gradientComplete.cornerRadius = cornerRadius
    }
}
