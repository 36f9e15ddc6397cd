/*
 * Sets an activity window's brightness and measures the activity's usable display size, with a
 * separate measuring path for API 30 (R) and later.
 */
package jp.bravovel.calbeza.util.helper

import android.app.Activity
import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics

import androidx.fragment.app.FragmentActivity

import logging.AppLogger

/**
 * スクリーン操作に関するユーティリティ
 */
object ScreenHelper {

    /**
     * Edits the window's LayoutParams and then assigns them back, since the window applies
     * attribute changes only when they are set again. A null activity turns both steps into
     * no-ops. BRIGHTNESS_OVERRIDE_NONE hands control back to the user's setting.
     */
    fun changeBrightFullOrDefault(isFullBright: Boolean, activity: FragmentActivity?) {
        AppLogger.d("start changeBrightFullOrDefault")
        val layoutParams = activity?.window?.attributes?.apply {
            screenBrightness = if (isFullBright) 1.0f
            else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        activity?.window?.attributes = layoutParams
    }

    /**
     * スクリーンサイズ(ナビゲーションバー || ステータスバーエリアがある場合そのサイズ分は除く)
     */
    fun getDisplaySize(activity: Activity): Point {
        // Before R, getMetrics reports the display size without system decorations. From R on,
        // only the top and bottom system-bar insets are taken off the full bounds, whether or not
        // the bars are visible, and the width is left as is.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val displayMetrics = DisplayMetrics().also {
                activity.windowManager?.defaultDisplay?.getMetrics(it)
            }
            Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
        } else {
            val metrics: WindowMetrics = activity.windowManager.currentWindowMetrics
            val insets: Insets =
                metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val scrHeight = metrics.bounds.height() - insets.top - insets.bottom
            Point(metrics.bounds.width(), scrHeight)
        }
    }
}
