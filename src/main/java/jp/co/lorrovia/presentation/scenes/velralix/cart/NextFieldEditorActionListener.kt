/*
 * Moves focus to the second form field when the keyboard's Next action fires.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import jp.co.lorrovia.databinding.TextFieldsBinding

class NextFieldEditorActionListener(
    val viewBinding: TextFieldsBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean = when (actionId) {
        // Focus always goes to fieldTwo, whichever view v sent the action; only Next is consumed,
        // and returning false for other actions leaves them to default handling.
        EditorInfo.IME_ACTION_NEXT -> {
            viewBinding.fieldTwo.textInputEditText.requestFocus()
            true
        }
        else -> false
    }
}
