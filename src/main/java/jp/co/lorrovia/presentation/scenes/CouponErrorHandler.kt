/*
 * Shows an error dialog on the main activity for a coupon failure reason. Only "not_found" and
 * "expired" are handled, and any other reason shows nothing.
 */
package jp.co.lorrovia.presentation.scenes

import jp.co.lorrovia.android.R

internal class CouponErrorHandler(private val activity: MainActivity) : Function1<String, Unit> {
    override fun invoke(reason: String) {
        when {
            reason == "not_found" -> {
                activity.showDialogInternal(null, activity.getString(R.string.coupon_not_found_error_message))
            }

            reason == "expired" -> {
                activity.showDialogInternal(null, activity.getString(R.string.coupon_expire_error_message))
            }
        }
    }
}
