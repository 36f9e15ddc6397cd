/*
 * When a touch on the view ends, hides the soft keyboard and moves focus to the fragment's root
 * view, so the edited field loses focus.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardOnTouchListener(
    val inputMethodManager: InputMethodManager, val fragment: RegisterFormWithExternalAuthFragment
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            fragment.binding.root.requestFocus()
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch.
        return false
    }
}
