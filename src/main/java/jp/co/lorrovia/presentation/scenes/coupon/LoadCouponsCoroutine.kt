/*
 * Loads the coupon screen's data into the view model's holders through postValue. Point state is
 * loaded first. The merged coupon list, the coupon status and the saved special coupons are then
 * fetched concurrently. Each result is posted with an empty fallback, so every holder gets a value
 * even when a load fails. The first failure is rethrown only after posting.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import app.coupon.state.TrialCouponList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadCoupons(
    viewModel: CouponViewModel,
) {
    // This runs before the async fetches start. A failure here only replaces the trial coupons
    // with the empty fallback below, and it is rethrown at the end.
    val loadStateResult = runCatching {
        if (viewModel.userDataModel.isVerified && viewModel.userDataModel.isEnabled) {
            viewModel.pointInfoModel.loadState()
        } else {
            null
        }
    }
    // Each fetch returns a Result, so errors from its body reach this function as values rather
    // than through await.
    val couponListDeferred = async { viewModel.mergeCoupons() }
    val detailDeferred = async { viewModel.fetchCouponStatus() }
    val myBoxDeferred = async { viewModel.fetchCouponList() }

    val couponListResult = couponListDeferred.await()
    val detailResult = detailDeferred.await()
    val myBoxResult = myBoxDeferred.await()

    val couponListValue = couponListResult.getOrDefault(emptyList())
    val couponListState = CouponListState(list = couponListValue)
    viewModel._appCoupons.postValue(couponListState)
    viewModel.updateTags(true, couponListValue)

    val detailValue = detailResult.getOrDefault(
        TrialCouponList(list = emptyList(), pageCount = 3)
    )
    // When the point state failed, the empty fallback is posted even if the status fetch
    // succeeded.
    val hasCatalog = loadStateResult.isSuccess
    viewModel._trialCoupons.postValue(if (hasCatalog) detailValue else TrialCouponList(list = emptyList(), pageCount = 3))

    val myBoxItems = myBoxResult.getOrDefault(emptyList())
    if (myBoxItems.isEmpty()) {
        viewModel._specialCoupons.postValue(
            CouponEvent(filteredSpecialCoupons = emptyList())
        )
    } else {
        // The check runs only when saved items exist. An unverified or disabled user skips it, and
        // that counts as success.
        val validityResult = runCatching {
            if (viewModel.userDataModel.isVerified && viewModel.userDataModel.isEnabled) {
                viewModel.couponModel.checkCouponValidity(true)
            }
        }
        val error = validityResult.exceptionOrNull()
        if (error == null) {
            val filtered = viewModel.couponModel.filterSpecialCoupons(myBoxItems).orEmpty()
            viewModel._specialCoupons.postValue(CouponEvent(filteredSpecialCoupons = filtered))
        } else {
            // On a validity failure, the list is cleared and the planned-stop flag is set, with a
            // null unread result counting as false. The error then escapes at once, skipping the
            // final rethrow.
            viewModel._specialCoupons.postValue(
                CouponEvent(filteredSpecialCoupons = emptyList())
            )
            val flags = viewModel.couponModel.hasUnreadCoupons()
            viewModel._isPlannedStop.postValue(flags == true)
            throw error
        }
    }
    // Rethrow the first failure among the loads, in load order.
    val error = listOf(loadStateResult, couponListResult, detailResult, myBoxResult)
        .firstNotNullOfOrNull(Result<Any?>::exceptionOrNull)
    error?.let { throw it }
}
