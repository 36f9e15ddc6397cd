/*
 * Text watcher for an address input: after each edit it builds an Address from the text, reports
 * it to the presenter and, if valid, clears the first field's error.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.text.Editable
import android.text.TextWatcher
import jp.co.lorrovia.domain.scenes.lid.entity.value.Address

class ImpressionTrackingLambda2(
    val presenter: RegisterFormPersonalInfoBindableItem
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val address = Address(s.toString())
        presenter.onAddressTextChanged(address)
        if (address.isValid()) {
            // An invalid address leaves any error already shown untouched.
            presenter.viewHolder?.binding?.textFieldFirst?.error = ""
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
}
