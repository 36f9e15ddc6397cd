/*
 * Supplies CreationExtras for view-model creation: the optional extras function first, then the
 * owner's default extras when it implements HasDefaultViewModelProviderFactory, else
 * CreationExtras.Empty.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    val extrasProvider: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val extrasProvider = extrasProvider
        // Reading lazyOwner.value here creates the lazy owner on first call.
        return (extrasProvider?.invoke()
            ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
