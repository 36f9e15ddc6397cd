/*
 * Binds one row of the self-pay order history. A PaymentRecord in uiModel fills three text views
 * and, together with the view model, decides whether the button is shown. Bit 0x1 marks a new
 * record, 0x2 a new view model and 0x4 a full invalidation. The texts react to 0x5 and the button
 * to any of the three bits. The show rule compares the record with the view model's model; any
 * exception it raises is passed to PushModuleHelper.postError with the view model's error.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.model.PaymentRecord
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.selfpay.orderhistory.SelfPayOrderHistoryViewModel
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonCircle
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatusL
import jp.co.evtevan.jetpack.ui.widget.LDITextView

open class SelfPayOrderHistoryItemBinding private constructor(
        component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : SelfPayOrderHistoryBinding(component, root, bindings[4] as LDIButtonCircle,
        bindings[6] as LDIStatusL, bindings[2] as LDITextView, bindings[3] as LDITextView, bindings[1] as LDITextView) {
    var mDirtyFlags: Long = -1L

    constructor(component: DataBindingComponent?, root: View) : this(component, root,
            ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds))

    init {
        button.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        titleText.setTag(null)
        dateText.setTag(null)
        amountText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val uiModel = this.uiModel
        val viewModel = this.viewModel
        // 0x7 is any variable or a full invalidation, and 0x5 is a new record or a full
        // invalidation.
        val uiModelOrViewModelChanged = dirtyFlags and 0x7L
        var registeredTimeFormatted: String? = null
        var storeName: String? = null
        val totalPriceText: String?
        val buttonVisibility: Int
        if (uiModelOrViewModelChanged != 0L) {
            // With a null record all three texts stay null, and the price string is formatted with
            // a null argument.
            if ((dirtyFlags and 0x5L) != 0L) {
                var cashBackStoreFlag: Any? = null
                if (uiModel != null) {
                    cashBackStoreFlag = uiModel.cashBackStoreFlag
                    // 取引日時 (gatewayCode に入っている)
                    registeredTimeFormatted = uiModel.gatewayCode
                    storeName = uiModel.storeName
                }
                // Formats self_pay_order_history_item_total_price through dateText's resources,
                // with cashBackStoreFlag as its only argument.
                totalPriceText = dateText.getResources()
                        .getString(R.string.self_pay_order_history_item_total_price, cashBackStoreFlag)
            } else {
                totalPriceText = null
            }
            // Decides whether the button is shown; a failure is reported to the view model
            var canEdit = false
            // With no view model, canEdit stays false and the button is GONE.
            if (viewModel != null) {
                val orderHistoryItem = uiModel!!
                var error: Exception? = null
                try {
                    val isReserved = orderHistoryItem.isReserved()
                    val repository = viewModel.model
                    // Only a reserved, non-cash-back record can be editable. Example: expiryTime 0
                    // and no checkoutInfo give a null currentStoreCode, so canEdit is true.
                    // expiryTime 300 with storeCode "A" and transactionId "B" gives false.
                    if (isReserved && !orderHistoryItem.isCashBack()) {
                        val currentStoreTime = repository.expiryTime
                        val currentStoreCode = repository.checkoutInfo?.storeCode
                        val isSameStore = currentStoreCode == orderHistoryItem.transactionId
                        canEdit = currentStoreTime > 0L && isSameStore ||
                                currentStoreTime <= 0L && (currentStoreCode == null || isSameStore)
                    }
                    // A failure here keeps the value computed above
                    try {
                        val storeCode = orderHistoryItem.transactionId
                        // Forces false when isRegistered rejects the record's transactionId; a
                        // null transactionId skips this check.
                        if (!(storeCode == null || repository.isRegistered(storeCode))) {
                            canEdit = false
                        }
                    } catch (e: Exception) {
                        error = e
                    }
                } catch (e: Exception) {
                    // An exception in the outer block hides the button.
                    canEdit = false
                    error = e
                }
                // The error is posted once, after canEdit is settled.
                if (error != null) {
                    PushModuleHelper.postError(error, viewModel.error)
                }
            }
            if (uiModelOrViewModelChanged != 0L) {
                dirtyFlags = dirtyFlags or (if (canEdit) 0x10L else 0x8L)
            }
            buttonVisibility = if (canEdit) View.VISIBLE else View.GONE
        } else {
            buttonVisibility = 0
            totalPriceText = null
        }
        // Applied on any of the three bits, so a new view model alone re-evaluates the button
        // without touching the texts.
        if ((dirtyFlags and 0x7L) != 0L) {
            button.setVisibility(buttonVisibility)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // titleText gets gatewayCode, dateText the formatted price string and amountText
            // storeName.
            TextViewBindingAdapter.setText(titleText, registeredTimeFormatted)
            TextViewBindingAdapter.setText(dateText, totalPriceText)
            TextViewBindingAdapter.setText(amountText, storeName)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Replaces the flags with 0x4, which lies in both masks, so both the texts and the button are
     * redone.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 31 is the record and 54 the view model; any other id returns false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (31 == variableId) {
            setUiModel(variable as PaymentRecord?)
        } else if (54 == variableId) {
            setViewModel(variable as SelfPayOrderHistoryViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setUiModel(UiModel: PaymentRecord?) {
        uiModel = UiModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    final override fun setViewModel(ViewModel: SelfPayOrderHistoryViewModel?) {
        viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(54)
        super.requestRebind()
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slots 5 and 6 are found by id. Slot 6 goes to the superclass as the status label.
            sViewsWithIds.put(R.id.txtOrderHistoryItemTax, 5)
            sViewsWithIds.put(R.id.labelTradeStatus, 6)
        }
    }
}
