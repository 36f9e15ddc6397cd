/*
 * Holds a campaign coupon with its optional in-store barcode and passes it between Android
 * components as a Parcel. The outer class, CampaignCouponId and Barcode each write their fields in
 * a fixed order and read them back in that same order. The outer writer hands off to the nested
 * writers, and the outer reader hands off to the nested CREATORs, so any field change must touch
 * both sides. COMPARATOR puts the newest barcode issueDate first, then sorts by tradingId
 * descending, then by the barcode's campaignId descending. Because compareValues ranks null lowest
 * and the arguments are swapped, coupons without a barcode sort last: for example, issued 10:00,
 * then 09:00, then no barcode.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime

/**
 * クーポンモジュールにおけるキャンペーンクーポンです。
 *
 * @property id ID（無い場合は null）
 * @property campaignId キャンペーンID
 * @property name クーポン名称
 * @property thumbnailUrl サムネイル画像URL
 * @property useStartDate 利用開始日時
 * @property useEndDate 利用終了日時
 * @property barcode 来店時用バーコード＝情報があれば使用可能な状態を意味する、無いと使用不可
 * @see CampaignCouponId
 * @see Barcode
 */
data class CampaignCoupon(
    val id: Int?,
    val campaignId: CampaignCouponId,
    val name: String?,
    val thumbnailUrl: String?,
    val useStartDate: OffsetDateTime?,
    val useEndDate: OffsetDateTime?,
    val barcode: Barcode?
) : Parcelable {

    /**
     * 有効なクーポンかどうかを返します。
     *
     * @param now 現在時刻のタイムスタンプ
     * @return [CampaignCoupon.barcode] がnullでなく且つバーコードの発行日時が現在時刻以前で且つ [CampaignCoupon.useEndDate] が現在時刻以降で且つ [CampaignCoupon.useStartDate] が現在時刻以前のとき true
     */
    fun isValidAt(now: OffsetDateTime): Boolean {
        // All bounds are inclusive. With useEndDate at 10:00, a call at exactly 10:00 still
        // returns true. Without a barcode or either use date the coupon is never valid.
        return barcode != null && useStartDate != null && useEndDate != null && !now.isBefore(barcode.issueDate) && !now.isAfter(useEndDate) && !now.isBefore(useStartDate)
    }

    companion object CREATOR : Parcelable.Creator<CampaignCoupon> {
        /**
         * Reads in exactly the order writeToParcel below writes. A flag of 0 means id or barcode
         * was null and nothing follows it; any other flag means the int or the Barcode block comes
         * next.
         */
        override fun createFromParcel(parcel: Parcel) = CampaignCoupon(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            campaignId = CampaignCouponId.CREATOR.createFromParcel(parcel),
            name = parcel.readString(),
            thumbnailUrl = parcel.readString(),
            useStartDate = parcel.readSerializable() as OffsetDateTime?,
            useEndDate = parcel.readSerializable() as OffsetDateTime?,
            barcode = if (parcel.readInt() == 0) null else Barcode.CREATOR.createFromParcel(parcel)
        )

        /**
         * Needed by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CampaignCoupon?> {
            return arrayOfNulls(size)
        }

        /**
         * 来店時用バーコードの発行日時前後の比較をします。
         */
        private val byTime: Comparator<CampaignCoupon> = Comparator { a, b ->
            compareValues(b.barcode?.issueDate, a.barcode?.issueDate)
        }

        /**
         * 来店時用バーコードの発行日時前後の比較ののち、[CampaignCoupon.Barcode.tradingId] 逆転で比較します。
         */
        private val byTimeThenTrading: Comparator<CampaignCoupon> = Comparator { a, b ->
            byTime.compare(a, b).takeIf { it != 0 } ?: compareValues(b.barcode?.tradingId, a.barcode?.tradingId)
        }

        /**
         * 通常比較実装です。
         * [byTimeThenTrading] で比較し、なお等しい場合は [CampaignCoupon.Barcode.campaignId] の [CampaignCouponId.campaignId] 逆転を比較します。
         */
        val COMPARATOR = Comparator<CampaignCoupon> { a, b ->
            byTimeThenTrading.compare(a, b).takeIf { it != 0 } ?: compareValues(b.barcode?.campaignId?.campaignId, a.barcode?.campaignId?.campaignId)
        }
    }

    /**
     * @property campaignId キャンペーンID
     * @property giftId ギフトの識別子
     * @property couponCode クーポンコード
     */
    data class CampaignCouponId(val campaignId: String, val giftId: String, val couponCode: String) : Parcelable {
        companion object CREATOR : Parcelable.Creator<CampaignCouponId> {
            /**
             * The three strings are read in their write order, and each !! throws if a null string
             * is read, since these properties are non-null.
             */
            override fun createFromParcel(parcel: Parcel) = CampaignCouponId(
                campaignId = parcel.readString()!!,
                giftId = parcel.readString()!!,
                couponCode = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CampaignCouponId?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Writes no presence flag because the block is never null; CampaignCoupon and Barcode
         * embed it inline and read it back through CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(campaignId)
            writeString(giftId)
            writeString(couponCode)
        }
    }

    data class Barcode(val id: Int?, val barcode: String, val barcodeNumber: String, val campaignId: CampaignCouponId, val tradingId: String, val issueDate: OffsetDateTime) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Barcode> {
            /**
             * issueDate is cast to a non-null OffsetDateTime, so a null read here makes the cast
             * throw.
             */
            override fun createFromParcel(parcel: Parcel) = Barcode(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                barcode = parcel.readString()!!,
                barcodeNumber = parcel.readString()!!,
                campaignId = CampaignCouponId.CREATOR.createFromParcel(parcel),
                tradingId = parcel.readString()!!,
                issueDate = parcel.readSerializable() as OffsetDateTime
            )

            override fun newArray(size: Int): Array<Barcode?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // A null id is written as flag 0 alone, and a present id as flag 1 followed by the
            // value; createFromParcel reads the flag first to know whether the value follows.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(barcode)
            writeString(barcodeNumber)
            // The nested id is written inline with no flag, matching the direct CREATOR call on
            // the read side.
            campaignId.writeToParcel(dest, flags)
            writeString(tradingId)
            // issueDate goes last as a Serializable, matching the final read in createFromParcel.
            writeSerializable(issueDate)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        campaignId.writeToParcel(dest, flags)
        writeString(name)
        writeString(thumbnailUrl)
        // Both dates go through Serializable, and a null written here comes back as null through
        // the nullable cast.
        writeSerializable(useStartDate)
        writeSerializable(useEndDate)
        // Barcode presence flag: 1 is followed by the whole Barcode block, which createFromParcel
        // hands to Barcode.CREATOR.
        if (barcode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            barcode.writeToParcel(dest, flags)
        }
    }
}
