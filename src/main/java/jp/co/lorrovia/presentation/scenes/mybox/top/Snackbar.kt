package jp.co.lorrovia.presentation.scenes.mybox.top

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import jp.co.lorrovia.android.R
import com.google.android.material.snackbar.Snackbar as MaterialSnackbar

/**
 * Snackbars of the my box top screen. [make] gives material's plain snackbar; [with] starts the
 * styled snackbar of the screen, which is set up step by step (style, type, text, label, action,
 * duration) and then shown with [show].
 */
open class Snackbar protected constructor(protected val activity: Activity) {

    protected var style: Int = SNACKBAR_STYLE_DEFAULT
    protected var type: SnackbarType = SnackbarType.DEFAULT
    protected var animated: Boolean = true
    protected var listener: EventListener? = null
    protected var swipeToDismiss: Boolean = true
    protected var text: CharSequence = ""
    protected var textLabel: CharSequence = ""
    @StringRes
    protected var actionLabel: Int = 0
    protected var duration: Int = MaterialSnackbar.LENGTH_LONG

    /** The material snackbar shown by [show]; null before it is shown. */
    protected var shown: MaterialSnackbar? = null

    fun applySetStyle(style: Int): Snackbar = apply { this.style = style }

    fun applyType(type: SnackbarType): Snackbar = apply { this.type = type }

    /** False shows and hides the snackbar without its slide animation. */
    fun animation(animated: Boolean): Snackbar = apply { this.animated = animated }

    fun eventListener(listener: EventListener): Snackbar = apply { this.listener = listener }

    fun swipeToDismiss(enabled: Boolean): Snackbar = apply { this.swipeToDismiss = enabled }

    /** The main text, such as a count. */
    fun text(text: CharSequence): Snackbar = apply { this.text = text }

    /** The label shown after the main text. */
    fun textLabel(label: CharSequence): Snackbar = apply { this.textLabel = label }

    /** The action button label; the action closes the snackbar. */
    fun actionLabel(@StringRes label: Int): Snackbar = apply { this.actionLabel = label }

    /** How long the snackbar stays, in milliseconds, or one of material's LENGTH constants. */
    fun duration(duration: Int): Snackbar = apply { this.duration = duration }

    /**
     * Shows the snackbar in [parent]: the text, then the label. The listener is told when it
     * appears and when it is gone.
     */
    fun show(parent: View) {
        val message = if (textLabel.isEmpty()) text else SpannableStringBuilder(text).append(' ').append(textLabel)
        val snackbar = MaterialSnackbar.make(parent, message, duration)
        if (!animated) {
            snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        }
        if (style == SNACKBAR_STYLE_CUSTOM_SPECIAL_LAYOUT) {
            snackbar.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.grayScale900))
            snackbar.setTextColor(ContextCompat.getColor(activity, R.color.white))
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        if (!swipeToDismiss) {
            snackbar.behavior = object : BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View): Boolean = false
            }
        }
        if (actionLabel != 0) {
            snackbar.setAction(actionLabel) { snackbar.dismiss() }
        }
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<MaterialSnackbar>() {
            override fun onShown(transientBottomBar: MaterialSnackbar?) {
                listener?.onShow(this@Snackbar)
            }

            override fun onDismissed(transientBottomBar: MaterialSnackbar?, event: Int) {
                listener?.onDismissed(this@Snackbar)
            }
        })
        shown = snackbar
        snackbar.show()
    }

    companion object {
        const val LENGTH_LONG = MaterialSnackbar.LENGTH_LONG
        const val SNACKBAR_STYLE_DEFAULT = 0
        /** The screen's own dark style. */
        const val SNACKBAR_STYLE_CUSTOM_SPECIAL_LAYOUT = 1
        /** Ten seconds. */
        const val SNACKBAR_DURATION_EXTRA_LONG = 10_000

        /** Starts the styled snackbar for [activity]. */
        @JvmStatic
        fun with(activity: Activity): Snackbar = CustomSnackbar(activity)

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): MaterialSnackbar = MaterialSnackbar.make(view, text, duration)

        @JvmStatic
        fun make(view: View, @StringRes text: Int, duration: Int): MaterialSnackbar = MaterialSnackbar.make(view, text, duration)
    }
}

/**
 * The styled snackbar made by [Snackbar.with]. Its label can be coloured apart from the main text.
 */
class CustomSnackbar(activity: Activity) : Snackbar(activity) {
    /**
     * Colours the label part of the shown text (after the main text) with the accent colour of
     * the snackbar's type, so the count stands out from the label.
     */
    fun colorAdjustTextViewLabel() {
        val snackbar = shown ?: return
        val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) ?: return
        val shownText = textView.text ?: return
        if (textLabel.isEmpty() || shownText.length < textLabel.length) return
        val colorRes = when (type) {
            SnackbarType.ADD -> R.color.lawsonRed
            else -> R.color.white
        }
        val spannable = SpannableStringBuilder(shownText)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity, colorRes)),
            shownText.length - textLabel.length,
            shownText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }
}

/**
 * What the styled snackbar reports: ADD for items added or kept in my box.
 */
enum class SnackbarType {
    DEFAULT,
    ADD
}

/**
 * Told when a styled snackbar appears and when it is gone.
 */
abstract class EventListener {
    open fun onShow(snackbar: Snackbar?) {}

    open fun onDismissed(snackbar: Snackbar?) {}
}
