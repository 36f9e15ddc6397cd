/*
 * Represents one scanned product line in a basket as a Parcelable value whose count can change.
 * Equality and hashing cover all six fields, including count. Changing count on an item used as a
 * hash key or set member therefore changes its hash. The nullable price fields travel through the
 * Parcel as boxed values so that null survives the round trip and stays distinct from zero.
 */
package jp.co.lorrovia.domain.scenes.selfpay.entity

import android.os.Parcel
import android.os.Parcelable

class BasketItem(
    val janCode: String,
    val productName: String?,
    val price: Long?,
    val priceWithoutTax: Long?,
    val scanDate: String?,
    var count: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketItem) return false

        if (this.janCode != other.janCode) return false
        if (this.productName != other.productName) return false
        if (this.price != other.price) return false
        if (this.priceWithoutTax != other.priceWithoutTax) return false
        if (this.scanDate != other.scanDate) return false
        // Because count is a var, two items that are equal now stop being equal once either count
        // changes.
        return this.count == other.count
    }

    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = 31 * _hashCode + this.janCode.hashCode()
        _hashCode = 31 * _hashCode + (this.productName?.hashCode() ?: 0)
        _hashCode = 31 * _hashCode + (this.price?.hashCode() ?: 0)
        _hashCode = 31 * _hashCode + (this.priceWithoutTax?.hashCode() ?: 0)
        _hashCode = 31 * _hashCode + (this.scanDate?.hashCode() ?: 0)
        _hashCode = 31 * _hashCode + this.count.hashCode()
        return _hashCode
    }

    override fun toString(): String {
        val _sb = StringBuilder("BasketItem(")
        _sb.append("janCode=").append(this.janCode).append(", ")
        _sb.append("productName=").append(this.productName).append(", ")
        _sb.append("price=").append(this.price).append(", ")
        _sb.append("priceWithoutTax=").append(this.priceWithoutTax).append(", ")
        _sb.append("scanDate=").append(this.scanDate).append(", ")
        _sb.append("count=").append(this.count)
        _sb.append(')')
        return _sb.toString()
    }

    // for Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(janCode)
        dest.writeString(productName)
        // writeValue, not writeLong, is used so that a null price is written as null rather than
        // 0; createFromParcel reads it back with readValue and casts to Long?.
        dest.writeValue(price)
        dest.writeValue(priceWithoutTax)
        dest.writeString(scanDate)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketItem> = object : Parcelable.Creator<BasketItem> {
            // Reads must follow the exact write order of writeToParcel: janCode, productName,
            // price, priceWithoutTax, scanDate, count. A mismatch would shift every later field.
            override fun createFromParcel(source: Parcel): BasketItem = BasketItem(
                janCode = source.readString() ?: "",
                productName = source.readString(),
                price = source.readValue(Long::class.java.classLoader) as Long?,
                priceWithoutTax = source.readValue(Long::class.java.classLoader) as Long?,
                scanDate = source.readString(),
                count = source.readInt()
            )
            override fun newArray(size: Int): Array<BasketItem?> = arrayOfNulls(size)
        }
    }
}
