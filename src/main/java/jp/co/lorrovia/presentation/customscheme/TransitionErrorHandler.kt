/*
 * Maps each CouponError to a message dialog: NOT_FOUND shows coupon_not_found_error_message and
 * EXPIRED shows coupon_expire_error_message. Both pass null as the first argument, along with the
 * same clickHandler and resultHandler that ExceptionReporter uses.
 */
package jp.co.lorrovia.presentation.customscheme

import jp.co.lorrovia.android.R

internal class TransitionErrorHandler(
    private val activity: TransitionActivity
) : (TransitionActivity.CouponError) -> Unit {
    /** クーポン取得失敗時にエラーを表示する */
    override fun invoke(errorType: TransitionActivity.CouponError) {
        // FlyerCouponLoader posts NOT_FOUND for a null coupon and EXPIRED for one whose
        // isSelectable returns false.
        when (errorType) {
            TransitionActivity.CouponError.FLYER_COUPON_ERROR_NOT_FOUND -> {
                activity.showDialogInternal(
                    null,
                    activity.getString(R.string.coupon_not_found_error_message),
                    activity.clickHandler,
                    activity.resultHandler
                )
            }
            TransitionActivity.CouponError.FLYER_COUPON_ERROR_EXPIRED -> {
                activity.showDialogInternal(
                    null,
                    activity.getString(R.string.coupon_expire_error_message),
                    activity.clickHandler,
                    activity.resultHandler
                )
            }
        }
    }
}
