/*
 * Defines a base LinearLayout that inflates a button layout, reads its texts, colors, text size
 * and corner radius from XML attributes, and maps an integer progress onto four visual states.
 * Each constructor runs init after the property initializers, so the default colors and size
 * already exist when attributes are read and child views are looked up. Setting progress updates
 * the percentage label and then calls exactly one abstract state hook, which subclasses implement
 * to restyle the shared child views. Click listeners go to the inner button view rather than to
 * this container.
 */
package ir.selmevik.progressbutton.widget

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.shimmer.ShimmerFrameLayout

import ir.selmevik.progressbutton.R
import ir.selmevik.progressbutton.utils.LNT

import java.util.Locale

abstract class ProgressButton : LinearLayout {
    /**
     * In TextProgressButton's progress state, PROGRESS shows the shimmer percentage label and
     * ENDLESS shows the indeterminate spinner.
     */
    enum class Mode {
        PROGRESS,
        ENDLESS
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * A text becomes null when its attribute is absent, since getString returns null then; init
     * replaces these empty initial values.
     */
    protected var normalText: String? = ""
    protected var progressText: String? = ""
    protected var errorText: String? = ""
    protected var completeText: String? = ""
    protected var textColor = 0
    protected var textSize = 0f
    protected var cornerRadius = 0f
    protected var mode: Mode = Mode.ENDLESS
    /**
     * Read as whole pixels, then widened back to a float as the fallback for pb_textSize.
     */
    private val defTextSize =
        resources.getDimension(R.dimen.default_text_size).toInt()
    private val defTextColor: Int =
        ContextCompat.getColor(this.context, R.color.white)
    private val defNormalColor: Int =
        ContextCompat.getColor(this.context, R.color.normalBlue)
    private val defProgressColor: Int =
        ContextCompat.getColor(this.context, R.color.progressPurple)
    private val defErrorColor: Int =
        ContextCompat.getColor(this.context, R.color.errorRed)
    private val defCompleteColor: Int =
        ContextCompat.getColor(this.context, R.color.completeGreen)
    @JvmField
    protected var normalColor = defNormalColor
    @JvmField
    protected var progressColor = defProgressColor
    @JvmField
    protected var errorColor = defErrorColor
    @JvmField
    protected var completeColor = defCompleteColor

    /**
     * Bound in init by id from the inflated layout; reading one before init finishes throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var button: LinearLayout
    protected lateinit var textView: TextView
    protected lateinit var progressBar: ProgressBar
    protected lateinit var tvProgressLayout: ShimmerFrameLayout
    protected lateinit var tvProgress: TextView

    private fun init(context: Context, attrs: AttributeSet?) {

        // Attaches the inflated children to this view, so the findViewById calls below can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.progress_button, this, true)

        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0)
        try {
            normalText = array.getString(R.styleable.ProgressButton_pb_normalText)
            normalColor =
                array.getColor(R.styleable.ProgressButton_pb_normalColor, defNormalColor)
            progressText = array.getString(R.styleable.ProgressButton_pb_progressText)
            progressColor =
                array.getColor(R.styleable.ProgressButton_pb_progressColor, defProgressColor)
            errorText = array.getString(R.styleable.ProgressButton_pb_errorText)
            errorColor = array.getColor(R.styleable.ProgressButton_pb_errorColor, defErrorColor)
            completeText = array.getString(R.styleable.ProgressButton_pb_completeText)
            completeColor =
                array.getColor(R.styleable.ProgressButton_pb_completeColor, defCompleteColor)
            textColor = array.getColor(R.styleable.ProgressButton_pb_textColor, defTextColor)
            textSize =
                array.getDimension(R.styleable.ProgressButton_pb_textSize, defTextSize.toFloat())
            cornerRadius = array.getDimension(R.styleable.ProgressButton_pb_cornerRadius, 0f)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            array.recycle()
        }
        button = findViewById(R.id.button)
        textView = findViewById(R.id.textView)
        // getDimension already returns pixels, so the size is applied in px units and is not
        // scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        progressBar = findViewById(R.id.progressBar)
        // API 29 and up use BlendModeColorFilter; older levels use the deprecated PorterDuff
        // overload. Both tint the spinner with textColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(textColor, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            progressBar.indeterminateDrawable.setColorFilter(
                textColor,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        tvProgressLayout = findViewById(R.id.shimmer)
        tvProgress = findViewById(R.id.tvProgress)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun getText(): CharSequence? {
        return textView.text
    }

    /**
     * Negative values map to error, 0 to normal, 1 through 99 to progress, and 100 or more to
     * complete. For example, 42 sets the label to the converted 42 plus a space and a percent
     * sign, then calls onProgressState. The label is rewritten on every set, whatever the state.
     */
    var progress = 0
        set(value) {
            field = value
            // Locale.US keeps the format step locale independent; the value text itself comes from
            // LNT.toPersian.
            tvProgress.text = (String.format(
                Locale.US,
                "%s %%",
                LNT.toPersian(value)
            ))
            // Any negative value signals an error.
            if (value in Int.MIN_VALUE..-1) {
                onErrorState()
            } else if (value == 0) {
                onNormalState()
            } else if (value in 1..99) {
                onProgressState()
            } else if (value >= 100
                && value <= Int.MAX_VALUE
            ) {
                onCompleteState()
            }
            invalidate()
        }

    /**
     * Because clicks are routed to the inner button, any state that disables the button also stops
     * this listener from firing.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        button.setOnClickListener(onClickListener)
    }

    /**
     * Each hook is called from the progress setter, so an implementation may only rely on views
     * bound in init.
     */
    abstract fun onNormalState()

    abstract fun onProgressState()

    abstract fun onErrorState()
    abstract fun onCompleteState()
}
