/*
 * Registers each remote API interface as a Koin singleton, built by passing its interface class to
 * an ApiGenerator pulled from the same container. Most use the unqualified generator, while two
 * ask for generators by string name.
 */
package jp.bravovel.calbeza.di

import jp.bravovel.calbeza.data.source.remote.api.AgreementsApi
import jp.bravovel.calbeza.data.source.remote.api.ApiGenerator
import jp.bravovel.calbeza.data.source.remote.api.CalbeZaTopScreenInquiryApi
import jp.bravovel.calbeza.data.source.remote.api.AutoChargeUseInquiryApi
import jp.bravovel.calbeza.data.source.remote.api.GetGachaAnimationApi
import jp.bravovel.calbeza.data.source.remote.api.GetQrFinishApi
import jp.bravovel.calbeza.data.source.remote.api.ModAgreementsApi
import jp.bravovel.calbeza.data.source.remote.api.QrPayApi
import jp.bravovel.calbeza.data.source.remote.api.QrUseStartApi
import jp.bravovel.calbeza.data.source.remote.api.ReadQrCodeApi
import jp.bravovel.calbeza.data.source.remote.api.SevenChargeApi
import jp.bravovel.calbeza.data.source.remote.api.SmartLoanInquiryApi
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

object ApiModule {
    /**
     * Each call builds a fresh Module, and every single here is created lazily on first injection
     * rather than when the module loads.
     */
    fun module(): Module = module {
        single { get<ApiGenerator>().api(AgreementsApi::class.java) }
        single { get<ApiGenerator>().api(ModAgreementsApi::class.java) }
        single { get<ApiGenerator>().api(QrUseStartApi::class.java) }
        // The QR read and pay APIs use their own named generators
        single{ get<ApiGenerator>(StringQualifier("ReadQrCodeApiGenerator")).api(ReadQrCodeApi::class.java) }
        // These qualifier strings must match the names the generators were declared with, because
        // a mismatch only fails when the API is first resolved.
        single{ get<ApiGenerator>(StringQualifier("QrPayApiGenerator")).api(QrPayApi::class.java) }
        single { get<ApiGenerator>().api(GetQrFinishApi::class.java) }
        single { get<ApiGenerator>().api(CalbeZaTopScreenInquiryApi::class.java) }
        single { get<ApiGenerator>().api(SevenChargeApi::class.java) }
        single { get<ApiGenerator>().api(AutoChargeUseInquiryApi::class.java) }
        single { get<ApiGenerator>().api(SmartLoanInquiryApi::class.java) }
        // Definition order here does not matter, since each get runs only when its singleton is
        // first requested.
        single { get<ApiGenerator>().api(GetGachaAnimationApi::class.java) }
    }
}
