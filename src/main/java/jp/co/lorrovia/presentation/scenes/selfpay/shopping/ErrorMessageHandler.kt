/*
 * Resolves a string resource id and passes its text to showDialogInternal, with null as the first
 * argument.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

internal class ErrorMessageHandler(private val activity: SelfPayShoppingActivity) :
    Function1<Int, Unit> {

    override fun invoke(value: Int) {
        activity.showDialogInternal(null, activity.getString(value))
    }
}
