/*
 * Turns each emitted error code into a message dialog, filling the zalnoria_register_error string
 * with the selected point card and that code.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

import androidx.lifecycle.Observer
import jp.co.lorrovia.android.R

class RegisterErrorObserver(private val viewPresenter: ZalnoriaFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val messageCode = o as String?
        val message = viewPresenter.getString(R.string.zalnoria_register_error, viewPresenter.selectedPointCard(), messageCode)
        viewPresenter.showMessageDialog(message = message)
    }
}
