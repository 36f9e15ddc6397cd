package jp.bravovel.calbeza.ui.settlement

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

// Lazily resolves the SettlementViewModel of this owner through Koin
internal fun LifecycleOwner.settlementViewModel(): Lazy<SettlementViewModel> = viewModel()
