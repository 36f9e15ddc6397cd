/*
 * Fetches home sections for a CarrierType and returns the outcome as a Result.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem

/**
 * 指定されたCarrierTypeのセクションを取得し、結果をResultで返す
 */
internal suspend fun HomeViewModel.fetchItemsByEntityAlt(
    carrierType: CarrierType,
): Result<List<PickupBannerItem>?> {
    // Any exception from homeModel becomes a failure Result instead of propagating to the caller.
    return runCatching { homeModel.getHomeSections(carrierType) }
}
