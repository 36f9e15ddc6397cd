package jp.co.lorrovia.presentation.scenes.coupon

import app.coupon.state.TrialCouponList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the state, runs three fetches side by side, posts every result even when some fail, then
 * rethrows a failure.
 */
private suspend fun CoroutineScope.loadCoupons(
    viewModel: CouponViewModel,
) {
    // Finishes before any fetch starts. A skipped load returns null and still counts as success.
    val loadStateResult = runCatching {
        if (viewModel.memberCard.isVerified() && viewModel.memberCard.isEnabled()) {
            viewModel.stateSource.loadState()
        } else {
            null
        }
    }
    // All three start before the first await. Each returns a Result, so an await never throws.
    val couponListDeferred = async { viewModel.mergeCoupons() }
    val detailDeferred = async { viewModel.fetchCouponStatus() }
    val myBoxDeferred = async { viewModel.fetchCouponList() }

    val couponListResult = couponListDeferred.await()
    val detailResult = detailDeferred.await()
    val myBoxResult = myBoxDeferred.await()

    val couponListValue = couponListResult.getOrDefault(emptyList())
    val couponListState = CouponListState(list = couponListValue)
    viewModel.couponListState.postValue(couponListState)
    viewModel.updateCouponList(true, couponListValue)

    val detailValue = detailResult.getOrDefault(
        TrialCouponList(list = emptyList(), pageCount = 3)
    )
    val hasCatalog = loadStateResult.isSuccess
    // Detail is shown only when the state load did not throw.
    viewModel.trialCouponList.postValue(if (hasCatalog) detailValue else TrialCouponList(list = emptyList(), pageCount = 3))

    val myBoxItems = myBoxResult.getOrDefault(emptyList())
    if (myBoxItems.isEmpty()) {
        viewModel.couponEvent.postValue(
            CouponEvent(filteredSpecialCoupons = emptyList())
        )
    } else {
        // An unverified or disabled card skips the check, which counts as passing.
        val validityResult = runCatching {
            if (viewModel.memberCard.isVerified() && viewModel.memberCard.isEnabled()) {
                viewModel.couponRepository.checkCouponValidity(enabled = true)
            }
        }
        val error = validityResult.exceptionOrNull()
        if (error == null) {
            val filtered = viewModel.couponRepository.filterSpecialCoupons(myBoxItems)
            viewModel.couponEvent.postValue(CouponEvent(filteredSpecialCoupons = filtered))
        } else {
            viewModel.couponEvent.postValue(
                CouponEvent(filteredSpecialCoupons = emptyList())
            )
            val flags = viewModel.couponRepository.hasUnreadCoupons()
            viewModel.errorState.postValue(flags)
            // Leaving here skips the final rethrow, so this error wins over load failures.
            throw error
        }
    }
    // Rethrow the first failure among the loads, in load order.
    val error = listOf(loadStateResult, couponListResult, detailResult, myBoxResult)
        .firstNotNullOfOrNull(Result<Any?>::exceptionOrNull)
    error?.let { throw it }
}
