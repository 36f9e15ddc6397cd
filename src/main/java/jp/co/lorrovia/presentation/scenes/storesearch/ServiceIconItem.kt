/*
 * Wraps one drawable resource id for a service icon. Equality and hash code use only that id, so
 * two items with the same id are equal.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import androidx.annotation.DrawableRes

/**
 * ServiceIcon の一要素。
 */
class ServiceIconItem(
    @DrawableRes private val iconResId: Int,
) {
    fun getIconResId() = iconResId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceIconItem) return false
        return iconResId == other.iconResId
    }

    override fun hashCode() = iconResId.hashCode()

    override fun toString() = "StoreDetailRecyclerViewItem(iconResId=$iconResId)"
}
