/*
 * Binds a product-detail model, with its nested reserve-button handler, to an icon button, a
 * footer button, three image visibilities and a stock-status image. Setting the model ORs in bit 1
 * and invalidateAll sets bit 2. executeBindings takes and clears the mask, reads every value into
 * locals, then writes all of them to the views. A null model or handler leaves the defaults in
 * place: visibility 0, disabled, resource id 0 and null text. onFieldChange always returns false,
 * so only setViewModel or invalidateAll start a pass.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import androidx.biometric.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding.BindingAdapters
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooterIconOutlinedAlignment
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.CardClickHandler
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholWarningDisplayView

/**
 * Binds a VelraLixProductDetailUiModel to the reserve footer button, the icon button, three
 * image visibilities and the stock status image.
 */
open class VelraLixProductDetailBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : VelraLixProductDetailBinding(bindingComponent, root, bindings[5] as LDIButtonFooterIconOutlinedAlignment?, bindings[6] as LDIButtonFooter?, bindings[4] as LDIImageView?, bindings[11] as VelraLixAlcoholWarningDisplayView?, bindings[12] as Group?, bindings[2] as LDIImageView?, bindings[1] as LDIImageView?, bindings[3] as LDIImageView?, bindings[10] as LDIImageView?, bindings[7] as ScrollView?) {
  /**
   * Bit 1 marks a new model and bit 2 a full invalidation. The initial -1 makes the first pass
   * pending.
   */
  @JvmField var mDirtyFlags: Long = -1

  /**
   * There are 14 slots. Slots 7 to 13 come from sViewsWithIds: the scroll view, banner image,
   * warning view and group are handed to the base class. Slots 0 to 6 are found through view tags.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

  init {
    this.iconButton.setTag(null)
    this.footerButton.setTag(null)
    this.productImage.setTag(null)
    this.badgeImage.setTag(null)
    this.thumbnailImage.setTag(null)
    this.pointImage.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  final override fun invalidateAll() {
    synchronized(this) {
        // Assigning 2 discards a pending bit 1, which is harmless because executeBindings treats
        // bits 1 and 2 alike through the 0x3 test.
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
        52 -> {
            // Variable id 52 is routed to setViewModel; every other id returns false.
            setViewModel(variable as VelraLixProductDetailUiModel?)
            variableSet = true
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
  }

  final override fun setViewModel( viewModel:VelraLixProductDetailUiModel? ) {
    this.mViewModel = viewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
    }
    notifyPropertyChanged(52)
    super.requestRebind()
  }

  final override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldObjectId :Int): Boolean  {
    return false
  }

  final override fun executeBindings() {
    var dirtyFlags:Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        // Zeroing the mask inside the lock means a setViewModel during the pass marks the next
        // pass.
        mDirtyFlags = 0
    }
    var viewModelEmptyImageVisibility:Int = 0
    var viewModelStockStatusButtonResourceId:Int = 0
    var viewModelStockStatusButtonEnabled:Boolean = false
    var viewModelProductImageVisibility:Int = 0
    var viewModelReserveButtonUiModelIconResource:Int = 0
    var viewModelReserveButtonUiModelEnabled:Boolean = false
    var viewModelReserveButtonUiModelText:TextUiModel? = null
    val viewModel:VelraLixProductDetailUiModel? = this.mViewModel
    var viewModelReserveButtonUiModelFooterVisibility:Int = 0
    var viewModelReserveButtonUiModelIconVisibility:Int = 0
    var viewModelZoomButtonVisibility:Int = 0
    var viewModelReserveButtonUiModel:CardClickHandler? = null

    if ((dirtyFlags and 0x3L) != 0L) {
                // With a null model the three images keep visibility 0, which is VISIBLE. The
                // stock-status image is disabled and gets resource id 0.
                if (viewModel != null) {
                    // read viewModel.reserveButtonUiModel
                    viewModelReserveButtonUiModel = viewModel.reserveButtonUiModel
                    // read viewModel.productImageVisibility
                    viewModelProductImageVisibility = viewModel.productImageVisibility
                    // read viewModel.emptyImageVisibility
                    viewModelEmptyImageVisibility = viewModel.emptyImageVisibility
                    // read viewModel.stockStatusButtonResourceID
                    viewModelStockStatusButtonResourceId = viewModel.stockStatusButtonResourceID
                    // read viewModel.stockStatusButtonEnabled
                    viewModelStockStatusButtonEnabled = viewModel.stockStatusButtonEnabled
                    // read viewModel.zoomButtonVisibility
                    viewModelZoomButtonVisibility = viewModel.zoomButtonVisibility
                }

                // The handler's visibility property feeds the footer button's visibility. A null
                // handler leaves the footer disabled, visible, with null text and icon id 0.
                if (viewModelReserveButtonUiModel != null) {
                    // read viewModel.reserveButtonUiModel.iconResource
                    viewModelReserveButtonUiModelIconResource = viewModelReserveButtonUiModel.iconResId
                    // read viewModel.reserveButtonUiModel.enabled
                    viewModelReserveButtonUiModelEnabled = viewModelReserveButtonUiModel.enabled
                    // read viewModel.reserveButtonUiModel.iconVisibility
                    viewModelReserveButtonUiModelIconVisibility = viewModelReserveButtonUiModel.iconVisibility
                    // read viewModel.reserveButtonUiModel.footerVisibility
                    viewModelReserveButtonUiModelFooterVisibility = viewModelReserveButtonUiModel.visibility
                    // read viewModel.reserveButtonUiModel.text
                    viewModelReserveButtonUiModelText = viewModelReserveButtonUiModel.text
                }
    }
    if ((dirtyFlags and 0x3L) != 0L) {
        this.iconButton.setVisibility(viewModelReserveButtonUiModelIconVisibility)
        // The footer's enabled state, text and visibility are written before its icon, and all of
        // them are updated even while it is hidden.
        this.footerButton.setEnabled(viewModelReserveButtonUiModelEnabled)
        TextUiModel.TextUiModelBindingAdapters.bindText(this.footerButton, viewModelReserveButtonUiModelText)
        this.footerButton.setVisibility(viewModelReserveButtonUiModelFooterVisibility)
        // a zero resource id keeps the current icon
        if (viewModelReserveButtonUiModelIconResource != 0) {
            this.footerButton.setIconResource(viewModelReserveButtonUiModelIconResource)
        }
        // The mapping is by position: productImage takes zoomButtonVisibility, badgeImage takes
        // emptyImageVisibility and thumbnailImage takes productImageVisibility.
        this.productImage.setVisibility(viewModelZoomButtonVisibility)
        this.badgeImage.setVisibility(viewModelEmptyImageVisibility)
        this.thumbnailImage.setVisibility(viewModelProductImageVisibility)
        // The enabled state is set on the stock-status image before setSrcCompat gives it the
        // resource id from the model.
        this.pointImage.setEnabled(viewModelStockStatusButtonEnabled)
        BindingAdapters.setSrcCompat(this.pointImage, viewModelStockStatusButtonResourceId)
    }
  }
  companion object {
    /**
     * scrollView's id is taken from the R class imported at the top, and the others from the app's
     * R. They fill slots 7 to 13.
     */
    @JvmField val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
        put(R.id.scrollView, 7)
        put(jp.co.lorrovia.android.R.id.contentContainer, 8)
        put(jp.co.lorrovia.android.R.id.barrierImage, 9)
        put(jp.co.lorrovia.android.R.id.imgStopDrinkBanner, 10)
        put(jp.co.lorrovia.android.R.id.containerWarningAlcohol, 11)
        put(jp.co.lorrovia.android.R.id.groupAlcohol, 12)
        put(jp.co.lorrovia.android.R.id.barrierFooterButtons, 13)
    }
  }
}
