/*
 * Registers factories for the app's screen view models with Koin, so each is built on request with
 * its constructor arguments filled from other definitions.
 */
package jp.bravovel.calbeza.di

import jp.bravovel.calbeza.ui.agreement.PrivacyPolicyViewModel
import jp.bravovel.calbeza.ui.charge.OtherChargeViewModel
import jp.bravovel.calbeza.ui.charge.PosaChargeViewModel
import jp.bravovel.calbeza.ui.charge.SevenChargeViewModel
import jp.bravovel.calbeza.ui.home.CalbeZaViewModel
import jp.bravovel.calbeza.ui.home.BarcodeViewModel
import jp.bravovel.calbeza.ui.home.ReadQrCodeViewModel
import jp.bravovel.calbeza.ui.paymentservice.PaymentServiceViewModel
import jp.bravovel.calbeza.ui.settlement.SettlementViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModule {
    /**
     * Each call builds a new Module; every get() is resolved by parameter type only when that view
     * model is first requested, so a missing definition fails then, not here.
     */
    fun module(): Module = module {
        viewModel { CalbeZaViewModel(get(), get(), get()) }
        viewModel { BarcodeViewModel(get()) }
        viewModel { ReadQrCodeViewModel(get(), get()) }
        viewModel { SettlementViewModel(get(), get()) }
        viewModel { PrivacyPolicyViewModel(get(), get()) }
        viewModel { SevenChargeViewModel(get()) }
        // Takes no injected dependencies.
        viewModel { PosaChargeViewModel() }
        viewModel { OtherChargeViewModel(get(), get()) }
        viewModel { PaymentServiceViewModel(get(), get()) }
    }
}
