/*
 * Declares the read-only data every coupon entry exposes for display: identity, texts, dates,
 * image links, and flags such as used, locked and selectable, plus a few display getters. Each
 * Parcelable implementation supplies its own parcel writing and CREATOR, and CouponFilter pairs
 * each filter with a two-digit code string.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

import android.os.Parcelable
import java.util.Date

/**
 * クーポンの状態を保持するアイテムです。
 */
interface CouponStateItem : Parcelable {
    val id: Int?
    val name: String?
    val description: String?
    val note: String?
    val url: String?

    val expirationText: String?
    val pointText: String?
    val message: String?

    val isEnabled: Boolean
    val isLocked: Boolean

    val imageUrl: String?

    val giftId: String?

    val storeName: String?

    val barcodeNumber: String?

    val tradingId: String?

    val useEndDate: Date?
    val useStartDate: Date?

    val isFavorite: Boolean
    val isUsed: Boolean
    val isExpiringSoon: Boolean
    val isBulkIssued: Boolean
    val campaignName: String?
    val isFlyer: Boolean
    val isSelectable: Boolean
    val isGiftUsable: Boolean


    val titleText: String

    fun getSubtitle(): String?


    fun getDisplayName(): String

    val code: String

    fun getThumbnailImage(): String?
    val couponType: Int

    enum class CouponFilter(val value: String) {
        BULK("03")
        ,
        MY_BOX_FILTERED("04")
        ,
    }

    /**
     * The empty companion lets extension functions be declared on CouponStateItem itself.
     */
    companion object
}
