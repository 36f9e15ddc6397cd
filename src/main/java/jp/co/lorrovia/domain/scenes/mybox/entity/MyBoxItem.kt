/*
 * Holds one coupon entry with its coupon details and state records, and passes it between
 * components as a Parcelable. withCouponStates joins the item with a special coupon list and a
 * state bundle, matching on couponCode, requestNo and dealId. matchesState applies the same
 * three-key match to a single state. writeToParcel and MyBoxItemCreator must write and read fields
 * in the same order.
 */
package jp.co.lorrovia.domain.scenes.mybox.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker
import app.coupon.state.MyBoxItemBundle
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

@BinaryClassMarker
data class MyBoxItem(
    val couponType: CouponType,
    val couponCode: String,
    val requestNo: String = "",
    val dealId: String = "",
    val limitedAt: String,
    val id: Int? = null,
    var appCoupon: NonPointMemberCouponItem? = null,
    var flyerCoupon: FlyerCouponItem? = null,
    val trialCoupon: TrialCouponItem? = null,
    var couponState: CouponStateItem? = null,
    val specialCoupon: SpecialCouponItem? = null,
    val couponStateList: List<CouponStateItem> = emptyList(),
    val isInPlannedStop: Boolean = false,
) : Parcelable {

    /**
     * Returns null when no special coupon has a note equal to couponCode. Otherwise it keeps only
     * the states whose name equals couponCode, and copies the item with them and the bundle's
     * planned-stop flag.
     */
    fun withCouponStates(specialCoupons: List<SpecialCouponItem>, couponStates: MyBoxItemBundle): MyBoxItem? {
        val coupon = specialCoupons.firstOrNull { it.note == couponCode } ?: return null
        val filteredCouponStates = couponStates.filter { it.name == couponCode }
        // Takes the first state that also matches requestNo and dealId and has isGiftUsable set;
        // any later matches are ignored.
        val couponState = filteredCouponStates.firstOrNull {
            it.code == requestNo && it.titleText == dealId && it.isGiftUsable
        }

        // When no matching usable state exists, the item is dropped if isUsableAt holds for the
        // filtered states. If isUsableAt does not hold, the copy is kept with a null couponState.
        if (couponState == null && coupon.isUsableAt(filteredCouponStates)) {
            return null
        }

        return this.copy(
            couponState = couponState,
            specialCoupon = coupon,
            couponStateList = filteredCouponStates,
            isInPlannedStop = couponStates.isInPlannedStop
        )
    }

    fun matchesState(couponState: CouponStateItem): Boolean =
        couponState.name == couponCode
                && couponState.code == requestNo
                && couponState.titleText == dealId


    /**
     * code is not used when parceling; only the constant name is written.
     */
    enum class CouponType(val code: String) {
        APP_COUPON("2"),
        FLYER_COUPON("3"),
        TRIAL_COUPON("4"),
        SPECIAL_COUPON("5")
    }


    // Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by constant name and read back with valueOf, so writer and reader must share the
        // same constant names.
        parcel.writeString(couponType.name)
        parcel.writeString(couponCode)
        parcel.writeString(requestNo)
        parcel.writeString(dealId)
        parcel.writeString(limitedAt)
        // A non-null id is written as a 1 marker followed by the value, so id 7 gives 1, 7. A null
        // id gives a single 0, which the creator reads back as null.
        parcel.writeInt(id?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeParcelable(appCoupon, flags)
        parcel.writeParcelable(flyerCoupon, flags)
        parcel.writeParcelable(trialCoupon, flags)
        parcel.writeParcelable(couponState, flags)
        parcel.writeParcelable(specialCoupon, flags)
        // The count goes first so the creator knows how many elements to read before the final
        // flag.
        parcel.writeInt(couponStateList.size)
        couponStateList.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(if (isInPlannedStop) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyBoxItem> = MyBoxItemCreator()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to either side must
     * be mirrored in the other.
     */
    class MyBoxItemCreator : Parcelable.Creator<MyBoxItem> {

        // List elements are read as they come, without a null check
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MyBoxItem = MyBoxItem(
            CouponType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(MyBoxItem::class.java.classLoader),
            parcel.readParcelable(MyBoxItem::class.java.classLoader),
            parcel.readParcelable(MyBoxItem::class.java.classLoader),
            parcel.readParcelable(MyBoxItem::class.java.classLoader),
            parcel.readParcelable(MyBoxItem::class.java.classLoader),
            parcel.readInt().let { count ->
                ArrayList<CouponStateItem?>(count).apply {
                    repeat(count) { add(parcel.readParcelable(MyBoxItem::class.java.classLoader)) }
                }
            } as List<CouponStateItem>,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MyBoxItem?> = arrayOfNulls(size)
    }

}
