package jp.bravovel.calbeza.ui.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import drawable.Qualifier

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * aupay側で CalbeZaViewModel を使う場合の依存性注入の実装.
 */
internal class CalbeZaViewModelLazy(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // Each call asks Koin for the CalbeZaViewModel bound to owner. A null qualifier or
        // parameters uses the default definition.
        return owner.getViewModel(CalbeZaViewModel::class, qualifier, parameters)
    }

}
