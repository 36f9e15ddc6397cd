package jp.bravovel.calbeza.di

import android.app.Application
import android.content.SharedPreferences
import jp.bravovel.calbeza.data.repository.AgreementsRepository
import jp.bravovel.calbeza.data.repository.CalbeZaInfoInquiryRepository
import jp.bravovel.calbeza.util.component.AgreementComponent
import jp.bravovel.calbeza.util.component.AtmChargeComponent
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.CameraPermissionComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.component.LOLaComponent
import jp.bravovel.calbeza.util.component.NotificationInfoComponent
import jp.bravovel.calbeza.util.component.RequestCalbeZaInfoComponent
import jp.bravovel.calbeza.util.component.ResourceComponent
import jp.bravovel.calbeza.util.component.VtktComponent
import org.koin.core.module.Module
import org.koin.dsl.module

object ComponentModule {
    // Registers every component as a single definition, resolving its dependencies from the scope.
    fun module(): Module {
        return module {
            // The lambda is only stored, so the Application lookup runs when Resources
            // is first requested. The container must hold an Application definition by then.
            // No factory in this block depends on another component defined here. Its only lookups
            // are Application, SharedPreferences and the two repositories, so these registrations
            // can be reordered freely.
            // Kind.Single makes Koin hand out one shared instance of this type instead of a new
            // one per request. Every definition in this block uses the same kind.
            single<ResourceComponent.Resources> {
                ResourceComponent.Resources(
                    get<Application>(),
                )
            }

            // CalbeZaTop is built with no arguments, so it resolves nothing from the container and
            // has no dependency that can be missing.
            single<CalbeZaInfoInquiryComponent.CalbeZaTop> {
                CalbeZaInfoInquiryComponent.CalbeZaTop()
            }

            // Home, Vtkt, Agreement, NotificationId, CameraPermission, AtmCharge, LOLa and
            // RequestCalbeZaInfo all use the same SharedPreferences lookup, so they get whatever
            // instance that definition yields.
            single<HomeComponent.Home> {
                HomeComponent.Home(
                    get<SharedPreferences>(),
                )
            }

            single<VtktComponent.Vtkt> {
                VtktComponent.Vtkt(
                    get<SharedPreferences>(),
                )
            }

            single<AgreementComponent.Agreement> {
                AgreementComponent.Agreement(
                    get<SharedPreferences>(),
                )
            }

            single<NotificationInfoComponent.NotificationId> {
                NotificationInfoComponent.NotificationId(
                    get<SharedPreferences>(),
                )
            }

            single<CameraPermissionComponent.CameraPermission> {
                CameraPermissionComponent.CameraPermission(
                    get<SharedPreferences>(),
                )
            }

            single<AtmChargeComponent.AtmCharge> {
                AtmChargeComponent.AtmCharge(
                    get<SharedPreferences>(),
                )
            }

            // If SharedPreferences, CalbeZaInfoInquiryRepository or AgreementsRepository has no
            // definition, building RequestCalbeZaInfo fails when it is first requested, not while
            // this block registers it.
            single<RequestCalbeZaInfoComponent.RequestCalbeZaInfo> {
                RequestCalbeZaInfoComponent.RequestCalbeZaInfo(
                    get<SharedPreferences>(),
                    get<CalbeZaInfoInquiryRepository>(),
                    get<AgreementsRepository>(),
                )
            }

            single<LOLaComponent.LOLa> {
                LOLaComponent.LOLa(
                    get<SharedPreferences>(),
                )
            }
            // Unit keeps the block's result fixed, whatever the last definition returns.
            Unit
        }
    }
}
