/*
 * One Observer class serves several LiveData sources, chosen by kind: 0 submits a basket item list
 * to the fragment's adapter, and any other kind treats the value as a loading flag that shows or
 * hides the base activity's progress indicator.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import androidx.lifecycle.Observer
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem

class CartObserver(
    private val fragment: SelfPayCartFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.adapter.submitList(value as List<BasketItem>)
            1 -> {
                // A null or non-Boolean value makes this cast throw.
                val isLoading = value as Boolean
                if (isLoading) {
                    fragment.getBaseActivity()?.showProgress()
                } else {
                    fragment.getBaseActivity()?.hideProgress()
                }
            }
            else -> {
                val isLoading = value as Boolean
                if (isLoading) {
                    fragment.getBaseActivity()?.showProgress()
                } else {
                    fragment.getBaseActivity()?.hideProgress()
                }
            }
        }
    }
}
