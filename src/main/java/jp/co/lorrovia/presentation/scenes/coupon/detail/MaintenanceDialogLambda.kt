/*
 * Opens the maintenance dialog from an app coupon detail fragment, passing the given
 * MaintenanceInfo and REQUEST_MAINTENANCE as its request key.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.core.os.bundleOf
import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo

class MaintenanceDialogLambda(private val fragment: AppCouponDetailFragment) : Function1<MaintenanceInfo, Unit> {
    override fun invoke(p1: MaintenanceInfo) {
        val dialog = MaintenanceDialogFragment()
        dialog.arguments = bundleOf(
            "MAINTENANCE" to p1,
            "ARG_REQUEST_KEY" to "REQUEST_MAINTENANCE"
        )
        
        dialog.show(fragment.childFragmentManager, "maintenance")
    }
}
