/*
 * Returns the wrapped provider's fragment cast to ViewModelStoreOwner, behind an Any? result.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(val ownerProvider: OwnerFragmentProvider) : () -> Any? {
    override fun invoke(): Any? {
        return ownerProvider() as ViewModelStoreOwner
    }
}
