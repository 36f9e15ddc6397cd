/*
 * Animates a view's height by setting its layout height on each frame, from startHeight to
 * startHeight plus addHeight, so a negative addHeight shrinks the view.
 */
package jp.bravovel.calbeza.ui.settlement.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * アニメーションクラス
 */
class AccordionAnimation(val view: View, val addHeight: Int, val startHeight: Int): Animation() {

    /**
     * 定数
     */
    companion object {
        val DURATION_TIME_MILLISECOND = 400L
    }

    /**
     * アニメーションサイズ変更
     *
     * @param interpolatedTime Float
     * @param t Transformation
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For example, startHeight 100 and addHeight 200 give 200 at half progress; toInt
        // truncates any fraction.
        val sumHeight = startHeight + addHeight * interpolatedTime
        view.layoutParams.height = sumHeight.toInt()
        view.requestLayout()
    }

    /**
     * アニメーションサイズ変更制御
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
