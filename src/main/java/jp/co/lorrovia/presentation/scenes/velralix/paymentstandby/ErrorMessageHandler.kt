/*
 * Acts as a String callback that forwards each error message to the activity's
 * returnToHomeWithError.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

/**
 * エラーダイアログ表示
 */
class ErrorMessageHandler(private val activity: VelraLixPaymentStandbyActivity) :
    (String) -> Unit {
    override fun invoke(errorMessage: String) {
        activity.returnToHomeWithError(errorMessage)
    }
}
