/*
 * A swipe-to-confirm control in which the user drags a button toward the right edge while an
 * overlay view widens behind it. Touch events move the button directly. On release, the button
 * either completes the swipe or animates back to the left. Completion removes the touch listener,
 * notifies the listener, then fades the button out and slides a payment text in. A second callback
 * fires when that slide ends. An optional guide animation nudges the button right and back twice,
 * and it is cancelled when a touch lands on the button.
 */
package jp.bravovel.calbeza.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.RelativeLayout
import annotations.Keep
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.helper.ViewHelper

class SettlementConfirmSwipeView : RelativeLayout {

    // Views of jp_bravovel_calbeza_view_swipe_button
    private val slideButton: View get() = findViewById(R.id.slideButton)
    private val overlayView: View get() = findViewById(R.id.overlayView)
    private val paymentText: View get() = findViewById(R.id.paymentText)

    /**
     * Held so that a touch on the button can cancel it; each call to startSwipeGuideAnimation
     * replaces it.
     */
    private var swipeGuideAnimationSet: AnimatorSet? = null
    private var onSwipeCompleteListener: OnSwipeCompleteListener? = null

    companion object {
        private const val GUIDE_ANIMATION_TIME = 400L
        private const val GUIDE_ANIMATION_DELAY_TIME = 400L
        private const val SLIDE_BUTTON_FADE_OUT_ANIMATION_TIME = 300L
        private const val PAYMENT_TEXT_FADE_IN_ANIMATION_TIME = 300L
        private const val PAYMENT_TEXT_SLIDE_IN_ANIMATION_TIME = 600L
        private const val SLIDE_BUTTON_BACK_ANIMATION_TIME_SHORT = 200L
        private const val SLIDE_BUTTON_BACK_ANIMATION_TIME = 400L
        private const val GUIDE_ANIMATION_TRANSLATION_BUTTON = 41f
        private const val PROPERTY_NAME_TRANSLATION_X = "translationX"
        private const val PROPERTY_NAME_ALPHA = "alpha"
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.jp_bravovel_calbeza_view_swipe_button, this)
        // buttonTouchListener has only a getter and no backing field, so it is usable here even
        // though it is declared further down.
        setOnTouchListener(buttonTouchListener)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.jp_bravovel_calbeza_view_swipe_button, this)
        setOnTouchListener(buttonTouchListener)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.jp_bravovel_calbeza_view_swipe_button, this)
        setOnTouchListener(buttonTouchListener)
    }

    private val buttonTouchListener: View.OnTouchListener
        @Keep get() = View.OnTouchListener { view, event -> onButtonTouch(view, event) }

    /**
     * Returns true to consume the event. Returning false leaves an ACTION_DOWN outside the button,
     * and any unlisted action, unhandled by this listener.
     */
    private fun onButtonTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // event.x is relative to this view. With the button at x=0 and 100 px wide, a
                // touch at 80 starts a drag, but a touch at 150 is declined.
                if (event.x <= slideButton.x + slideButton.width) {
                    cancelSwipeGuideAnimation()
                } else {
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                if (slideButton.x + slideButton.width >= this.width) {
                    // Removed before the callbacks run, so later touches no longer move the
                    // button.
                    setOnTouchListener(null)
                    onSwipeCompleteListener?.onSwipeComplete()
                    swipeCompleteAnimation()
                } else {
                    moveButtonBack()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Half the button width, used to centre the button under the finger. In a 600 px
                // view with a 100 px button, a finger at 300 puts the button at 250 and the
                // overlay at 350.
                val width = slideButton.width / 2
                if (event.x >= width && event.x + width < this.width) {
                    slideButton.x = event.x - width
                    changeWidthOverlayView((slideButton.width + slideButton.x.toInt()))
                }
                // Snaps the button flush right once the finger passes the bound. A finger at 580
                // with the button at 250 moves it to 500 and widens the overlay to 600.
                if (event.x + width > this.width && slideButton.x + width < this.width) {
                    slideButton.x = (this.width - slideButton.width).toFloat()
                    changeWidthOverlayView(this.width)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                moveButtonBack()
            }

            else -> {
                return false
            }
        }
        return true
    }

    private fun changeWidthOverlayView(width: Int) {
        // If the params are still null, only a layout pass is requested and the width stays
        // unchanged.
        overlayView.layoutParams?.let {
            it.width = width
        }
        overlayView.requestLayout()
    }

    private fun cancelSwipeGuideAnimation() {
        if (swipeGuideAnimationSet?.isStarted == true) {
            swipeGuideAnimationSet?.cancel()
        }
    }

    fun startSwipeGuideAnimation() {
        // After the 400 ms delay, each guide animator runs out and back (reverse, repeated once),
        // so the whole guide takes 400 + 2 × 800 = 2000 ms.
        swipeGuideAnimationSet = AnimatorSet().apply {
            playSequentially(
                guideSwipeAnimation(),
                guideSwipeAnimation()
            )
            startDelay = GUIDE_ANIMATION_DELAY_TIME
        }
        swipeGuideAnimationSet?.start()
    }

    private fun swipeCompleteAnimation() {
        AnimatorSet().apply {
            // The button fades out first; the text slide and the text fade then start together.
            play(slideInPaymentText()).with(fadeInPaymentText()).after(fadeOutSlideButton())
        }.start()
    }

    private fun guideSwipeAnimation(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            slideButton,
            PROPERTY_NAME_TRANSLATION_X,
            0f,
            ViewHelper.dpToPx(context, GUIDE_ANIMATION_TRANSLATION_BUTTON).toFloat()
        ).apply {
            duration = GUIDE_ANIMATION_TIME
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = 1
            interpolator = PathInterpolator(0.45f, 0f, 0.45f, 1f)
            addUpdateListener {
                // The overlay follows the guide translation plus half the button width.
                changeWidthOverlayView(((it.animatedValue as Float).toInt() + slideButton.width / 2))
            }
        }
    }

    private fun fadeOutSlideButton(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            slideButton,
            PROPERTY_NAME_ALPHA,
            1f,
            0f
        ).apply {
            duration = SLIDE_BUTTON_FADE_OUT_ANIMATION_TIME
        }
    }

    private fun fadeInPaymentText(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            paymentText,
            PROPERTY_NAME_ALPHA,
            0f,
            1f
        ).apply {
            duration = PAYMENT_TEXT_FADE_IN_ANIMATION_TIME
            interpolator =
                PathInterpolator(0.13f, 0.67f, 0.6f, 1f)
        }
    }

    private fun slideInPaymentText(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            paymentText,
            PROPERTY_NAME_TRANSLATION_X,
            0f,
            (this.width / 2) - (paymentText.width / 2).toFloat()
        ).apply {
            duration = PAYMENT_TEXT_SLIDE_IN_ANIMATION_TIME
            interpolator =
                PathInterpolator(0.13f, 0.67f, 0.6f, 1f)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The second callback fires only after the slide-in finishes, following
                    // onSwipeComplete.
                    onSwipeCompleteListener?.onSwipeCompleteAnimationEnd()
                }
            })
        }
    }

    private fun moveButtonBack() {
        ValueAnimator.ofFloat(
            slideButton.x,
            0f
        ).apply {
            // Longer return animation when the button has passed the middle of the view
            val lengthSlide = slideButton.x + slideButton.width / 2
            // A 100 px button released at x=300 in a 600 px view has its centre at 350 ≥ 300, so
            // the return takes 400 ms. Released at x=100, the centre is at 150, so it takes 200
            // ms.
            duration = if (lengthSlide >= this@SettlementConfirmSwipeView.width / 2) {
                SLIDE_BUTTON_BACK_ANIMATION_TIME
            } else {
                SLIDE_BUTTON_BACK_ANIMATION_TIME_SHORT
            }
            interpolator =
                PathInterpolator(0.00f, 0.00f, 0.58f, 1.00f)
            addUpdateListener {
                val x = it.animatedValue as Float
                slideButton.x = x
                // The overlay shrinks along with the button, ending at half the button width.
                changeWidthOverlayView((x.toInt() + slideButton.width / 2))
            }
        }.start()
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnSwipeCompleteListener(listener: OnSwipeCompleteListener) {
        this.onSwipeCompleteListener = listener
    }

    interface OnSwipeCompleteListener {
        fun onSwipeComplete()
        fun onSwipeCompleteAnimationEnd()
    }
}
