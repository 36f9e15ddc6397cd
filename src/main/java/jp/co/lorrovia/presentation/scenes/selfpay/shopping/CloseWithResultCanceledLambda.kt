/*
 * Finishes the self-pay shopping activity with RESULT_CANCELED when given true, so
 * SelfPayShoppingContract reports false to its caller.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.app.Activity

internal class CloseWithResultCanceledLambda(
    private val activity: SelfPayShoppingActivity
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {
            activity.apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
