/*
 * Hands the purchase over to the payment standby screen and opens the payment URL, then closes the
 * confirmation activity. The input pairs the URL string with the purchase info, which is passed
 * under the "BUNDLE_PARAM_PURCHASE_INFO" extra.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.content.Intent
import android.net.Uri
import jp.co.lorrovia.presentation.scenes.velralix.paymentstandby.VelraLixPaymentStandbyActivity

internal class StartPaymentStandbyLambda(
    private val fragment: VelraLixCartConfirmationFragment,
) : (Pair<String, VelraLixCartConfirmationPurchaseInfo>) -> Unit {
    override fun invoke(
        pair: Pair<String, VelraLixCartConfirmationPurchaseInfo>,
    ) {
        val (effectUrl, purchaseInfo) = pair
        // All three steps are skipped when the fragment has no activity, so none of them runs
        // partly.
        fragment.activity?.let { activity ->
            activity.startActivity(
                Intent(activity, VelraLixPaymentStandbyActivity::class.java).putExtra(
                    "BUNDLE_PARAM_PURCHASE_INFO",
                    purchaseInfo,
                ),
            )
            // The URL is parsed as given and opened with ACTION_VIEW, so whichever app handles
            // that URI receives it.
            fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(effectUrl)),
            )
            // The activity is finished only after both launches have been requested, which removes
            // the confirmation screen from the back stack.
            activity.finish()
        }
    }
}
