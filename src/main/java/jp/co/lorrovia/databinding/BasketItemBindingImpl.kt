/*
 * Binds one basket item to a row layout: the product name and formatted price go into two text
 * views, and the item's count goes into a quantity widget whose edits are written back to the
 * item. setBasketItem stores the item and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under a lock, then pushes the item's values to the
 * views when either bit is set. The views are found once, in the constructor, through mapBindings.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.databinding.bindQuantity
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem
import jp.co.evtevan.jetpack.ui.list.modules.LDIQuantity
import jp.co.evtevan.jetpack.ui.widget.LDIDivider
import jp.co.evtevan.jetpack.ui.widget.LDITextView

class BasketItemBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : BasketItemBinding3(
        bindingComponent, root,
        bindings[4] as LDITextView,
        bindings[3] as LDIQuantity,
        bindings[2] as LDITextView,
        bindings[1] as LDITextView,
        bindings[5] as LDIDivider
) {
    /**
     * Bit 1 marks a new basket item and bit 2 a full invalidation; the starting -1 is replaced
     * when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Slots 4 and 5 hold the delete button and the separator; the root is in slot 0, and
            // the other bound views are in slots 1 to 3.
            put(R.id.btnDeleteItem, 4)
            put(R.id.rowItemSeparator, 5)
        }
    }

    /**
     * Writes the widget's current quantity back into the bound item's count; if no item is bound,
     * the value is dropped.
     */
    private val quantityInverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val tempVar = quantity.quantity
            basketItem?.let {
                it.count = tempVar
            }
        }
    }

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    init {
        this.quantity.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.priceTextView.setTag(null)
        this.productNameTextView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean
    {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    /**
     * 22 is the variable id this binding accepts for its basket item; any other id returns false,
     * which tells the caller it was not handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean
    {
        return when
        {
            22 == variableId ->
            {
                setBasketItem(value as BasketItem?)
                true
            }
            else -> false
        }
    }

    override fun setBasketItem(basketItem: BasketItem?) {
        this.mBasketItem = basketItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and clearing the flags in one locked step means a change that arrives while the
        // views are updating sets a fresh bit and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val basketItem = this.basketItem
        val javaLangStringF: String?
        val basketItemGetCount: Int
        var javaLangStringE: Any? = null
        var localGetResourcesFGetString: String? = null
        var productName: String? = null
        // Mask 3 matches either bit, for example flags 1 after setBasketItem or 2 after
        // invalidateAll. With no item, the count becomes 0 and the name stays null.
        if(dirtyFlags and 3L != 0L)
        {
            if(basketItem != null)
            {
                productName = basketItem.productName
                basketItemGetCount = basketItem.count
                javaLangStringE = basketItem.price
            }
            else
            {
                basketItemGetCount = 0
            }
            // The price is formatted through the selfpay_cart_price string; when no item is bound,
            // null is passed as the format argument.
            javaLangStringF = priceTextView.resources.getString(R.string.selfpay_cart_price, javaLangStringE)
            localGetResourcesFGetString = javaLangStringF
        }
        else
        {
            basketItemGetCount = 0
        }

        if(dirtyFlags and 3L != 0L)
        {
            // The inverse listener is passed along with the count, so the widget can report edits
            // back through it.
            bindQuantity(quantity, basketItemGetCount, quantityInverseBindingListener)
            TextViewBindingAdapter.setText(priceTextView, localGetResourcesFGetString)
            TextViewBindingAdapter.setText(productNameTextView, productName)
        }
    }
}
