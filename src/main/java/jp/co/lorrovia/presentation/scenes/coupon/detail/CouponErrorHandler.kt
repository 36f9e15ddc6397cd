/*
 * Routes exceptions from the coupon detail screen. A WrappedCouponException whose cause is not an
 * AuthException opens a non-cancelable error dialog, with its title and message chosen by the
 * cause type. Everything else goes to the base scene fragment's handleError.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import app.error.CancelledException
import app.error.CodedException
import app.error.AuthException
import app.error.TitledException
import app.error.WrappedException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import app.dialog2.TextDialogFragment

internal class CouponErrorHandler(private val fragment: AppCouponDetailFragment) : (Exception) -> Unit {
    override fun invoke(tr: Exception) {
        when (tr) {
            is WrappedCouponException -> {
                // Auth failures are unwrapped so the base handler receives the cause itself rather
                // than the wrapper.
                if (tr.cause is AuthException) {
                    BaseSceneFragment::handleError.invoke(fragment, tr.cause as AuthException)
                } else {
                    TextDialogFragment.Builder().apply {
                        // Only a WrappedException cause gets the network title, so a
                        // CodedException cause shows the generic error title with the system error
                        // message.
                        setTitleRes(if (tr.cause is WrappedException) R.string.dialog_network_error_title else R.string.dialog_title_error)
                        // A TitledException shows its own message and falls back to the system
                        // error text when that message is null.
                        setMessage(when (tr.cause) {
                            is CancelledException -> fragment.getString(R.string.dialog_maintenance_message)
                            is CodedException -> fragment.getString(R.string.dialog_system_error_message)
                            is WrappedException -> fragment.getString(R.string.dialog_network_error_message)
                            is TitledException -> tr.cause?.message ?: fragment.getString(R.string.dialog_system_error_message)
                            else -> fragment.getString(R.string.dialog_system_error_message)
                        })
                        isCancelable = false
                        setPositiveButtonRes(R.string.dialog_btn_ok)
                        // Makes the detail fragment the dialog's target, with request code 2.
                        setTargetFragment(fragment, 2)
                    }.build().showIn(fragment.parentFragmentManager)
                }
            }
            else -> BaseSceneFragment::handleError.invoke(fragment, tr)
        }
    }
}
