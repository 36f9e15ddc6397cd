/*
 * Shows a message dialog with the registration error text, formatted with the point card name and
 * the given detail.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.showMessageDialog

// HomeFragment class body lambdas

internal class RegisterErrorMessageLambda(private val fragment: HomeFragment) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        // The detail may be null and is passed to the format unchanged.
        val message = fragment.getString(R.string.zalnoria_register_error, fragment.pointCardName, it)
        fragment.showMessageDialog(message = message)
    }
}
