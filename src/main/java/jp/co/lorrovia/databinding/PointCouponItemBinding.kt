/*
 * Binds one PointSpecialCouponUiModel onto a coupon card: tag badges, a my-box save group and
 * icon, and title, point and description texts. setUiModel stores the model, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. Whenever either bit is set,
 * executeBindings reads every model and tag-model property, resolves the color resource and the
 * remaining-number string, and then writes all views in one batch. A null model or null tag model
 * leaves the local defaults of 0 and null, and those are written to the views.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.coupon.list.PointMyBoxClipUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.PointSpecialCouponUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircle
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircleImage40
import jp.co.evtevan.jetpack.ui.cards.LDICardView
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * mapBindings fills a 26-slot array: index 0 is the LDICardView root, and views found by id take
 * the indexes listed in idToViewIndex. For example, btnMyBoxSave at 24 and imgCouponThumbnail at
 * 22 are handed to the superclass here.
 */
class PointCouponItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : PointSpecialCouponBinding(
    component,
    view,
    os[24] as LDIButtonCircle,
    os[8] as Group,
    os[11] as LDIButtonCircleImage40,
    os[22] as ShapeableImageView,
    os[2] as LDIRectangleM,
    os[1] as LDIRectangleM,
    os[4] as LDIRoundedM,
    os[5] as LDIRoundedM,
    os[3] as LDIRectangleM,
    os[10] as LDITextView,
    os[6] as LDITextView,
    os[7] as LDITextView,
    os[9] as LDITextView
) {

    /**
     * Bit 0x1 marks a new uiModel and 0x2 a full refresh; -1 sets every bit, so hasPendingBindings
     * is true before the first pass.
     */
    var dirtyFlags = -1L

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 26, null, idToViewIndex))

    init {
        group.setTag(null)
        buttonCircleImage.setTag(null)
        rectangleTop.setTag(null)
        rectangleBottom.setTag(null)
        roundedFirst.setTag(null)
        roundedSecond.setTag(null)
        rectangleStatus.setTag(null)
        textTitle.setTag(null)
        (os[0] as LDICardView).setTag(null)
        textPoints.setTag(null)
        textDescription.setTag(null)
        textExpiry.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 52 is accepted, the same id setUiModel passes to notifyPropertyChanged;
        // any other id returns false, and a value of another type fails the cast.
        if (52 == variableId) {
            setUiModel(variable as PointSpecialCouponUiModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setUiModel(UiModel: PointSpecialCouponUiModel?) {
        this.mUiModel = UiModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags in one locked step lets a setUiModel call made during
        // binding start a new pass rather than be dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var uiModelMyBoxSaveButtonVisibility = 0
        var uiModelMyBoxSavedIconVisibility = 0
        var uiModelMyBoxClipUiModelByVALUE: PointMyBoxClipUiModel? = null
        var uiModelNewTagVisibility = 0
        var uiModelExpirationDate: String? = null
        var uiModelDiscountTagVisibility = 0
        var uiModelRemainingNumberTagVisibility = 0
        var uiModelCouponTagVisibility = 0
        var uiModelCouponName: String? = null
        var stringRemainingNumberLabel: String? = null
        var uiModelNearExpiredTagVisibility = 0
        var uiModelUsePoint: String? = null
        var uiModelUsePointColor = 0
        var uiModelUsePointColorGetColor = 0
        var uiModelTagUiModel: SpecialCouponTagUiModel? = null
        val uiModel = uiModel

        // Mask 0x3 means a new model or a full refresh; because there is only one input, all views
        // are recomputed together.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (uiModel != null) {
                // read uiModel.couponName
                uiModelCouponName = uiModel.couponName
                // read uiModel.expirationDate
                uiModelExpirationDate = uiModel.expirationDate
                // read uiModel.usePoint
                uiModelUsePoint = uiModel.usePoint
                // read uiModel.tagUiModel
                uiModelTagUiModel = uiModel.tagUiModel
                // read uiModel.myBoxClipUiModel
                uiModelMyBoxClipUiModelByVALUE = uiModel.myBoxClipUiModel
                // read uiModel.myBoxSavedIconVisibility
                uiModelMyBoxSavedIconVisibility = uiModel.myBoxSavedIconVisibility
                // read uiModel.myBoxSaveButtonVisibility
                uiModelMyBoxSaveButtonVisibility = uiModel.myBoxSaveButtonVisibility
                // read uiModel.usePointColor
                uiModelUsePointColor = uiModel.usePointColor
            }
            // Starts at 0, so with no tag model the remaining-number string is still formatted,
            // using 0.
            var uiModelTagUiModelRemainingNumber = 0
            if (uiModelTagUiModel != null) {
                // read uiModel.tagUiModel.remainingNumberTagVisibility
                uiModelRemainingNumberTagVisibility = uiModelTagUiModel.remainingNumberTagVisibility
                // read uiModel.tagUiModel.nearExpiredTagVisibility
                uiModelNearExpiredTagVisibility = uiModelTagUiModel.nearExpiredTagVisibility
                // read uiModel.tagUiModel.couponTagVisibility
                uiModelCouponTagVisibility = uiModelTagUiModel.couponTagVisibility
                // read uiModel.tagUiModel.discountTagVisibility
                uiModelDiscountTagVisibility = uiModelTagUiModel.discountTagVisibility
                // read uiModel.tagUiModel.newTagVisibility
                uiModelNewTagVisibility = uiModelTagUiModel.newTagVisibility
                // read uiModel.tagUiModel.remainingNumber
                uiModelTagUiModelRemainingNumber = uiModelTagUiModel.remainingNumber
            }
            // The color is a resource id resolved against the root view's context; 0 skips the
            // lookup, and both text colors are then set to the int 0.
            if (uiModelUsePointColor != 0) {
                uiModelUsePointColorGetColor = ContextCompat.getColor(getRoot().getContext(), uiModelUsePointColor)
            }

            // read rectangleStatus.resources.getString(R.string.coupon_tag_remaining_number, uiModel.tagUiModel.remainingNumber)
            stringRemainingNumberLabel = this.rectangleStatus.getResources().getString(R.string.coupon_tag_remaining_number, uiModelTagUiModelRemainingNumber)
        }
        // batch finished
        if ((dirtyFlags and 0x3L) != 0L) {
            // With a null model both visibilities stay 0, which is View.VISIBLE, so the save group
            // and the saved icon both show.
            this.group.setVisibility(uiModelMyBoxSaveButtonVisibility)
            this.buttonCircleImage.setVisibility(uiModelMyBoxSavedIconVisibility)

            // PointMyBoxClipUiModel.MyBoxIconResId
            val myBoxIconResId = PointMyBoxClipUiModel.Companion.Defaults.NONE_RES_ID
            // With no clip model the icon is reset to the default.
            this.buttonCircleImage.imgIcon.setImageResource(uiModelMyBoxClipUiModelByVALUE?.myBoxIconResId ?: myBoxIconResId)
            // The five tag visibilities come from the tag model; without one they all stay 0,
            // which is View.VISIBLE.
            this.rectangleTop.setVisibility(uiModelCouponTagVisibility)
            this.rectangleBottom.setVisibility(uiModelDiscountTagVisibility)
            this.roundedFirst.setVisibility(uiModelNearExpiredTagVisibility)
            this.roundedSecond.setVisibility(uiModelNewTagVisibility)

            // Example: a remainingNumber of 3 formats R.string.coupon_tag_remaining_number with 3
            // through the status badge's own resources, and the badge is shown or hidden by the
            // tag model's visibility.
            TextViewBindingAdapter.setText(this.rectangleStatus, stringRemainingNumberLabel)
            this.rectangleStatus.setVisibility(uiModelRemainingNumberTagVisibility)

            // textTitle and textExpiry share the one resolved color.
            this.textTitle.setTextColor(uiModelUsePointColorGetColor)


            // Going by the code: textPoints shows couponName, textDescription shows
            // expirationDate, and textExpiry shows usePoint.
            TextViewBindingAdapter.setText(this.textPoints, uiModelCouponName)
            TextViewBindingAdapter.setText(this.textDescription, uiModelExpirationDate)

            this.textExpiry.setText(uiModelUsePoint)


            this.textExpiry.setTextColor(uiModelUsePointColorGetColor)
        }
    }
    companion object {
        /**
         * Maps layout view ids to slots 12 to 25 of the array mapBindings fills; every index must
         * stay below the count of 26 passed to mapBindings.
         */
        val idToViewIndex = SparseIntArray()
        init {
            idToViewIndex.put(jp.co.lorrovia.android.R.id.guidelineStart, 12)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.guidelineEnd, 13)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.tagContainer, 14)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.anchorDiscountTag, 15)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.anchorCouponTag, 16)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.anchorRemainingNumberTag, 17)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelSpecialTag, 18)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.anchorSpecialTag, 19)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.anchorNearExpiredTag, 20)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.overflowHider, 21)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.imgCouponThumbnail, 22)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.labelExpirationDate, 23)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.btnMyBoxSave, 24)
            idToViewIndex.put(jp.co.lorrovia.android.R.id.imgCouponClip, 25)
        }
    }
}
