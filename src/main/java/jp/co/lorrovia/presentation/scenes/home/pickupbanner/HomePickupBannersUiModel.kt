package jp.co.lorrovia.presentation.scenes.home.pickupbanner

import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem
import jp.co.lorrovia.extensions.toVisibility

/**
 * ピックアップバナーのコンポーネントのUIモデル
 *
 * @param list [PickupBannerItem] の列
 * @param listVisibility 列コンポーネントの表示状態
 */
data class PickupBannersUiModel(
        /**
         * [PickupBannerItem] の列
         */
        val list: List<PickupBannerItem>,
        /**
         * 列コンポーネントの表示状態
         */
        val listVisibility: Int = list.isNotEmpty().toVisibility()
)
