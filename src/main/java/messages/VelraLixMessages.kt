/*
 * Re-exports click-and-collect dialog texts from app.velralix.messages, imported under aliases so
 * the local names can be reused. Most texts come in two forms: an extension on the result or
 * exception type, and a plain function that takes that value first and calls the same aliased
 * extension.
 */
package messages

import android.content.Context
import androidx.fragment.app.FragmentActivity
import clickcollect.PaymentResult
import clickcollect.PointResultBase
import clickcollect.PointResultWithCode
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.CartException.CartLimitException
import app.velralix.messages.productRetryMessage as productRetryText
import app.velralix.messages.retryMessage as retryText
import app.velralix.messages.stockErrorMessage as stockErrorText
import app.velralix.messages.validationMessage as validationText
import app.velralix.messages.validationTitle as validationTitleText

/*
 * The click-and-collect dialog texts of app.velralix.messages, under the names the screens import
 * from this package, as extensions and with the receiver as first argument.
 */

fun PointResultWithCode.productRetryMessage(context: FragmentActivity): String = productRetryText(context)

/**
 * The plain form would compile to the same JVM signature as the extension above, a static method
 * taking the receiver and then the context. It therefore needs its own JVM name to compile.
 */
@JvmName("productRetryMessageOf")
fun productRetryMessage(result: PointResultWithCode, context: FragmentActivity): String = result.productRetryText(context)

/**
 * retryText is called on the implicit receiver this.
 */
fun PointResultBase.retryMessage(context: FragmentActivity): String = retryText(context)

@JvmName("retryMessageOf")
fun retryMessage(result: PointResultBase, context: FragmentActivity): String = result.retryText(context)

/**
 * This is the only text without a plain form; the varargs are passed on to stockErrorText
 * unchanged.
 */
fun PaymentResult.stockErrorMessage(context: FragmentActivity, vararg args: String): String =
    stockErrorText(context, *args)

fun CartLimitException.validationMessage(context: Context): String = validationText(context)

@JvmName("validationMessageOf")
fun validationMessage(exception: CartLimitException, context: Context): String = exception.validationText(context)

fun CartLimitException.validationTitle(context: Context): String = validationTitleText(context)

@JvmName("validationTitleOf")
fun validationTitle(exception: CartLimitException, context: Context): String = exception.validationTitleText(context)
