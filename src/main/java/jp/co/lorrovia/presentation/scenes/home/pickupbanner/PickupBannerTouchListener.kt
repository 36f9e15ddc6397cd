/*
 * Pauses banner scrolling while a finger is on the list and restarts it when the gesture ends,
 * using the two callbacks passed in.
 */
package jp.co.lorrovia.presentation.scenes.home.pickupbanner

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * ピックアップバナーの [RecyclerView.OnItemTouchListener]
 */
class PickupBannerTouchListener(
        /**
         * ピックアップバナーの スクロールを pause する処理
         */
        private val pauseAction: () -> Unit,
        /**
         * ピックアップバナーの スクロールを restart する処理
         */
        private val restartAction: () -> Unit
) : RecyclerView.OnItemTouchListener {
    /**
     * タッチ中はスクロールを一時停止し、指を離したときやキャンセル時に再開する
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Every action except up and cancel, including down and each move, calls pauseAction, so
        // pausing can run many times in one gesture.
        when (e.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                restartAction()
            }
            else -> {
                pauseAction()
            }
        }
        // Returning false means the gesture is never intercepted, so list scrolling and card
        // clicks still receive the events.
        return false
    }
    /**
     * Touch event 処理 (何もしない)
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    /**
     * 親への Touch event 横取り禁止要求の処理 (何もしない)
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
