/*
 * Carries the purchase details that the cart confirmation screen shows and logs, and makes them
 * Parcelable by hand. writeToParcel and createFromParcel must handle the same fields in the same
 * order. That order is: the basket item count and then the items, group id, group name, a presence
 * flag and then tradeId, shop name, the serialized collect date, and a presence flag and then
 * collectHour. Any field that is added or moved must change on both sides together.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem

@app.annotations2.ClassMarker
data class VelraLixCartConfirmationPurchaseInfo(
    val basketItems: List<VelraLixBasketItem>,
    val groupId: String?,
    val groupName: String?,
    val tradeId: Long?,
    val shopName: String?,
    val collectDate: OffsetDateTime?,
    val collectHour: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the size first tells the reader how many items to read back.
        dest.writeInt(basketItems.size)
        basketItems.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(groupId)
        dest.writeString(groupName)
        // A nullable primitive is written as a flag int followed by its value only when present; a
        // null tradeId writes just 0, while tradeId 42 writes 1 and then 42.
        dest.writeInt(if (tradeId != null) 1 else 0)
        tradeId?.also { dest.writeLong(it) }
        dest.writeString(shopName)
        // OffsetDateTime is Serializable, so it is written with writeSerializable, and a null date
        // is written as null too.
        dest.writeSerializable(collectDate)
        dest.writeInt(if (collectHour != null) 1 else 0)
        collectHour?.also { dest.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<VelraLixCartConfirmationPurchaseInfo> {
                override fun createFromParcel(parcel: Parcel): VelraLixCartConfirmationPurchaseInfo {
                    val sizeOfBasketItems = parcel.readInt()
                    // The list capacity is set from the count read just above.
                    val basketItems = ArrayList<VelraLixBasketItem>(sizeOfBasketItems)
                    repeat(sizeOfBasketItems) {
                        basketItems.add(VelraLixBasketItem.CREATOR.createFromParcel(parcel))
                    }
                    val groupId = parcel.readString()
                    val groupName = parcel.readString()
                    val tradeId =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readLong()
                        }
                    val shopName = parcel.readString()
                    // The cast is to a nullable type, so a null date written above reads back as
                    // null.
                    val collectDate = parcel.readSerializable() as OffsetDateTime?
                    val collectHour =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                    return VelraLixCartConfirmationPurchaseInfo(
                        basketItems,
                        groupId,
                        groupName,
                        tradeId,
                        shopName,
                        collectDate,
                        collectHour
                    )
                }

                // Returns an array of nulls of the requested size for the Parcelable.Creator
                // contract.
                override fun newArray(size: Int): Array<VelraLixCartConfirmationPurchaseInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
