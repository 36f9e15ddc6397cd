/*
 * Converts dp to pixels and classifies the device by its smallest screen width in dp.
 */
package jp.bravovel.calbeza.util.helper

import android.content.Context

object ViewHelper {

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * getDimensionPixelSize rounds the resource value and turns any nonzero size into at least 1
     * px.
     */
    fun dpToPxByResId(context: Context, resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    /**
     * 最小画面幅が 360dp 以上の場合は true 、そうでない場合は false を返す。
     */
    fun isOverSpecifiedWidth(context: Context): Boolean {
        return context.resources.configuration.smallestScreenWidthDp >= 360
    }

    /**
     * 最小画面幅が 600dp 以上の場合はタブレットとみなす。
     */
    fun isTablet(context: Context): Boolean {
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }
}
