/*
 * Issues a non-point-member coupon on the app coupon detail screen: it adds the coupon to My Box
 * when needed, publishes its barcode status, ends loading and sends any failure to the exception
 * LiveData.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.issueCoupon(model: AppCouponDetailViewModel, item: NonPointMemberCouponItem) {
    try {
        // Only logged-in users without a barcode yet get the coupon added to My Box
        if (item.barcodeValue.isNullOrEmpty() && model.userDataModel.isVerified) {
            model.appCouponDetailModel.addToMyBox(item)
        }
        // If CouponBarcode can't be built, the status becomes null and the issue does not fail.
        // Setting value directly needs the main thread.
        model._couponStatusLiveData.value = runCatching { CouponBarcode(item) }.getOrNull()
        model._loadingLiveData.value = false
    } catch (e: Exception) {
        model.exceptionLiveData.value = Event2(WrappedCouponException(e))
    }
}
