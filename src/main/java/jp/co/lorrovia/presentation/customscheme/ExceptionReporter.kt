/*
 * Shows a thrown exception in an error dialog through TransitionActivity.showError, with the
 * activity's clickHandler and resultHandler attached.
 */
package jp.co.lorrovia.presentation.customscheme

internal class ExceptionReporter(
    private val activity: TransitionActivity
) : (Exception) -> Unit {
    /** クーポン取得処理にて例外が発生した場合はエラーを表示する */
    override fun invoke(ex: Exception) {
        activity.showError(ex, positiveButtonClick = activity.clickHandler, onCancelListener = activity.resultHandler)
    }
}
