/*
 * Turns FLAG_SECURE on or off on an activity's window to block or allow screenshots. It skips the
 * change entirely when BuildVariantHelper.isK1Debug returns true.
 */
package jp.bravovel.calbeza.util.helper

import android.content.Context
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import androidx.annotation.Keep

import logging.AppLogger

@Keep
object ScreenShotControlHelper {

    private var overlapView: FrameLayout? = null


    fun screenShotControl(activity: FragmentActivity?, screenshotFlg: Boolean) {
        AppLogger.d("screenShotControl()")
        // デバッグビルドでは制御しない
        if (BuildVariantHelper.isK1Debug()) return

        val windowManager: WindowManager? =
            (activity?.applicationContext?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
        val window: Window? = activity?.window
        // runCatching swallows any exception from changing the flags. With a null activity the
        // window is null and nothing changes. A screenshotFlg of true forbids capture.
        runCatching {
            if (screenshotFlg) {
                // スクリーンショットを禁止する
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                // スクリーンショットの禁止を解除する
                window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
