/*
 * Turns a not-registrable reason string into a dialog whose text includes the fragment's
 * pointCardName. Each of the three known reasons pairs with its own CouponActionRunnable code for
 * the positive button.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.android.R

internal class NotRegistrableHandler(
    val fragment: CouponFragment
) : (String) -> Unit {

    /**
     * The reason must equal one of these strings exactly. Any other value matches no branch, and
     * no dialog is shown.
     */
    override fun invoke(reason: String) {
        when (reason) {
            "NOT_REGISTRABLE_BY_CHANGE_POINT_CARD_NUMBER" -> {
                val text = fragment.getString(
                    R.string.zalnoria_register_change_card_number, fragment.pointCardName
                )
                // 1, 3 and 2 tell CouponActionRunnable which case the positive button answers.
                val positiveAction = CouponActionRunnable(fragment, 1)
                fragment.showActivityDialog(positiveAction, text)
            }
            "NOT_REGISTRABLE_BY_CHANGE_MNP_AND_POINT_CARD_NUMBER" -> {
                val text = fragment.getString(
                    R.string.zalnoria_register_MNP_change_card_number, fragment.pointCardName
                )
                val positiveAction = CouponActionRunnable(fragment, 3)
                fragment.showActivityDialog(positiveAction, text)
            }
            "NOT_REGISTRABLE_BY_CHANGE_MNP" -> {
                val text = fragment.getString(R.string.zalnoria_register_MNP, fragment.pointCardName)
                // The MNP-only case uses 2 and the combined case uses 3, so the codes do not
                // follow the order of the branches.
                val positiveAction = CouponActionRunnable(fragment, 2)
                fragment.showActivityDialog(positiveAction, text)
            }
        }
    }

}
