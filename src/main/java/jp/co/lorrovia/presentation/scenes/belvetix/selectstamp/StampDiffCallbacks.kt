/*
 * Treats two holders as the same row when their characters have equal subtitles, the value used as
 * the image source. Contents count as equal only for the same holder instance, so any newly built
 * holder is rebound.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import androidx.recyclerview.widget.DiffUtil

object StampDiffCallbacks {
    val diffCallback = object : DiffUtil.ItemCallback<DesignatedCharacterHolder>() {
        override fun areItemsTheSame(oldItem: DesignatedCharacterHolder, newItem: DesignatedCharacterHolder) =
                oldItem.designatedCharacter.getSubtitle() == newItem.designatedCharacter.getSubtitle()

        override fun areContentsTheSame(oldItem: DesignatedCharacterHolder, newItem: DesignatedCharacterHolder) =
                oldItem === newItem
    }
}
