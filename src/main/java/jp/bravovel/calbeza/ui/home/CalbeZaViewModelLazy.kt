package jp.bravovel.calbeza.ui.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import org.koin.core.qualifier.Qualifier

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder

/**
 * aupay側で CalbeZaViewModel を使う場合の依存性注入の実装.
 */
internal class CalbeZaViewModelLazy(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // Each call asks Koin for the CalbeZaViewModel bound to owner. A null qualifier or
        // parameters uses the default definition.
        // The owner is the fragment or activity, which also owns the ViewModelStore.
        return resolveViewModel(
            CalbeZaViewModel::class, (owner as ViewModelStoreOwner).viewModelStore, null, CreationExtras.Empty,
            qualifier, GlobalContext.get().scopeRegistry.rootScope, parameters
        )
    }

}
