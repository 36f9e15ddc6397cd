/*
 * Binds one nullable list-item model to a check box, a tag label, two texts and the title's bottom
 * constraint. setItem and invalidateAll mark work by setting bits in mDirtyFlags and asking for a
 * rebind. executeBindings then copies and clears those bits under the lock, reads every model
 * value once and writes the views if bit 1 or bit 2 was set. onFieldChange always returns false,
 * so changes inside the item never trigger a pass on their own; only a new setItem or
 * invalidateAll does.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.coupon.detail.ExpirationDateUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBelraRixUiModel
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * Binds a MyBoxBelraRixUiModel to the item's check state, tag label, coupon name and expiration
 * date, and adjusts the title's bottom constraint.
 */
open class MyBoxListItemBinding7 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : MyBoxListItemBinding6(bindingComponent, root, bindings[5] as LDICheckBox?, bindings[11] as View?, bindings[10] as LDIImageView?, bindings[1] as LDILabelBlue?, bindings[3] as LDITextView?, bindings[2] as LDITextView?, bindings[4] as LDITextView?) {
  /**
   * Bit 1 marks a new item and bit 2 a full invalidation. Starting at -1 sets every bit, so
   * hasPendingBindings is true before the first pass.
   */
  @JvmField var mDirtyFlags: Long = -1

  /**
   * mapBindings fills a 12-slot array. Slots 6 to 11 come from the ids in sViewsWithIds, and slots
   * 0 to 5 are found through the layout's view tags, which the init block then clears.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds))

  init {
    this.checkBox.setTag(null)
    this.label.setTag(null)
    this.titleText.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.subtitleText.setTag(null)
    this.detailText.setTag(null)
    setRootTag(root)
    // The first pass writes every view even while the item is still null, because invalidateAll
    // sets bit 2.
    invalidateAll()
  }

  final override fun invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, which drops a pending bit 1, but executeBindings tests 0x3
        // and so still does the same full pass.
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

  /**
   * Only variable id 52 is taken. Any other id returns false so the caller can tell this layout
   * has no such variable. A value of the wrong type makes the cast throw.
   */
  final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet:Boolean = true
    when (variableId) {
        52 -> {
            setItem(variable as MyBoxBelraRixUiModel?)
            variableSet = true
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
  }

  final override fun setItem( item:MyBoxBelraRixUiModel? ) {
    this.mItem = item
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
    }
    // notifyPropertyChanged(52) notifies observers of this binding, and requestRebind then
    // schedules executeBindings.
    notifyPropertyChanged(52)
    super.requestRebind()
  }

  final override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjectId :Int): Boolean  {
    return false
  }

  final override fun executeBindings() {
    var dirtyFlags:Long = 0
    // The mask is copied and zeroed in one locked step. A setItem that arrives while views are
    // being written therefore sets bits for the next pass and is not wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    var couponName:String? = null
    var itemTagVisibility:Int = 0
    var itemExpirationDateUiModelExpirationDate:String? = null
    var itemTag:String? = null
    var itemExpirationDateUiModel:ExpirationDateUiModel? = null
    var tagVisibility:Boolean = false
    var itemChecked:Boolean = false
    val item:MyBoxBelraRixUiModel? = this.item

    // With a null item every local keeps its default. For example, the check box becomes
    // unchecked, the label is VISIBLE (0) with null text, tagVisibility is false and the title's
    // bottom link is cleared.
    if ((dirtyFlags and 0x3L) != 0L) {
                if (item != null) {
                    // read item.couponName
                    couponName = item.couponName
                    // read item.tagVisibility
                    itemTagVisibility = item.tagVisibility
                    // read item.expirationDateUiModel
                    itemExpirationDateUiModel = item.expirationDateUiModel
                    // read item.tag
                    itemTag = item.tag
                    // read item.checked
                    itemChecked = item.checked
                }
                // read (item.tagVisibility) == (8)
                tagVisibility = (itemTagVisibility) == (8)

                // A null expirationDateUiModel leaves the date null, so the detail text is emptied
                // rather than keeping the old date.
                if (itemExpirationDateUiModel != null) {
                    // read item.expirationDateUiModel.expirationDate
                    itemExpirationDateUiModelExpirationDate = itemExpirationDateUiModel.expirationDate
                }
    }
    if ((dirtyFlags and 0x3L) != 0L) {
        CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked)
        TextViewBindingAdapter.setText(this.label, itemTag)
        this.label.visibility = itemTagVisibility
        // while the tag is gone, the title's bottom is pinned to the parent's bottom
        val titleText: View = this.titleText
        var layout: ConstraintLayout? = null
        val parent = titleText.parent
        // If the title's parent is not a ConstraintLayout, layout stays null and the constraint
        // step is skipped without an error.
        if (parent is ConstraintLayout) {
            layout = parent
        }
        if (layout != null) {
            val set = ConstraintSet()
            // clone copies the current constraints of every child, so applyTo changes only the
            // title's bottom and leaves the rest of the layout as it was.
            set.clone(layout)
            val id = titleText.id
            if (tagVisibility) {
                set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            } else {
                set.clear(id, ConstraintSet.BOTTOM)
            }
            set.applyTo(layout)
        }
        TextViewBindingAdapter.setText(this.subtitleText, couponName)
        TextViewBindingAdapter.setText(this.detailText, itemExpirationDateUiModelExpirationDate)
    }
  }
  companion object {
    /**
     * These ids fill slots 6 to 11 of the mapped array. For example, imgThumbnail lands in slot
     * 10, which the constructor hands to the base class.
     */
    @JvmField val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
        put(R.id.baseContainer, 6)
        put(R.id.imgDelete, 7)
        put(R.id.card, 8)
        put(R.id.guidelineEnd, 9)
        put(R.id.imgThumbnail, 10)
        put(R.id.feedback, 11)
    }
  }
}
