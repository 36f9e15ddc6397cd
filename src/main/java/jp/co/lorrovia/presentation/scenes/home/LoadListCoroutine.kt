/*
 * Fetches home recommendations for the carrier type fixed at construction, wrapping failures in a
 * Result.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.home.entity.CarrierType

class LoadListCoroutine(
    private val model: HomeViewModel,
    private val carrierType: CarrierType
) {
    suspend fun run() = runCatching {
        model.homeModel.getHomeRecommendations(carrierType)
    }
}
