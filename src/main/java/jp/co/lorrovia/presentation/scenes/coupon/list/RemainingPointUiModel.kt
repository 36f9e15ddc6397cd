/*
 * Builds the remaining-points header state from an optional coupon catalog and the point card
 * type, and parcels it. With no card, both visibilities become INVISIBLE and pointMode is null,
 * while the label resource is fixed. The nullable enum is parcelled as a presence int followed by
 * its name, and Creator reads it back the same way.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.annotations.BinaryClassMarker
import app.coupon2.CouponCatalog
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint

@BinaryClassMarker
class RemainingPointUiModel(
    val remainingPoints: String,
    val remainingPointsVisibility: Int,
    val usedHistoryVisibility: Int,
    val pointMode: LDILabelStockPoint.PointCardType2?,
    val pointLabelResId: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * A null catalog or a null description shows "-". For NONE the visibility is INVISIBLE rather
     * than GONE, so the views keep their space.
     */
    constructor (catalog: CouponCatalog?, pointCardType: PointCardType) : this(
        remainingPoints = catalog?.getDescription() ?: "-",
        remainingPointsVisibility = visibilityOf(pointCardType),
        usedHistoryVisibility = visibilityOf(pointCardType),
        pointMode = pointModeOf(pointCardType),
        pointLabelResId = R.string.coupon_point_current_label
    )

    class Creator : Parcelable.Creator<RemainingPointUiModel> {
        override fun createFromParcel(parcel: Parcel): RemainingPointUiModel {
            val remainingPoints = parcel.readString()!!
            val remainingPointsVisibility = parcel.readInt()
            val usedHistoryVisibility = parcel.readInt()
            // Reads the presence flag first. Only when it is non-zero is the name string read and
            // mapped with valueOf, which throws IllegalArgumentException for a name the enum
            // lacks.
            val pointMode = if (parcel.readInt() == 0) null else LDILabelStockPoint.PointCardType2.valueOf(parcel.readString()!!)
            val pointLabelResId = parcel.readInt()
            return RemainingPointUiModel(
                remainingPoints = remainingPoints,
                remainingPointsVisibility = remainingPointsVisibility,
                usedHistoryVisibility = usedHistoryVisibility,
                pointMode = pointMode,
                pointLabelResId = pointLabelResId
            )
        }
        override fun newArray(size: Int): Array<RemainingPointUiModel?> {
            return arrayOfNulls<RemainingPointUiModel?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remainingPoints)
        parcel.writeInt(remainingPointsVisibility)
        parcel.writeInt(usedHistoryVisibility)
        // Writes 1 plus the enum name for a value and a bare 0 for null; storing the name rather
        // than the ordinal keeps the parcel independent of declaration order.
        if (pointMode != null) {
            parcel.writeInt(1)
            parcel.writeString(pointMode.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(pointLabelResId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemainingPointUiModel) return false
        if (remainingPoints != other.remainingPoints) return false
        if (remainingPointsVisibility != other.remainingPointsVisibility) return false
        if (usedHistoryVisibility != other.usedHistoryVisibility) return false
        if (pointMode != other.pointMode) return false
        if (pointLabelResId != other.pointLabelResId) return false
        return true
    }

    override fun hashCode(): Int {
        val h0 = 0x0
        val h1 = h0 * 31 + remainingPoints.hashCode()
        val h2 = h1 * 31 + remainingPointsVisibility.hashCode()
        val h3 = h2 * 31 + usedHistoryVisibility.hashCode()
        // A null pointMode contributes 0, so models built for NONE differ in hash only through
        // their other fields.
        val h4 = h3 * 31 + (pointMode?.hashCode() ?: 0)
        val h5 = h4 * 31 + pointLabelResId.hashCode()
        return h5
    }

    override fun toString(): String {
        return "RemainingPointUiModel(remainingPoints=$remainingPoints, remainingPointsVisibility=$remainingPointsVisibility, usedHistoryVisibility=$usedHistoryVisibility, pointMode=$pointMode, pointLabelResId=$pointLabelResId)"
    }
}

/**
 * Example: NONE gives View.INVISIBLE, and PONTA or D_POINT gives View.VISIBLE.
 */
private fun visibilityOf(pointCardType: PointCardType): Int {
    return when (pointCardType) {
        PointCardType.NONE -> View.INVISIBLE
        else -> View.VISIBLE
    }
}

/**
 * There is no else branch because this when is exhaustive, so adding a card type fails compilation
 * here until that type is mapped.
 */
private fun pointModeOf(pointCardType: PointCardType): LDILabelStockPoint.PointCardType2? {
    return when (pointCardType) {
        PointCardType.NONE -> null
        PointCardType.PONTA -> LDILabelStockPoint.PointCardType2.Ponta
        PointCardType.D_POINT -> LDILabelStockPoint.PointCardType2.Docomo
    }
}
