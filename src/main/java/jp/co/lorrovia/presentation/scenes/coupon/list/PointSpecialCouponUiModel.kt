/*
 * Turns a special coupon item, its state list, saved and issued flags, an optional coupon catalog
 * and the point card type into display-ready strings, colours, visibilities and nested tag and
 * clip models, and parcels them. The secondary constructor does all the derivation through the
 * private helpers at the end of the file; the primary constructor and Creator only carry values.
 * The parcel is a flat sequence in which the tag and clip models are written inline by their own
 * writeToParcel, so writeToParcel and Creator must keep the same field order.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker
import app.coupon2.CouponCatalog
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.extensions.formatDate
import jp.co.lorrovia.extensions.toVisibility

@BinaryClassMarker
class PointSpecialCouponUiModel(
    val couponName: String,
    val expirationDate: String,
    val tagUiModel: SpecialCouponTagUiModel,
    val usePoint: String,
    val usePointColor: Int,
    val myBoxSaveButtonVisibility: Int,
    val myBoxSavedIconVisibility: Int,
    val myBoxClipUiModel: PointMyBoxClipUiModel
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * The save button visibility is computed from !isSaved and the saved icon visibility from
     * isSaved, so the two always receive opposite inputs.
     */
    constructor (
        coupon: SpecialCouponItem,
        stateList: List<CouponStateItem>,
        isSaved: Boolean,
        couponCatalog: CouponCatalog?,
        pointCardType: PointCardType,
        isIssued: Boolean
    ) : this(
        couponName = titleOf(info = coupon),
        expirationDate = expirationDateOf(info = coupon),
        tagUiModel = SpecialCouponTagUiModel(coupon, stateList),
        usePoint = couponTypeOf(info = coupon),
        usePointColor = usePointColorOf(
            info = coupon,
            couponCatalog = couponCatalog,
            pointCardType = pointCardType
        ),
        myBoxSaveButtonVisibility = (!isSaved).toVisibility(),
        myBoxSavedIconVisibility = isSaved.toVisibility(),
        myBoxClipUiModel = PointMyBoxClipUiModel(
            myBoxIconResId = if (isIssued) {
                // An issued coupon shows the issued icon and any other coupon shows the clipped
                // icon, whatever isSaved is.
                R.drawable.ic_coupon_button_issued
            } else {
                R.drawable.ic_coupon_button_clipped
            }
        )
    )

    class Creator : Parcelable.Creator<PointSpecialCouponUiModel> {
        override fun createFromParcel(parcel: Parcel): PointSpecialCouponUiModel {
            // These strings were written from non-null fields, so the assertion fails only if the
            // parcel did not come from writeToParcel or is read out of order.
            val couponName = parcel.readString()!!
            val expirationDate = parcel.readString()!!
            // Relies on SpecialCouponTagUiModel's CREATOR consuming exactly the bytes its
            // writeToParcel produced; otherwise every later field is misread.
            val tagUiModel = SpecialCouponTagUiModel.CREATOR.createFromParcel(parcel)
            val usePoint = parcel.readString()!!
            val usePointColor = parcel.readInt()
            val myBoxSaveButtonVisibility = parcel.readInt()
            val myBoxSavedIconVisibility = parcel.readInt()
            val myBoxClipUiModel = PointMyBoxClipUiModel.CREATOR.createFromParcel(parcel)
            return PointSpecialCouponUiModel(
                couponName = couponName,
                expirationDate = expirationDate,
                tagUiModel = tagUiModel,
                usePoint = usePoint,
                usePointColor = usePointColor,
                myBoxSaveButtonVisibility = myBoxSaveButtonVisibility,
                myBoxSavedIconVisibility = myBoxSavedIconVisibility,
                myBoxClipUiModel = myBoxClipUiModel
            )
        }
        override fun newArray(size: Int): Array<PointSpecialCouponUiModel?> {
            return arrayOfNulls<PointSpecialCouponUiModel?>(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponName)
        parcel.writeString(expirationDate)
        // Nested models are written inline rather than with writeParcelable, so no class name is
        // stored and Creator must know their types.
        tagUiModel.writeToParcel(parcel, flags)
        parcel.writeString(usePoint)
        parcel.writeInt(usePointColor)
        parcel.writeInt(myBoxSaveButtonVisibility)
        parcel.writeInt(myBoxSavedIconVisibility)
        myBoxClipUiModel.writeToParcel(parcel, flags)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointSpecialCouponUiModel) return false
        if (couponName != other.couponName) return false
        if (expirationDate != other.expirationDate) return false
        if (tagUiModel != other.tagUiModel) return false
        if (usePoint != other.usePoint) return false
        if (usePointColor != other.usePointColor) return false
        if (myBoxSaveButtonVisibility != other.myBoxSaveButtonVisibility) return false
        if (myBoxSavedIconVisibility != other.myBoxSavedIconVisibility) return false
        if (myBoxClipUiModel != other.myBoxClipUiModel) return false
        return true
    }
    /**
     * Uses the usual 31-multiplier combination over all eight fields that equals compares, so
     * equal models hash alike.
     */
    override fun hashCode(): Int {
        val h0 = 0x0
        val h1 = h0 * 31 + couponName.hashCode()
        val h2 = h1 * 31 + expirationDate.hashCode()
        val h3 = h2 * 31 + tagUiModel.hashCode()
        val h4 = h3 * 31 + usePoint.hashCode()
        val h5 = h4 * 31 + usePointColor.hashCode()
        val h6 = h5 * 31 + myBoxSaveButtonVisibility.hashCode()
        val h7 = h6 * 31 + myBoxSavedIconVisibility.hashCode()
        val h8 = h7 * 31 + myBoxClipUiModel.hashCode()
        return h8
    }
    override fun toString(): String {
        return "PointSpecialCouponUiModel(couponName=$couponName, expirationDate=$expirationDate, tagUiModel=$tagUiModel, usePoint=$usePoint, usePointColor=$usePointColor, myBoxSaveButtonVisibility=$myBoxSaveButtonVisibility, myBoxSavedIconVisibility=$myBoxSavedIconVisibility, myBoxClipUiModel=$myBoxClipUiModel)"
    }
}

private fun titleOf(info: SpecialCouponItem): String {
    return info.title ?: ""
}

private fun expirationDateOf(info: SpecialCouponItem): String {
    // Formats the end date with the given pattern. A null date yields an empty string.
    return info.date?.let { formatDate("yyyy/M/d(E)", it) } ?: ""
}

/**
 * Uses couponType's toString as the displayed use-point text, so the value shown depends on how
 * that type formats itself.
 */
private fun couponTypeOf(info: SpecialCouponItem): String {
    return info.couponType.toString()
}

/**
 * Picks the colour resource for the use-point text.
 */
private fun usePointColorOf(
    info: SpecialCouponItem,
    couponCatalog: CouponCatalog?,
    pointCardType: PointCardType
): Int {
    // A null catalog and a false result both fall through to gray, because only an explicit true
    // passes this test.
    return if (couponCatalog?.isRedeemable(info) == true) {
        // Example: a redeemable coupon with a PONTA card gets R.color.ponta; with NONE it takes
        // the else branch and gets gray, the same as a non-redeemable coupon.
        when (pointCardType) {
            PointCardType.PONTA -> R.color.ponta
            PointCardType.D_POINT -> R.color.dPoint
            else -> R.color.grayScale300
        }
    } else {
        R.color.grayScale300
    }
}
