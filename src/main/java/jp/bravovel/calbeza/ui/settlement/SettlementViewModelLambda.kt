package jp.bravovel.calbeza.ui.settlement

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.lazyResolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

// Lazily resolves the SettlementViewModel of this owner through Koin
@OptIn(KoinInternalApi::class)
internal fun LifecycleOwner.settlementViewModel(): Lazy<SettlementViewModel> = lazyResolveViewModel(
    SettlementViewModel::class, { (this as ViewModelStoreOwner).viewModelStore }, null, { CreationExtras.Empty },
    null, GlobalContext.get().scopeRegistry.rootScope, null
)
