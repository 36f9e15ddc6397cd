/*
 * Finishes the shopping activity with result code 500 when given true; 500 is the one code
 * SelfPayShoppingContract.parseResult turns into true.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

internal class CloseWithResultOkLambda(
    private val activity: SelfPayShoppingActivity
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {
            activity.apply {
                setResult(500)
                finish()
            }
        }
    }
}
