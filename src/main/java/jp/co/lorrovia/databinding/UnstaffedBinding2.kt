/*
 * Binds an UnstaffedViewModel to a status icon and a close button. executeBindings observes the
 * model's qrCodeImage LiveData through local field 0 and shows its current Drawable in statusIcon.
 * A click on closeIcon posts an Event holding the clicked view's id into the model's resultCode.
 * setViewModel, LiveData changes and invalidateAll each set their own dirty bit, and every one of
 * them leads to the image being re-read.
 */
package jp.co.lorrovia.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickListener
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.unstaffed.viewmodel.UnstaffedViewModel
import jp.co.lorrovia.utils.Event
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import jp.co.evtevan.jetpack.ui.widget.LDITextView

open class UnstaffedBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : UnstaffedBinding(bindingComponent, root, bindings[1] as LDIImageView?, bindings[6] as LDIImageView?, bindings[2] as LDIImageView?, bindings[7] as ProgressBar?, bindings[3] as LDITextView?, bindings[4] as LDITextView?), ClickListener.Listener {
  /**
   * Bit 1 means the qrCodeImage LiveData changed, bit 2 a new view model, and bit 4 a full
   * invalidation.
   */
  @JvmField var mDirtyFlags: Long = -1

  /**
   * This is the single click callback, built with this binding as its listener and id 1.
   * executeBindings attaches it to closeIcon.
   */
  @JvmField val mCallback:ClickListener

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

  init {
    statusIcon.setTag(null)
    closeIcon.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    setRootTag(root)
    // It is assigned before invalidateAll, so the listener exists before any pass could attach it.
    mCallback = ClickListener(this, 1)
    invalidateAll()
  }

  final override fun invalidateAll() {
    synchronized(this) {
        // Bit 4 is set only here, so the click listener is attached on the first pass and on later
        // invalidateAll calls, but not when only the model or the image changes.
        mDirtyFlags = 4L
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
        54 -> {
            setViewModel(variable as UnstaffedViewModel?)
            variableSet = true
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
  }

  final override fun setViewModel( unstaffedViewModel:UnstaffedViewModel? ) {
    this.mViewModel = unstaffedViewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 2L
    }
    notifyPropertyChanged(54)
    super.requestRebind()
  }

  final override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjectId :Int): Boolean  {
    // Local field 0 is the qrCodeImage LiveData registered in executeBindings. Returning true for
    // it marks bit 1 and tells the framework to schedule a rebind, and any other field is ignored.
    when (localFieldId) {
        0 -> {
            if (localFieldObjectId == 0) {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            return false
        }
    }
    return false
  }

  final override fun executeBindings() {
    var dirtyFlags:Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    var unstaffedViewModelQrCodeImageGetValue:Drawable? = null
    val unstaffedViewModel:UnstaffedViewModel? = this.mViewModel

    // 0x7 covers all three bits, so a model swap, an image change or an invalidation each re-read
    // the image.
    if ((dirtyFlags and 0x7L) != 0L) {
                // read unstaffedViewModel.qrCodeImage
                val unstaffedViewModelQrCodeImage = unstaffedViewModel?.qrCodeImage

                // Registering slot 0 again moves observation to the current model's LiveData, or
                // drops it when there is no model. Changes on a replaced model then stop marking
                // this binding dirty.
                updateLiveDataRegistration(0, unstaffedViewModelQrCodeImage)

                // A null model or LiveData leaves the Drawable null, so statusIcon is cleared.
                if (unstaffedViewModelQrCodeImage != null) {
                    // read unstaffedViewModel.qrCodeImage.getValue()
                    unstaffedViewModelQrCodeImageGetValue = unstaffedViewModelQrCodeImage.getValue()
                }
    }
    if ((dirtyFlags and 0x7L) != 0L) {
        this.statusIcon.setImageDrawable(unstaffedViewModelQrCodeImageGetValue)
    }
    if ((dirtyFlags and 0x4L) != 0L) {
        this.closeIcon.setOnClickListener(mCallback)
    }
  }

  final override fun _internalCallbackOnClick(sourceId :Int, callbackArg_0: View?) {
    // localize variables for thread safety
    val unstaffedViewModel = this.mViewModel
    // The model is read into a local once, so the null check and the call use the same instance. A
    // click with no model set is dropped, and sourceId is not read because there is only one
    // callback.
    if (unstaffedViewModel != null && callbackArg_0 != null) {
        unstaffedViewModel.resultCode.setValue(Event(callbackArg_0.id))
    }
  }
  companion object {
    @JvmField val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
        put(R.id.txtGuide1, 3)
        put(R.id.txtGuide2, 4)
        put(R.id.imgGuide, 5)
        put(R.id.imgQrCodeIgnore, 6)
        put(R.id.progressBar, 7)
    }
  }
}
