/*
 * Watches a postal-code field. After each edit it wraps the text in a PostalCode and hands it to
 * the item's onPostalCodeTextChanged. When the code is valid, it also clears the tenth field's
 * error and the subtitle and enables the second button.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.domain.scenes.lid.entity.value.PostalCode

class ErrorClearingTextWatcher(private val fragment: RegisterFormPersonalInfoBindableItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // No implementation
    }

    /**
     * A null Editable becomes the string "null" through Kotlin's nullable toString(), and that
     * string is what PostalCode receives.
     */
    override fun afterTextChanged(s: Editable?) {
        val postalCode = PostalCode(s.toString())
        fragment.onPostalCodeTextChanged(postalCode)
        // An invalid code leaves the error, subtitle and button unchanged. When viewHolder or
        // binding is null, the safe calls skip the UI reset.
        if (postalCode.isValid()) {
            fragment.viewHolder?.binding?.textFieldTenth?.error = ""
            fragment.viewHolder?.binding?.textSubtitle?.text = ""
            fragment.viewHolder?.binding?.buttonLinerSecond?.isEnabled = true
        }
    }

}
