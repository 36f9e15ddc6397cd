package jp.co.lorrovia.presentation.scenes.coupon

internal class MyBoxItemsLoader(private val viewModel: CouponViewModel) {
    suspend fun load() = runCatching {
        val status = viewModel.memberStatus
        // Non-members and invalid statuses get an empty list with no fetch.
        if (!status.isMember() || !status.isValid()) emptyList()
        else viewModel.couponRepository.fetchSpecialCoupons()
    }
}
