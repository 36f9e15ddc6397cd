/*
 * Opens the payment page URL in an external viewer and then moves the cart to the in-progress
 * screen.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import android.content.Intent
import android.net.Uri
import jp.co.lorrovia.android.R

internal class LinePayStartHandler(
    private val fragment: SelfPayCartFragment
) : (String) -> Unit {
    override fun invoke(linePaymentPageUrl: String) {
        // The action is only valid from the cart destination, so a repeated call after navigation
        // would fail; it returns early instead.
        if (fragment.navController.currentDestination?.id != R.id.SelfPayCartFragment) return
        fragment.activity?.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(linePaymentPageUrl))
        )
        fragment.navController.navigate(R.id.action_selfPayCartFragment_to_LinePayInProgressFragment)
    }
}
