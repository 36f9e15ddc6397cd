/*
 * Touch listener that hides the soft keyboard for the touched view's window when a touch is
 * lifted, then moves focus to that view. The type value picks a branch, but all three branches run
 * the same code, so every type behaves alike.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class InputMethodHideTouchListener(
    private val inputMethodManager: InputMethodManager,
    private val type: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        when (type) {
            0 -> {
                when (ev.action) {
                    // Only ACTION_UP does anything; other actions do nothing here but still reach
                    // the return below.
                    MotionEvent.ACTION_UP -> {
                        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                        v.requestFocus()
                    }
                }
                // Returning true consumes every event, so the view's own touch handling, such as
                // clicks, does not receive it.
                return true
            }
            1 -> {
                when (ev.action) {
                    MotionEvent.ACTION_UP -> {
                        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                        v.requestFocus()
                    }
                }
                return true
            }
            else -> {
                when (ev.action) {
                    MotionEvent.ACTION_UP -> {
                        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                        v.requestFocus()
                    }
                }
                return true
            }
        }
    }
}
