/*
 * Fetches home banners for a CarrierType and returns the outcome as a Result.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem

/**
 * 指定されたCarrierTypeのバナーを取得し、結果をResultで返す
 */
internal suspend fun HomeViewModel.fetchItemsByEntity(
    carrierType: CarrierType,
): Result<List<OtherFeatureItem>?> {
    // Exceptions from homeModel are returned as a failure Result rather than thrown.
    return runCatching { homeModel.getHomeBanners(carrierType) }
}
