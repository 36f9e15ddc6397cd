/*
 * Defines the parcelable row types of the topics list: section headers, topic cards, a divider and
 * an empty-state marker. Section and Content override equals and hashCode so that equality matches
 * isSameItem. Section is keyed on sectionName and Content on destinationUrl, so other fields do
 * not count.
 */
package jp.co.lorrovia.presentation.scenes.topics.topic

import android.os.Parcelable
import jp.co.lorrovia.domain.scenes.topics.entity.Topic
import kotlinx.parcelize.Parcelize

sealed class TopicItem: Parcelable {
    @Parcelize
    data class Section(val item: Topic): TopicItem() {
        /**
         * Two headers with the same sectionName match even if their Topic data differs.
         */
        override fun isSameItem(otherItem: TopicItem): Boolean = ((otherItem is Section) && (otherItem.item.sectionName == item.sectionName))

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Section
            return isSameItem(other)
        }

        override fun hashCode(): Int = item.sectionName.hashCode()
    }
    @Parcelize
    data class Content(val index: Int, val item: Topic): TopicItem() {
        /**
         * The index is ignored, so two cards with the same URL are equal even when their positions
         * differ.
         */
        override fun isSameItem(otherItem: TopicItem): Boolean = ((otherItem is Content) && (otherItem.item.destinationUrl == item.destinationUrl))

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Content
            return isSameItem(other)
        }

        override fun hashCode(): Int = item.destinationUrl.hashCode()
    }
    @Parcelize
    object Divider: TopicItem() {
        /**
         * Divider and Empty are singletons, so this matches only the same object.
         */
        override fun isSameItem(otherItem: TopicItem): Boolean = otherItem == this
    }
    @Parcelize
    object Empty: TopicItem() {
        override fun isSameItem(otherItem: TopicItem): Boolean = otherItem == this
    }

    abstract fun isSameItem(otherItem: TopicItem): Boolean
}
