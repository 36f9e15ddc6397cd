/*
 * Registers eleven repository interfaces with Koin, binding each to its Default implementation
 * built around one data source. Callers get the Module from module() and load it into a Koin
 * container. The data sources must be declared elsewhere under the exact qualifier strings used
 * here. Nothing is built when the module loads: each repository and its data source are resolved
 * on first request.
 */
package jp.bravovel.calbeza.di

import jp.bravovel.calbeza.data.repository.AgreementsRepository
import jp.bravovel.calbeza.data.repository.CalbeZaInfoInquiryRepository
import jp.bravovel.calbeza.data.repository.AutoChargeUseInquiryRepository
import jp.bravovel.calbeza.data.repository.DefaultAgreementsRepository
import jp.bravovel.calbeza.data.repository.DefaultCalbeZaInfoInquiryRepository
import jp.bravovel.calbeza.data.repository.DefaultAutoChargeUseInquiryRepository
import jp.bravovel.calbeza.data.repository.DefaultGetGachaAnimationRepository
import jp.bravovel.calbeza.data.repository.DefaultGetQrFinishRepository
import jp.bravovel.calbeza.data.repository.DefaultModAgreementsRepository
import jp.bravovel.calbeza.data.repository.DefaultQrPayRepository
import jp.bravovel.calbeza.data.repository.DefaultQrUseStartRepository
import jp.bravovel.calbeza.data.repository.DefaultReadQrCodeRepository
import jp.bravovel.calbeza.data.repository.DefaultSevenChargeRepository
import jp.bravovel.calbeza.data.repository.DefaultSmartLoanInquiryRepository
import jp.bravovel.calbeza.data.repository.GetGachaAnimationRepository
import jp.bravovel.calbeza.data.repository.GetQrFinishRepository
import jp.bravovel.calbeza.data.repository.ModAgreementsRepository
import jp.bravovel.calbeza.data.repository.QrPayRepository
import jp.bravovel.calbeza.data.repository.QrUseStartRepository
import jp.bravovel.calbeza.data.repository.ReadQrCodeRepository
import jp.bravovel.calbeza.data.repository.SevenChargeRepository
import jp.bravovel.calbeza.data.repository.SmartLoanInquiryRepository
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
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Holds no state. Each call to module() runs the DSL again and returns a new Module object.
 */
object RepositoryModule {

    // Each repository is a singleton backed by the remote data source registered under the given name.
    fun module(): Module = org.koin.dsl.module {
        // The type argument is the key consumers inject by. Asking for AgreementsRepository yields
        // this instance, while asking for DefaultAgreementsRepository directly finds no definition
        // in this module.
        single<AgreementsRepository> {
            // The lookup must match both the qualifier name and the AgreementsDataSource type of
            // the registered source. A misspelled name is not caught at compile time; it fails
            // with a Koin resolution error only when this repository is first requested.
            DefaultAgreementsRepository(
                get<AgreementsDataSource>(named("AgreementsRemoteDataSource")),
            )
        }
        single<ModAgreementsRepository> {
            DefaultModAgreementsRepository(
                get<ModAgreementsDataSource>(named("ModAgreementsRemoteDataSource")),
            )
        }
        // The QR repositories follow the same pattern. Because each is declared with single, every
        // consumer in one container shares one instance and any state the Default class keeps.
        single<QrUseStartRepository> {
            DefaultQrUseStartRepository(
                get<QrUseStartDataSource>(named("QrUseStartRemoteDataSource")),
            )
        }
        single<ReadQrCodeRepository> {
            DefaultReadQrCodeRepository(
                get<ReadQrCodeDataSource>(named("ReadQrCodeRemoteDataSource")),
            )
        }
        single<QrPayRepository> {
            DefaultQrPayRepository(
                get<QrPayDataSource>(named("QrPayRemoteDataSource")),
            )
        }
        single<GetQrFinishRepository> {
            DefaultGetQrFinishRepository(
                get<GetQrFinishDataSource>(named("GetQrFinishRemoteDataSource")),
            )
        }
        single<GetGachaAnimationRepository> {
            DefaultGetGachaAnimationRepository(
                get<GetGachaAnimationDataSource>(named("GetGachaAnimationRemoteDataSource")),
            )
        }
        single<CalbeZaInfoInquiryRepository> {
            DefaultCalbeZaInfoInquiryRepository(
                get<CalbeZaInfoInquiryDataSource>(named("CalbeZaInfoInquiryRemoteDataSource")),
            )
        }
        // SevenChargeDataSource is requested with its own qualifier, so a data source registered
        // without a name would not satisfy this lookup.
        single<SevenChargeRepository> {
            DefaultSevenChargeRepository(
                get<SevenChargeDataSource>(named("SevenChargeRemoteDataSource")),
            )
        }
        single<AutoChargeUseInquiryRepository> {
            DefaultAutoChargeUseInquiryRepository(
                get<AutoChargeUseInquiryDataSource>(named("AutoChargeUseInquiryRemoteDataSource")),
            )
        }
        // Adding a repository takes a new single block here plus a data source registered under
        // the matching name. The order of definitions in this block does not affect resolution.
        single<SmartLoanInquiryRepository> {
            DefaultSmartLoanInquiryRepository(
                get<SmartLoanInquiryDataSource>(named("SmartLoanInquiryRemoteDataSource")),
            )
        }
    }
}
