/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the owner on first call.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(val lazyOwner: Lazy<ViewModelStoreOwner>) : (() -> Any?) {
    override fun invoke(): Any {
        return lazyOwner.value.viewModelStore
    }
}
