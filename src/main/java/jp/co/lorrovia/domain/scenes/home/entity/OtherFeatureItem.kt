/*
 * Home screen extra feature entry, sortable by its string order, that builds its display
 * conditions as a VisibilityRequirement on first use.
 */
package jp.co.lorrovia.domain.scenes.home.entity

/**
 * ホーム画面のその他機能
 */
data class OtherFeatureItem(
    val order: String?,
    val title: String?,
    val imageUrl: String?,
    val destinationUrl: String?,
    val startDate: String?,
    val endDate: String?,
    val apliCode: String?,
    val platform: String?,
    val appVersion: String?,
    val carrierNumber: String?
) : Comparable<OtherFeatureItem> {

    /**
     * Same order rule as PickupBannerItem: numeric orders ascending, the rest after them.
     */
    override fun compareTo(other: OtherFeatureItem): Int {
        // Orders that don't parse as an Int count as missing. For example, "5" vs "x" gives -1,
        // and "x" vs null gives 0.
        val ourOrder = order?.toIntOrNull()
        val otherOrder = other.order?.toIntOrNull()

        if (ourOrder == null && otherOrder == null) return 0
        if (ourOrder == null) return 1
        if (otherOrder == null) return -1

        // For "3" vs "10" this is 3 - 10 = -7, so "3" sorts first.
        return ourOrder - otherOrder
    }

    /** 表示条件 */
    val detailsLazy: VisibilityRequirement by lazy {
        VisibilityRequirement(
            startDate = startDate,
            endDate = endDate,
            apli = apliCode,
            platform = platform,
            appVersion = appVersion,
            carrierNumber = carrierNumber
        )
    }
}
