/*
 * Casts the observed value to Exception and hands it to the activity's showError, with both
 * remaining arguments null.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

internal class HandlePaymentExceptionLambda(
    private val activity: SelfPayShoppingActivity
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val throwable =  value as Exception
        activity.showError(throwable, null, null)
    }
}
