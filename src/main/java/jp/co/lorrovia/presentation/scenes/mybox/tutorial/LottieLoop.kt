package jp.co.lorrovia.presentation.scenes.mybox.tutorial

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Plays the animation from the start and repeats it until the view stops it.
 */
internal fun LottieAnimationView.startLoop() {
    repeatCount = LottieDrawable.INFINITE
    playAnimation()
}
