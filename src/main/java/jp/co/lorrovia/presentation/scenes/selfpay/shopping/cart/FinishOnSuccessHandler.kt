/*
 * Finishes the hosting activity on a true result and ignores false; requireActivity throws if the
 * fragment is detached.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

internal class FinishOnSuccessHandler(
    private val fragment: SelfPayCartFragment
) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        if (succeeded) {
            fragment.requireActivity().finish()
        }
    }
}
