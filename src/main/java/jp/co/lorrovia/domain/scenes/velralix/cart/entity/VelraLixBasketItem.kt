/*
 * Holds one basket line as an immutable Parcelable value, with hand-written equality, hashing and
 * text form over all twelve fields. Companion extensions on a List of items sum counts, prices,
 * discounts and bonus points, each taken per line and multiplied by count. writeToParcel and
 * BasketItemCreator must use the same field order and encoding, so a field added to one needs the
 * same slot in the other.
 */
package jp.co.lorrovia.domain.scenes.velralix.cart.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker
import clickcollect.ItemCategory
import java.time.OffsetDateTime

@ClassMarker
class VelraLixBasketItem(
    val productCode: String,
    val count: Int,
    val productName: String,
    val price: Long,
    val thumbnailUrl: String?,
    val couponCode: String?,
    val discountAmount: Long,
    val isDiscountApplied: Boolean,
    val bonusPointAmount: Long,
    val isBonusPointApplied: Boolean,
    val productReserveEnd: OffsetDateTime?,
    val category: ItemCategory?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor field, so two lines with the same productCode but different
     * counts or coupons are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraLixBasketItem) return false
        return productCode == other.productCode &&
            count == other.count &&
            productName == other.productName &&
            price == other.price &&
            thumbnailUrl == other.thumbnailUrl &&
            couponCode == other.couponCode &&
            discountAmount == other.discountAmount &&
            isDiscountApplied == other.isDiscountApplied &&
            bonusPointAmount == other.bonusPointAmount &&
            isBonusPointApplied == other.isBonusPointApplied &&
            productReserveEnd == other.productReserveEnd &&
            category == other.category
    }

    /**
     * Mixes the same fields as equals with the factor 31, so equal items hash alike. Null fields
     * add 0, and booleans add 1 or 0.
     */
    override fun hashCode(): Int {
        var result = productCode.hashCode()
        result = 31 * result + count
        result = 31 * result + productName.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (couponCode?.hashCode() ?: 0)
        result = 31 * result + discountAmount.hashCode()
        result = 31 * result + (if (isDiscountApplied) 1 else 0)
        result = 31 * result + bonusPointAmount.hashCode()
        result = 31 * result + (if (isBonusPointApplied) 1 else 0)
        result = 31 * result + (productReserveEnd?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "VelraLixBasketItem(productCode=$productCode, count=$count, productName=$productName, price=$price, " +
                "thumbnailUrl=$thumbnailUrl, couponCode=$couponCode, discountAmount=$discountAmount, " +
                "isDiscountApplied=$isDiscountApplied, bonusPointAmount=$bonusPointAmount, " +
                "isBonusPointApplied=$isBonusPointApplied, productReserveEnd=$productReserveEnd, category=$category)"

    /**
     * Nullable strings go through writeString, which accepts null, and the booleans are written as
     * the ints 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productCode)
        out.writeInt(count)
        out.writeString(productName)
        out.writeLong(price)
        out.writeString(thumbnailUrl)
        out.writeString(couponCode)
        out.writeLong(discountAmount)
        out.writeInt(if (isDiscountApplied) 1 else 0)
        out.writeLong(bonusPointAmount)
        out.writeInt(if (isBonusPointApplied) 1 else 0)
        // The date is written as a Serializable and read back with a cast in createFromParcel.
        out.writeSerializable(productReserveEnd)
        // Writes a presence flag and then the enum name only when category is non-null; a lone 0
        // marks null.
        category?.apply {
            out.writeInt(1)
            out.writeString(name)
        } ?: out.writeInt(0)
    }

    companion object {

        /**
         * Sums count over all lines, and an empty list gives 0.
         */
        fun List<VelraLixBasketItem>.totalCount(): Int =
            map { it.count }.sum()

        /**
         * Uses the price before any discount, so price 500 with count 3 adds 1500.
         */
        fun List<VelraLixBasketItem>.totalPrice(): Long =
            map { it.price * it.count }.sum()

        /**
         * Subtracts the per-unit discount only when isDiscountApplied is true, so price 500 with
         * discount 100 and count 3 adds 1200.
         */
        fun List<VelraLixBasketItem>.totalPriceAfterDiscount(): Long =
            map {
                (it.price - if (it.isDiscountApplied) it.discountAmount else 0L) * it.count
            }.sum()

        /**
         * The same line adds 100 × 3 = 300 here, so totalPrice minus this total always equals
         * totalPriceAfterDiscount.
         */
        fun List<VelraLixBasketItem>.totalDiscountAmount(): Long =
            map {
                (if (it.isDiscountApplied) it.discountAmount else 0L) * it.count
            }.sum()


        /**
         * Bonus points count only when isBonusPointApplied is true, and they scale with count like
         * the discount does.
         */
        fun List<VelraLixBasketItem>.totalBonusPoint(): Long =
            map {
                (if (it.isBonusPointApplied) it.bonusPointAmount else 0L) * it.count
            }.sum()


        /**
         * Exposed as a JVM static field named CREATOR, the name Parcelable looks up when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VelraLixBasketItem> = BasketItemCreator()


            //-- implement Creator --//

        class BasketItemCreator : Parcelable.Creator<VelraLixBasketItem> {

            // Reads fields in the exact write order. productCode and productName are asserted
            // non-null, and the category flag decides whether a name follows for
            // ItemCategory.valueOf.
            override fun createFromParcel(parcel: Parcel) =
                VelraLixBasketItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as OffsetDateTime?,
                    if (parcel.readInt() == 0) null else ItemCategory.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<VelraLixBasketItem?> =
                kotlin.arrayOfNulls(size)
        }
    }
}
