/*
 * Turns an exception from the cart into user feedback. If the exception is a CartException and the
 * fragment still has a context, it becomes a message dialog whose title and body depend on the
 * subtype. Any other exception, or a fragment without a context, goes to the fragment's
 * handleError. After the dialog is shown, only validation errors log a screen_view analytics
 * event.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.CartException
import messages.validationMessage
import messages.validationTitle

internal class CartErrorDialogHandler(private val fragment: VelraLixCartFragment) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        val f = this.fragment
        // The context check guards the requireContext calls below, which throw when the fragment
        // has no context.
        if (exception is CartException && f.context != null) {
            val ctx = f.requireContext()
            // Limit errors take their title from validationTitle. Validation errors all share one
            // fixed error title string.
            val value = when (exception) {
                is CartException.CartLimitException -> validationTitle(exception, ctx)
                is CartException.ValidationException -> ctx.getString(R.string.dialog_error_title)
                else -> throw NoWhenBranchMatchedException()
            }
            val messageContext = f.requireContext()
            val errorMessage = when (exception) {
                is CartException.CartLimitException -> validationMessage(exception, messageContext)
                is CartException.ValidationException -> {
                    // Each error in the list adds one line. For example, errors with ordinals 0
                    // and 3 give the kana-name message and the phone-length message, in that
                    // order.
                    val messages = ArrayList<String>()
                    for (error in exception.errors) {
                        // each validation error maps to its message by ordinal
                        val text = when (error.ordinal) {
                            0 -> messageContext.getString(R.string.click_and_collect_cart_validation_error_kana_name)
                            // The numbers 15 and 11 are passed as format arguments into the two
                            // length messages.
                            1 -> messageContext.getString(R.string.click_and_collect_cart_validation_error_name_length, 15)
                            2 -> messageContext.getString(R.string.click_and_collect_cart_validation_error_phone_number)
                            3 -> messageContext.getString(R.string.click_and_collect_cart_validation_error_phone_number_length, 11)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        messages.add(text)
                    }
                    // Joining with a newline puts one message per line. An empty errors list gives
                    // an empty body.
                    messages.joinToString("\n")
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The fragment is passed to both the click listener and the cancel listener of the
            // dialog.
            f.showMessageDialog(value, errorMessage, CartDialogClickListener(f), CartDialogCancelListener(f))
            if (exception is CartException.CartLimitException) {
                // limit errors send no analytics event
                when (exception.type) {
                    is CartException.CartLimitException.LimitErrorType.MaxCountError,
                    is CartException.CartLimitException.LimitErrorType.MaxTotalCountError,
                    is CartException.CartLimitException.LimitErrorType.MaxTotalPriceAfterDiscountError -> Unit
                    else -> Unit
                }
            } else if (exception is CartException.ValidationException) {
                // Reached only for validation errors, after the dialog has been requested.
                f.logFirebaseEventWithBuilder("screen_view", { ConfirmErrorAnalyticsParams(this) })
            }
        } else {
            f.handleError(exception)
        }
    }
}
