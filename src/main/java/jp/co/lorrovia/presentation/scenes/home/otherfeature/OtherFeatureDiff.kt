/*
 * Supplies the DiffUtil callback that OtherFeatureAdapter uses to compare submitted lists.
 */
package jp.co.lorrovia.presentation.scenes.home.otherfeature

import androidx.recyclerview.widget.DiffUtil
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem

/**
 * その他の機能コンテンツの差分検知
 */
object OtherFeatureDiff {
    /**
     * その他の機能コンテンツのコールバック比較実装
     */
    val diffCallback = object : DiffUtil.ItemCallback<OtherFeatureItem>() {
        // Entries with the same destinationUrl count as the same item; equality then decides
        // whether a matched item is redrawn.
        override fun areItemsTheSame(oldItem: OtherFeatureItem, newItem: OtherFeatureItem) =
            oldItem.destinationUrl == newItem.destinationUrl

        override fun areContentsTheSame(oldItem: OtherFeatureItem, newItem: OtherFeatureItem) =
            oldItem == newItem
    }
}
