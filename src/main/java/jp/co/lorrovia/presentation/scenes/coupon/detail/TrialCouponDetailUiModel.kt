/*
 * Builds and carries the flattened display state of a trial coupon detail screen. The secondary
 * constructor takes the coupon, login status, point card type, an optional coupon catalog, an
 * optional coupon state and an optional issued barcode. It turns them into texts, resource ids and
 * View visibility constants, so the view only has to bind values. writeToParcel and ParcelCreator
 * must share one field order, with the two nested models first, and equals, hashCode and toString
 * each cover every primary constructor field.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.coupon2.CouponCatalog
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel
import jp.co.lorrovia.presentation.view.TextColorUiModel
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint

/**
 * Each Int named ...Visibility holds View.VISIBLE or View.GONE, and each ...ResId holds an Android
 * resource id. In the secondary constructor a flyer state shows reservationDeadline, filled from
 * giftId, while a gift-usable state shows useByDate and the crew description. Either state hides
 * expirationDate and the point on the coupon button, and shows the MyBox icon, which is the issued
 * icon when gift-usable and the saved icon otherwise. A null state leaves expirationDate as the
 * only visible date. note shows coupon.barcodeNumber only when the trial is not active and that
 * number is non-empty.
 */
class TrialCouponDetailUiModel(
    val tagUiModel: TrialCouponTagUiModel,
    val remainingPointUiModel: RemainingPointUiModel,
    val couponName: String,
    val expirationDate: String,
    val expirationDateVisibility: Int,
    val reservationDeadline: String,
    val reservationDeadlineVisibility: Int,
    val useByDate: String,
    val useByDateVisibility: Int,
    val myBoxIconVisibility: Int,
    val myBoxIconResId: Int,
    val point: String,
    val pointState: LDICirclePoint.PointCouponType,
    val noticeVisibility: Int,
    val loppiNoticeVisibility: Int,
    val note: String,
    val noteVisibility: Int,
    val pointCardButtonLabelResId: Int,
    val pointCardButtonVisibility: Int,
    val couponButtonVisibility: Int,
    val couponButtonLabelResId: Int,
    val couponButtonClickable: Boolean,
    val couponButtonTextColor: TextColorUiModel,
    val couponButtonPointVisibility: Int,
    val barcodeNumber: String,
    val barcodeVisibility: Int,
    val descriptionForCrewVisibility: Int,
    val removeMyBoxButtonVisibility: Int,
    val reducedTaxRateCaptionVisibility: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialCouponDetailUiModel> = ParcelCreator()
    }

    // Derives the whole detail screen state from the coupon, its MyBox state and the issued barcode.
    constructor(
        coupon: TrialCouponItem,
        isLogin: Boolean,
        pointCardType: PointCardType,
        couponFilter: CouponCatalog?,
        couponState: CouponStateItem?,
        couponBarcode: CouponBarcode?,
    ) : this(
        tagUiModel = TrialCouponTagUiModel(coupon, couponState),
        remainingPointUiModel = RemainingPointUiModel(couponFilter, pointCardType),
        couponName = coupon.title.orEmpty(),
        expirationDate = coupon.trialLabel.orEmpty(),
        expirationDateVisibility = if (couponState?.isFlyer == true || couponState?.isGiftUsable == true) View.GONE else View.VISIBLE,
        reservationDeadline = couponState?.giftId.orEmpty(),
        reservationDeadlineVisibility = if (couponState?.isFlyer == true) View.VISIBLE else View.GONE,
        useByDate = couponState?.pointText.orEmpty(),
        useByDateVisibility = if (couponState?.isGiftUsable == true) View.VISIBLE else View.GONE,
        myBoxIconVisibility = if (couponState?.isFlyer == true || couponState?.isGiftUsable == true) View.VISIBLE else View.GONE,
        myBoxIconResId = if (couponState?.isGiftUsable == true) R.drawable.ic_common_mybox_issued else R.drawable.ic_common_mybox_saved,
        point = coupon.usePoint.orEmpty(),
        pointState = when {
            // Branches are tried in order and the first true one wins. If the catalog cannot use
            // the coupon, the catalog is null (canUse is then not true) or the trial has ended,
            // the result is Unselectable, even for an active trial. Only after that does an active
            // trial give Loppi; otherwise the card type picks Ponta or DPoint. Example: catalog
            // null and isTrialActive true match the first branch, giving Unselectable.
            couponFilter?.canUse(coupon) != true || coupon.isTrialEnded -> LDICirclePoint.PointCouponType.Unselectable
            coupon.isTrialActive -> LDICirclePoint.PointCouponType.Loppi
            pointCardType == PointCardType.PONTA -> LDICirclePoint.PointCouponType.Ponta
            // PointCardType.NONE, or any other type that is not matched above, falls through to
            // Unselectable.
            pointCardType == PointCardType.D_POINT -> LDICirclePoint.PointCouponType.DPoint
            else -> LDICirclePoint.PointCouponType.Unselectable
        },
        noticeVisibility = if (coupon.isExpired) View.VISIBLE else View.GONE,
        loppiNoticeVisibility = if (coupon.isTrialActive) View.VISIBLE else View.GONE,
        note = coupon.barcodeNumber.orEmpty(),
        noteVisibility = if (!coupon.isTrialActive && coupon.barcodeNumber.orEmpty()
                .isNotEmpty()
        ) View.VISIBLE else View.GONE,
        pointCardButtonLabelResId = when {
            // This label matters only while the point card button shows, which happens when the
            // trial is not active and the user is logged out or has PointCardType.NONE. With the
            // trial inactive, that button and the coupon button are never both visible, and once a
            // barcode exists both are gone. Example: logged in with card NONE gives a visible
            // point card button with the point card requirement label, and no coupon button.
            isLogin -> R.string.coupon_point_card_requirement
            else -> R.string.coupon_login_requirement
        },
        pointCardButtonVisibility = if (coupon.isTrialActive || (isLogin && pointCardType != PointCardType.NONE)) View.GONE else View.VISIBLE,
        couponButtonVisibility = if (coupon.isTrialActive || (isLogin && pointCardType != PointCardType.NONE && couponBarcode == null)) View.VISIBLE else View.GONE,
        couponButtonLabelResId = when {
            // An active trial takes the Loppi label before any state check; otherwise a flyer
            // state gives the issue label, and everything else, including a null state, gives the
            // reserve label. The clickable flag and the text color below share one condition. An
            // active trial is always clickable and blue. Otherwise a null catalog gives gray and
            // not clickable. A flyer or gift-usable state, or a non-ended trial that the catalog
            // finds applicable and can use, gives clickable and blue.
            coupon.isTrialActive -> R.string.coupon_detail_loppi_button
            couponState?.isFlyer == true -> R.string.coupon_detail_issue_button
            else -> R.string.coupon_detail_reserve_button
        },
        couponButtonClickable = coupon.isTrialActive || couponFilter?.let {
            (couponState?.isFlyer == true || couponState?.isGiftUsable == true) || (!coupon.isTrialEnded && it.isApplicable(
                coupon
            ) && it.canUse(coupon))
        } ?: false,
        couponButtonTextColor = TextColorUiModel(
            if (coupon.isTrialActive || couponFilter?.let {
                    (couponState?.isFlyer == true || couponState?.isGiftUsable == true) || (!coupon.isTrialEnded && it.isApplicable(
                        coupon
                    ) && it.canUse(coupon))
                } == true) R.color.lawsonBlue else R.color.grayScale300
        ),
        couponButtonPointVisibility = if (couponState?.isGiftUsable == true || couponState?.isFlyer == true) View.GONE else View.VISIBLE,
        barcodeNumber = couponBarcode?.spacedNumber.orEmpty(),
        barcodeVisibility = if (couponBarcode != null) View.VISIBLE else View.GONE,
        descriptionForCrewVisibility = if (couponState?.isGiftUsable == true) View.VISIBLE else View.GONE,
        removeMyBoxButtonVisibility = if (couponState?.isFlyer == true) View.VISIBLE else View.GONE,
        reducedTaxRateCaptionVisibility = if (coupon.isUsed) View.GONE else View.VISIBLE,
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Writes fields in the exact order createFromParcel reads them. A parcel carries no names, so
     * adding, removing or reordering a write here without the same change in ParcelCreator shifts
     * every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        tagUiModel.writeToParcel(out, flags)
        remainingPointUiModel.writeToParcel(out, flags)
        out.writeString(couponName)
        out.writeString(expirationDate)
        out.writeInt(expirationDateVisibility)
        out.writeString(reservationDeadline)
        out.writeInt(reservationDeadlineVisibility)
        out.writeString(useByDate)
        out.writeInt(useByDateVisibility)
        out.writeInt(myBoxIconVisibility)
        out.writeInt(myBoxIconResId)
        out.writeString(point)
        // The enum travels as its constant name and is rebuilt with valueOf, so a name that no
        // longer matches a PointCouponType constant makes restoring throw
        // IllegalArgumentException.
        out.writeString(pointState.name)
        out.writeInt(noticeVisibility)
        out.writeInt(loppiNoticeVisibility)
        out.writeString(note)
        out.writeInt(noteVisibility)
        out.writeInt(pointCardButtonLabelResId)
        out.writeInt(pointCardButtonVisibility)
        out.writeInt(couponButtonVisibility)
        out.writeInt(couponButtonLabelResId)
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0.
        out.writeInt(if (couponButtonClickable) 1 else 0)
        // The reader rebuilds this value with TextColorUiModel(from.readInt()), which consumes
        // exactly one Int, so this call must write exactly one Int for the later fields to stay
        // aligned.
        couponButtonTextColor.writeToParcel(out, flags)
        out.writeInt(couponButtonPointVisibility)
        out.writeString(barcodeNumber)
        out.writeInt(barcodeVisibility)
        out.writeInt(descriptionForCrewVisibility)
        out.writeInt(removeMyBoxButtonVisibility)
        out.writeInt(reducedTaxRateCaptionVisibility)
    }

    class ParcelCreator : Parcelable.Creator<TrialCouponDetailUiModel> {
        /**
         * Each readString is forced non-null with !! because every String field is non-null and
         * writeToParcel always writes one; a null in that position throws NullPointerException
         * instead of yielding a partial model.
         */
        override fun createFromParcel(from: Parcel): TrialCouponDetailUiModel {
            return TrialCouponDetailUiModel(
                tagUiModel = TrialCouponTagUiModel.CREATOR.createFromParcel(from),
                remainingPointUiModel = RemainingPointUiModel.CREATOR.createFromParcel(from),
                couponName = from.readString()!!,
                expirationDate = from.readString()!!,
                expirationDateVisibility = from.readInt(),
                reservationDeadline = from.readString()!!,
                reservationDeadlineVisibility = from.readInt(),
                useByDate = from.readString()!!,
                useByDateVisibility = from.readInt(),
                myBoxIconVisibility = from.readInt(),
                myBoxIconResId = from.readInt(),
                point = from.readString()!!,
                pointState = LDICirclePoint.PointCouponType.valueOf(from.readString()!!),
                noticeVisibility = from.readInt(),
                loppiNoticeVisibility = from.readInt(),
                note = from.readString()!!,
                noteVisibility = from.readInt(),
                pointCardButtonLabelResId = from.readInt(),
                pointCardButtonVisibility = from.readInt(),
                couponButtonVisibility = from.readInt(),
                couponButtonLabelResId = from.readInt(),
                couponButtonClickable = from.readInt() != 0,
                couponButtonTextColor = TextColorUiModel(from.readInt()),
                couponButtonPointVisibility = from.readInt(),
                barcodeNumber = from.readString()!!,
                barcodeVisibility = from.readInt(),
                descriptionForCrewVisibility = from.readInt(),
                removeMyBoxButtonVisibility = from.readInt(),
                reducedTaxRateCaptionVisibility = from.readInt(),
            )
        }

        /**
         * Returns an array of i nulls, as Parcelable.Creator requires for reading typed arrays.
         */
        override fun newArray(i: Int): Array<TrialCouponDetailUiModel?> {
            return arrayOfNulls(i)
        }
    }

    /**
     * Equality is structural over every constructor field, so a change to any displayed value,
     * even a single visibility constant, makes two models unequal. A new field has to be added
     * here, in hashCode, in toString and in both parcel methods.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrialCouponDetailUiModel) return false
        return tagUiModel == other.tagUiModel && remainingPointUiModel == other.remainingPointUiModel && couponName == other.couponName && expirationDate == other.expirationDate && expirationDateVisibility == other.expirationDateVisibility && reservationDeadline == other.reservationDeadline && reservationDeadlineVisibility == other.reservationDeadlineVisibility && useByDate == other.useByDate && useByDateVisibility == other.useByDateVisibility && myBoxIconVisibility == other.myBoxIconVisibility && myBoxIconResId == other.myBoxIconResId && point == other.point && pointState == other.pointState && noticeVisibility == other.noticeVisibility && loppiNoticeVisibility == other.loppiNoticeVisibility && note == other.note && noteVisibility == other.noteVisibility && pointCardButtonLabelResId == other.pointCardButtonLabelResId && pointCardButtonVisibility == other.pointCardButtonVisibility && couponButtonVisibility == other.couponButtonVisibility && couponButtonLabelResId == other.couponButtonLabelResId && couponButtonClickable == other.couponButtonClickable && couponButtonTextColor == other.couponButtonTextColor && couponButtonPointVisibility == other.couponButtonPointVisibility && barcodeNumber == other.barcodeNumber && barcodeVisibility == other.barcodeVisibility && descriptionForCrewVisibility == other.descriptionForCrewVisibility && removeMyBoxButtonVisibility == other.removeMyBoxButtonVisibility && reducedTaxRateCaptionVisibility == other.reducedTaxRateCaptionVisibility
    }

    /**
     * Folds each field in the same order as equals with the usual multiply-by-31 step, so models
     * that are equal under equals get equal hashes. Overflow simply wraps in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = tagUiModel.hashCode()
        result = 31 * result + remainingPointUiModel.hashCode()
        result = 31 * result + couponName.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + expirationDateVisibility.hashCode()
        result = 31 * result + reservationDeadline.hashCode()
        result = 31 * result + reservationDeadlineVisibility.hashCode()
        result = 31 * result + useByDate.hashCode()
        result = 31 * result + useByDateVisibility.hashCode()
        result = 31 * result + myBoxIconVisibility.hashCode()
        result = 31 * result + myBoxIconResId.hashCode()
        result = 31 * result + point.hashCode()
        result = 31 * result + pointState.hashCode()
        result = 31 * result + noticeVisibility.hashCode()
        result = 31 * result + loppiNoticeVisibility.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + noteVisibility.hashCode()
        result = 31 * result + pointCardButtonLabelResId.hashCode()
        result = 31 * result + pointCardButtonVisibility.hashCode()
        result = 31 * result + couponButtonVisibility.hashCode()
        result = 31 * result + couponButtonLabelResId.hashCode()
        // The flag contributes 1 or 0 rather than Boolean.hashCode()
        result = 31 * result + (if (couponButtonClickable) 1 else 0)
        result = 31 * result + couponButtonTextColor.hashCode()
        result = 31 * result + couponButtonPointVisibility.hashCode()
        result = 31 * result + barcodeNumber.hashCode()
        result = 31 * result + barcodeVisibility.hashCode()
        result = 31 * result + descriptionForCrewVisibility.hashCode()
        result = 31 * result + removeMyBoxButtonVisibility.hashCode()
        result = 31 * result + reducedTaxRateCaptionVisibility.hashCode()
        return result
    }

    /**
     * Lists every field as name=value in declaration order; the nested models and the text color
     * print through their own toString.
     */
    override fun toString(): String {
        return "TrialCouponDetailUiModel(" + "tagUiModel=$tagUiModel, " + "remainingPointUiModel=$remainingPointUiModel, " + "couponName=$couponName, " + "expirationDate=$expirationDate, " + "expirationDateVisibility=$expirationDateVisibility, " + "reservationDeadline=$reservationDeadline, " + "reservationDeadlineVisibility=$reservationDeadlineVisibility, " + "useByDate=$useByDate, " + "useByDateVisibility=$useByDateVisibility, " + "myBoxIconVisibility=$myBoxIconVisibility, " + "myBoxIconResId=$myBoxIconResId, " + "point=$point, " + "pointState=$pointState, " + "noticeVisibility=$noticeVisibility, " + "loppiNoticeVisibility=$loppiNoticeVisibility, " + "note=$note, " + "noteVisibility=$noteVisibility, " + "pointCardButtonLabelResId=$pointCardButtonLabelResId, " + "pointCardButtonVisibility=$pointCardButtonVisibility, " + "couponButtonVisibility=$couponButtonVisibility, " + "couponButtonLabelResId=$couponButtonLabelResId, " + "couponButtonClickable=$couponButtonClickable, " + "couponButtonTextColor=$couponButtonTextColor, " + "couponButtonPointVisibility=$couponButtonPointVisibility, " + "barcodeNumber=$barcodeNumber, " + "barcodeVisibility=$barcodeVisibility, " + "descriptionForCrewVisibility=$descriptionForCrewVisibility, " + "removeMyBoxButtonVisibility=$removeMyBoxButtonVisibility, " + "reducedTaxRateCaptionVisibility=$reducedTaxRateCaptionVisibility" + ")"
    }
}
