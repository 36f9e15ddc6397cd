/*
 * Adapts TextWatcher to one String callback fired after each change; the other two hooks do
 * nothing.
 */
package ui.text

import android.text.Editable
import android.text.TextWatcher

class TextChangedListener(
    val listener: (String) -> Unit
) : TextWatcher{
    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches the callback as an empty string, so it never receives null.
        listener.invoke(s?.toString() ?: "")
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
