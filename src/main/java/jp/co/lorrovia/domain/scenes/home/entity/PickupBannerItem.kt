/*
 * Holds one pickup banner's settings as nullable strings, orders banners by their numeric order
 * value, and lazily bundles the display conditions into a VisibilityRequirement that decides
 * whether the banner is shown.
 */
package jp.co.lorrovia.domain.scenes.home.entity

data class PickupBannerItem(
    val order: String?,
    val title: String?,
    val imageUrl: String?,
    val destinationUrl: String?,
    val startDate: String?,
    val endDate: String?,
    val apli: String?,
    val platform: String?,
    val appVersion: String?,
    val carrierNumber: String?
) : Comparable<PickupBannerItem> {

    override fun compareTo(other: PickupBannerItem): Int {
        val ourOrder = order?.toIntOrNull()
        val otherOrder = other.order?.toIntOrNull()

        if (ourOrder == null && otherOrder == null) return 0
        // 数値でない順序は後ろに並べる
        if (ourOrder == null) return 1
        if (otherOrder == null) return -1

        // Orders are compared as numbers, not text: "3" against "10" gives 3 - 10 = -7, so "3"
        // sorts first; an order that is null or not an integer sorts after all numeric ones.
        return ourOrder - otherOrder
    }

    val visibilityRequirement: VisibilityRequirement by lazy {
        VisibilityRequirement(
            startDate = startDate,
            endDate = endDate,
            apli = apli,
            platform = platform,
            appVersion = appVersion,
            carrierNumber = carrierNumber
        )
    }
}
