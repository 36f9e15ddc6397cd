/*
 * Holds a page of campaign coupons together with values derived from it.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

import java.time.OffsetDateTime

data class CampaignCoupons(
    val source: List<CampaignCoupon> = emptyList(),
    val hasMore: Boolean = false
) {
    /**
     * This is computed once at construction against the time at that moment, and later reads do
     * not recheck it.
     */
    val validCoupons: List<CampaignCoupon> = source.filter { it.isValidAt(OffsetDateTime.now()) }
    val barcodeValue: String = source.lastOrNull()?.barcode?.barcode ?: ""
    val barcodeNumber: String = source.lastOrNull()?.barcode?.barcodeNumber ?: ""
}
