/*
 * Builds a Koin module that binds eleven data-source interfaces to their remote implementations,
 * each as a singleton under its own string qualifier. Every implementation is built from two
 * dependencies, an HTTP client and its own API object, both resolved by type from the same Koin
 * container. Callers ask for an interface together with the matching qualifier. The module holds
 * no state beyond these definitions.
 */
package jp.bravovel.calbeza.di

import jp.bravovel.calbeza.data.source.AgreementsDataSource
import jp.bravovel.calbeza.data.source.CalbeZaInfoInquiryDataSource
import jp.bravovel.calbeza.data.source.AutoChargeUseInquiryDataSource
import jp.bravovel.calbeza.data.source.GetGachaAnimationDataSource
import jp.bravovel.calbeza.data.source.GetQrFinishDataSource
import jp.bravovel.calbeza.data.source.ModAgreementsDataSource
import jp.bravovel.calbeza.data.source.QrPayDataSource
import jp.bravovel.calbeza.data.source.QrUseStartDataSource
import jp.bravovel.calbeza.data.source.ReadQrCodeDataSource
import jp.bravovel.calbeza.data.source.SevenChargeDataSource
import jp.bravovel.calbeza.data.source.SmartLoanInquiryDataSource
import jp.bravovel.calbeza.data.source.remote.AgreementsRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.CalbeZaInfoInquiryRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.AutoChargeUseInquiryRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.GetGachaAnimationRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.GetQrFinishRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.ModAgreementsRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.QrPayRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.QrUseStartRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.ReadQrCodeRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.SevenChargeRemoteDataSource
import jp.bravovel.calbeza.data.source.remote.SmartLoanInquiryRemoteDataSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * DI module for data sources.
 *
 * Registers remote data source implementations as singletons:
 * - [AgreementsDataSource] -> [AgreementsRemoteDataSource]
 * - [ModAgreementsDataSource] -> [ModAgreementsRemoteDataSource]
 * - [QrUseStartDataSource] -> [QrUseStartRemoteDataSource]
 * - [ReadQrCodeDataSource] -> [ReadQrCodeRemoteDataSource]
 * - [QrPayDataSource] -> [QrPayRemoteDataSource]
 * - [GetQrFinishDataSource] -> [GetQrFinishRemoteDataSource]
 * - [GetGachaAnimationDataSource] -> [GetGachaAnimationRemoteDataSource]
 * - [CalbeZaInfoInquiryDataSource] -> [CalbeZaInfoInquiryRemoteDataSource]
 * - [SevenChargeDataSource] -> [SevenChargeRemoteDataSource]
 * - [AutoChargeUseInquiryDataSource] -> [AutoChargeUseInquiryRemoteDataSource]
 * - [SmartLoanInquiryDataSource] -> [SmartLoanInquiryRemoteDataSource]
 */
object DataSourceModule {

    /**
     * Each call builds a fresh Module from the DSL block, and its definitions take effect only
     * once that Module is loaded into Koin.
     */
    fun module(): Module = module {
        // The qualifier is part of the lookup key, so a consumer must request AgreementsDataSource
        // with named("AgreementsRemoteDataSource"); an unqualified request for the interface does
        // not match this definition. The string must match the consumer's exactly, so renaming it
        // here breaks resolution there.
        single<AgreementsDataSource>(named("AgreementsRemoteDataSource")) {
            // As a single, this lambda runs on the first request only, and the same instance is
            // returned afterwards. If either get() cannot be resolved at that moment, Koin throws
            // then, not when the module is loaded.
            AgreementsRemoteDataSource(
                okHttpClient = get(),
                agreementsApi = get(),
            )
        }

        // Same pattern: one shared instance per container, keyed by interface type plus qualifier.
        single<ModAgreementsDataSource>(named("ModAgreementsRemoteDataSource")) {
            ModAgreementsRemoteDataSource(
                okHttpClient = get(),
                modAgreementsApi = get(),
            )
        }

        single<QrUseStartDataSource>(named("QrUseStartRemoteDataSource")) {
            QrUseStartRemoteDataSource(
                okHttpClient = get(),
                qrUseStartApi = get(),
            )
        }

        single<ReadQrCodeDataSource>(named("ReadQrCodeRemoteDataSource")) {
            ReadQrCodeRemoteDataSource(
                okHttpClient = get(),
                readQrCodeApi = get(),
            )
        }

        single<QrPayDataSource>(named("QrPayRemoteDataSource")) {
            QrPayRemoteDataSource(
                okHttpClient = get(),
                qrPayApi = get(),
            )
        }

        // Every source resolves okHttpClient by the same type, so all of them receive whatever the
        // container defines for that type.
        single<GetQrFinishDataSource>(named("GetQrFinishRemoteDataSource")) {
            GetQrFinishRemoteDataSource(
                okHttpClient = get(),
                getQrFinishApi = get(),
            )
        }

        single<GetGachaAnimationDataSource>(named("GetGachaAnimationRemoteDataSource")) {
            GetGachaAnimationRemoteDataSource(
                okHttpClient = get(),
                getGachaAnimationApi = get(),
            )
        }

        single<CalbeZaInfoInquiryDataSource>(named("CalbeZaInfoInquiryRemoteDataSource")) {
            CalbeZaInfoInquiryRemoteDataSource(
                okHttpClient = get(),
                calbeZaInfoInquiryApi = get(),
            )
        }

        single<SevenChargeDataSource>(named("SevenChargeRemoteDataSource")) {
            SevenChargeRemoteDataSource(
                okHttpClient = get(),
                sevenChargeApi = get(),
            )
        }

        single<AutoChargeUseInquiryDataSource>(named("AutoChargeUseInquiryRemoteDataSource")) {
            AutoChargeUseInquiryRemoteDataSource(
                okHttpClient = get(),
                autoChargeUseInquiryApi = get(),
            )
        }

        // A new data source follows this entry: bind its interface, give it a unique qualifier
        // string, and register its API type where get() can find it.
        single<SmartLoanInquiryDataSource>(named("SmartLoanInquiryRemoteDataSource")) {
            SmartLoanInquiryRemoteDataSource(
                okHttpClient = get(),
                smartLoanInquiryApi = get(),
            )
        }
    }
}
