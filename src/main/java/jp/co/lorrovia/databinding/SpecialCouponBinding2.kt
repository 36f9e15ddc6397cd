/*
 * Binds a special-coupon model, with its nested tag model and clip model, to a card with a clip
 * button, four tag shapes, a remaining-count label and two texts. The dirty-bit flow matches the
 * other bindings: setUiModel ORs in bit 1, invalidateAll sets bit 2, and executeBindings takes and
 * clears the mask under the lock before reading the model. Visibilities come straight from the tag
 * model as ints, and the count label's text is formatted from a string resource with
 * remainingNumber as its argument. Nested models that are null fall back to defaults, except the
 * clip icon, which is written only when a clip model exists.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.coupon.list.MyBoxClipUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponUiModel
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircleImage40
import jp.co.evtevan.jetpack.ui.cards.LDICardView
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM
import jp.co.evtevan.jetpack.ui.widget.LDITextView

open class SpecialCouponBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SpecialCouponBinding(bindingComponent, root, bindings[8] as LDIButtonCircleImage40?, bindings[19] as ShapeableImageView?, bindings[2] as LDIRectangleM?, bindings[1] as LDIRectangleM?, bindings[4] as LDIRoundedM?, bindings[5] as LDIRoundedM?, bindings[3] as LDILabelBlue?, bindings[6] as LDITextView?, bindings[7] as LDITextView?) {
  /**
   * Bit 1 marks a new uiModel and bit 2 a full invalidation. Starting at -1 means a pass is
   * pending from construction.
   */
  @JvmField var mDirtyFlags: Long = -1

  /**
   * There are 21 slots. Slots 9 to 20 come from sViewsWithIds, so slot 19, imgCouponThumbnail,
   * becomes the ShapeableImageView argument. Slots 0 to 8 are found through view tags.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds))

  init {
    this.button.setTag(null)
    this.rectangle1.setTag(null)
    this.rectangle2.setTag(null)
    this.rounded1.setTag(null)
    this.rounded2.setTag(null)
    this.label.setTag(null)
    (bindings[0] as LDICardView).setTag(null)
    this.text1.setTag(null)
    this.text2.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  final override fun invalidateAll() {
    synchronized(this) {
        // Setting the mask to 2 forces the next executeBindings to write every view, whatever
        // model is set.
        mDirtyFlags = 2L
    }
    requestRebind()
  }

  final override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet:Boolean = true
    when (variableId) {
        // Variable id 52 is the only one this binding accepts; any other id returns false and is
        // left to other bindings.
        52 -> {
            setUiModel(variable as SpecialCouponUiModel?)
            variableSet = true
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
  }

  final override fun setUiModel( uiModel:SpecialCouponUiModel? ) {
    this.mUiModel = uiModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
    }
    notifyPropertyChanged(52)
    // The bit is set before the rebind is requested, so the pass that runs sees the new model's
    // bit.
    super.requestRebind()
  }

  final override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjectId :Int): Boolean  {
    return false
  }

  final override fun executeBindings() {
    var dirtyFlags:Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        // Any setUiModel that arrives after this point flags the next pass instead of being lost.
        mDirtyFlags = 0
    }
    // These defaults are what the views get when uiModel or its nested models are null: visibility
    // 0, which is VISIBLE, text null, and remainingNumber 0.
    var uiModelTagUiModelNearExpiredTagVisibility:Int = 0
    var uiModelTagUiModelCouponTagVisibility:Int = 0
    var uiModelExpirationDate:String? = null
    var uiModelTagUiModel:SpecialCouponTagUiModel? = null
    var uiModelMyBoxClipUiModel:MyBoxClipUiModel? = null
    var uiModelCouponName:String? = null
    var uiModelTagUiModelRemainingNumberTagVisibility:Int = 0
    var uiModelTagUiModelNewTagVisibility:Int = 0
    val uiModel:SpecialCouponUiModel? = this.uiModel
    var uiModelTagUiModelDiscountTagVisibility:Int = 0
    var uiModelTagUiModelRemainingNumber:Int = 0
    var labelAndroidStringCoupon_tag_remaining_numberUiModelTagUiModelRemainingNumber:String? = null

    if ((dirtyFlags and 0x3L) != 0L) {
                if (uiModel != null) {
                    // read uiModel.couponName
                    uiModelCouponName = uiModel.couponName
                    // read uiModel.expirationDate
                    uiModelExpirationDate = uiModel.expirationDate
                    // read uiModel.tagUiModel
                    uiModelTagUiModel = uiModel.tagUiModel
                    // read uiModel.myBoxClipUiModel
                    uiModelMyBoxClipUiModel = uiModel.myBoxClipUiModel
                }

                // A null tag model leaves remainingNumber at 0. The label text is still formatted
                // from R.string.coupon_tag_remaining_number with 0 as the argument, while
                // remainingNumber 3 would pass 3.
                if (uiModelTagUiModel != null) {
                    // read uiModel.tagUiModel.remainingNumberTagVisibility
                    uiModelTagUiModelRemainingNumberTagVisibility = uiModelTagUiModel.remainingNumberTagVisibility
                    // read uiModel.tagUiModel.nearExpiredTagVisibility
                    uiModelTagUiModelNearExpiredTagVisibility = uiModelTagUiModel.nearExpiredTagVisibility
                    // read uiModel.tagUiModel.couponTagVisibility
                    uiModelTagUiModelCouponTagVisibility = uiModelTagUiModel.couponTagVisibility
                    // read uiModel.tagUiModel.discountTagVisibility
                    uiModelTagUiModelDiscountTagVisibility = uiModelTagUiModel.discountTagVisibility
                    // read uiModel.tagUiModel.newTagVisibility
                    uiModelTagUiModelNewTagVisibility = uiModelTagUiModel.newTagVisibility
                    // read uiModel.tagUiModel.remainingNumber
                    uiModelTagUiModelRemainingNumber = uiModelTagUiModel.remainingNumber
                }

                // read label.getResources().getString(R.string.coupon_tag_remaining_number, uiModel.tagUiModel.remainingNumber)
                labelAndroidStringCoupon_tag_remaining_numberUiModelTagUiModelRemainingNumber = label.getResources().getString(R.string.coupon_tag_remaining_number, uiModelTagUiModelRemainingNumber)
    }
    if ((dirtyFlags and 0x3L) != 0L) {
        // The icon is only set when a clip model is present. Otherwise the button keeps whatever
        // icon it last showed.
        if (uiModelMyBoxClipUiModel != null) {
            this.button.imgIcon.setImageResource(uiModelMyBoxClipUiModel.myBoxIconResId)
        }
        // The visibility ints are passed through unchanged, so the model must supply View.VISIBLE,
        // INVISIBLE or GONE values.
        this.rectangle1.visibility = uiModelTagUiModelCouponTagVisibility
        this.rectangle2.visibility = uiModelTagUiModelDiscountTagVisibility
        this.rounded1.visibility = uiModelTagUiModelNearExpiredTagVisibility
        this.rounded2.visibility = uiModelTagUiModelNewTagVisibility
        // The label gets its formatted count even when remainingNumberTagVisibility hides it.
        TextViewBindingAdapter.setText(this.label, labelAndroidStringCoupon_tag_remaining_numberUiModelTagUiModelRemainingNumber)
        this.label.visibility = uiModelTagUiModelRemainingNumberTagVisibility
        TextViewBindingAdapter.setText(this.text1, uiModelCouponName)
        TextViewBindingAdapter.setText(this.text2, uiModelExpirationDate)
    }
  }
  companion object {
    /**
     * These ids fill slots 9 to 20; every other view in the layout is reached through tags.
     */
    @JvmField val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
        put(R.id.guidelineStart, 9)
        put(R.id.guidelineEnd, 10)
        put(R.id.tagContainer, 11)
        put(R.id.anchorDiscountTag, 12)
        put(R.id.anchorCouponTag, 13)
        put(R.id.anchorRemainingNumberTag, 14)
        put(R.id.labelSpecialTag, 15)
        put(R.id.anchorSpecialTag, 16)
        put(R.id.anchorNearExpiredTag, 17)
        put(R.id.overflowHider, 18)
        put(R.id.imgCouponThumbnail, 19)
        put(R.id.labelExpirationDate, 20)
    }
  }
}
