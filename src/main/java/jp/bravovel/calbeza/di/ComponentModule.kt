package jp.bravovel.calbeza.di

import android.app.Application
import android.content.SharedPreferences
import dsl.ConfigBuilders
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
import jp.co.lorrovia.PushModuleHelper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.di2.DefinitionRegistry

object ComponentModule {
    // Registers every component as a single definition, resolving its dependencies from the scope.
    fun module(): DefinitionRegistry {
        return ConfigBuilders.configure {
            // Assigning the lambda only stores it, so the Application lookup runs when Resources
            // is first requested. The container must hold an Application definition by then.
            val resourcesDefinition = BeanDefinition<ResourceComponent.Resources>(
                null,
                ResourceComponent.Resources::class,
            )
            // No factory in this block depends on another component defined here. Its only lookups
            // are Application, SharedPreferences and the two repositories, so these registrations
            // can be reordered freely.
            resourcesDefinition.definition = {
                ResourceComponent.Resources(
                    b(null, Application::class, null),
                )
            }
            // Kind.Single makes Koin hand out one shared instance of this type instead of a new
            // one per request. Every definition in this block uses the same kind.
            resourcesDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, resourcesDefinition)

            val calbeZaTopDefinition = BeanDefinition<CalbeZaInfoInquiryComponent.CalbeZaTop>(
                null,
                CalbeZaInfoInquiryComponent.CalbeZaTop::class,
            )
            // CalbeZaTop is built with no arguments, so it resolves nothing from the container and
            // has no dependency that can be missing.
            calbeZaTopDefinition.definition = {
                CalbeZaInfoInquiryComponent.CalbeZaTop()
            }
            calbeZaTopDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, calbeZaTopDefinition)

            val homeDefinition = BeanDefinition<HomeComponent.Home>(
                null,
                HomeComponent.Home::class,
            )
            // Home, Vtkt, Agreement, NotificationId, CameraPermission, AtmCharge, LOLa and
            // RequestCalbeZaInfo all use the same SharedPreferences lookup, so they get whatever
            // instance that definition yields.
            homeDefinition.definition = {
                HomeComponent.Home(
                    b(null, SharedPreferences::class, null),
                )
            }
            homeDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, homeDefinition)

            val vtktDefinition = BeanDefinition<VtktComponent.Vtkt>(
                null,
                VtktComponent.Vtkt::class,
            )
            vtktDefinition.definition = {
                VtktComponent.Vtkt(
                    b(null, SharedPreferences::class, null),
                )
            }
            vtktDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, vtktDefinition)

            val agreementDefinition = BeanDefinition<AgreementComponent.Agreement>(
                null,
                AgreementComponent.Agreement::class,
            )
            agreementDefinition.definition = {
                AgreementComponent.Agreement(
                    b(null, SharedPreferences::class, null),
                )
            }
            agreementDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, agreementDefinition)

            val notificationIdDefinition = BeanDefinition<NotificationInfoComponent.NotificationId>(
                null,
                NotificationInfoComponent.NotificationId::class,
            )
            notificationIdDefinition.definition = {
                NotificationInfoComponent.NotificationId(
                    b(null, SharedPreferences::class, null),
                )
            }
            notificationIdDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, notificationIdDefinition)

            val cameraPermissionDefinition = BeanDefinition<CameraPermissionComponent.CameraPermission>(
                null,
                CameraPermissionComponent.CameraPermission::class,
            )
            cameraPermissionDefinition.definition = {
                CameraPermissionComponent.CameraPermission(
                    b(null, SharedPreferences::class, null),
                )
            }
            cameraPermissionDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, cameraPermissionDefinition)

            val atmChargeDefinition = BeanDefinition<AtmChargeComponent.AtmCharge>(
                null,
                AtmChargeComponent.AtmCharge::class,
            )
            atmChargeDefinition.definition = {
                AtmChargeComponent.AtmCharge(
                    b(null, SharedPreferences::class, null),
                )
            }
            atmChargeDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, atmChargeDefinition)

            val requestCalbeZaInfoDefinition = BeanDefinition<RequestCalbeZaInfoComponent.RequestCalbeZaInfo>(
                null,
                RequestCalbeZaInfoComponent.RequestCalbeZaInfo::class,
            )
            // If SharedPreferences, CalbeZaInfoInquiryRepository or AgreementsRepository has no
            // definition, building RequestCalbeZaInfo fails when it is first requested, not while
            // this block registers it.
            requestCalbeZaInfoDefinition.definition = {
                RequestCalbeZaInfoComponent.RequestCalbeZaInfo(
                    b(null, SharedPreferences::class, null),
                    b(null, CalbeZaInfoInquiryRepository::class, null),
                    b(null, AgreementsRepository::class, null),
                )
            }
            requestCalbeZaInfoDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, requestCalbeZaInfoDefinition)

            val lolaDefinition = BeanDefinition<LOLaComponent.LOLa>(
                null,
                LOLaComponent.LOLa::class,
            )
            lolaDefinition.definition = {
                LOLaComponent.LOLa(
                    b(null, SharedPreferences::class, null),
                )
            }
            lolaDefinition.kind = Kind.Single
            PushModuleHelper.addDefinition(false, false, this, lolaDefinition)
            // Without this line the block's value would be the last addDefinition result. Unit
            // keeps the block's result fixed.
            Unit
        }
    }
}
