/*
 * Declares the abstract Dagger component types for each Android scope level plus one root
 * singleton component, from which Dagger generates the implementations. Each subcomponent pairs a
 * scope annotation with a nested builder interface. A component hands out the builders of narrower
 * components through the builder entry-point interfaces it implements. Feature injectors and entry
 * points are attached by implementation, so code obtains a component and casts it to the interface
 * it needs, as BaseApplication does with ApplicationInjector.
 */
package jp.co.lorrovia;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import jp.co.lorrovia.presentation.scenes.velralix.paymentstandby.ActivityInjector;
import jp.co.lorrovia.presentation.scenes.FragmentInjector;
import jp.co.lorrovia.presentation.scenes.campaign.CampaignFragmentComponent;
import jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivityComponent;
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFragmentComponent;
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.CartConfirmationInjector;
import jp.co.lorrovia.presentation.scenes.velralix.paymentstandby.PaymentStandbyActivityInjector;
import jp.co.lorrovia.presentation.scenes.velralix.productdetail.ProductDetailInjector;
import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailFragmentComponent;
import jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListFragmentComponent;
import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopFragmentComponent;
import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailInjector;
import jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailInjector;
import jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailInjector;
import jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailInjector;
import jp.co.lorrovia.presentation.scenes.home.HomeFragmentComponent;
import jp.co.lorrovia.presentation.scenes.mybox.MyBoxActivityComponent;
import jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeFragmentComponent;
import jp.co.lorrovia.presentation.scenes.mybox.dpoint.DPointAppConfirmDialogComponent;
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopFragmentInjector;
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopHiltEntryPoint;
import jp.co.lorrovia.presentation.scenes.notice.NoticeFragmentComponent;
import jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivityComponent;
import jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingEntryPoint;
import jp.co.lorrovia.presentation.scenes.splash.SplashActivityEntryPoint;
import jp.co.lorrovia.presentation.scenes.splash.SplashFragmentEntryPoint;
import jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreInjector;
import jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchActivityInjector;
import jp.co.lorrovia.presentation.scenes.topics.TopicsFragmentInjector;
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragmentInjector;

/**
 * Component hierarchy of the application and the modules binding their builders.
 */
public final class HiltComponents {

  /**
   * Uses ViewScoped, the same scope annotation as ViewComponent. In Dagger, a binding marked with
   * a component's scope is created once per instance of that component and then reused inside it.
   * This component adds no feature interfaces.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentComponent
      implements dagger.hilt.android.components.ViewWithFragmentComponent,
      dagger.hilt.internal.GeneratedComponent {

    /**
     * Extends Hilt's builder interface for this component kind; each component below follows the
     * same pattern with its own builder.
     */
    @dagger.Subcomponent.Builder
    public interface ViewWithFragmentComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {}
  }

  /**
   * Per-fragment component. Besides Hilt's fragment interfaces, including the default ViewModel
   * factory entry point, it implements the feature fragment injectors and entry points listed, so
   * a fragment's component can be cast to any of them. A new feature's fragment injector has to be
   * added to this list to be reachable.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentComponent
      implements dagger.hilt.android.components.FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.b_2,
      dagger.hilt.internal.GeneratedComponent,
      FragmentInjector,
      CampaignFragmentComponent,
      VelraLixCartFragmentComponent,
      CartConfirmationInjector,
      ProductDetailInjector,
      VelraLixReservationDetailFragmentComponent,
      VelraLixReservationListFragmentComponent,
      VelraLixTopFragmentComponent,
      HomeFragmentComponent,
      BatchDisplayBarcodeFragmentComponent,
      DPointAppConfirmDialogComponent,
      MyBoxTopHiltEntryPoint,
      MyBoxTopFragmentInjector,
      NoticeFragmentComponent,
      EasyPaySettingEntryPoint,
      SplashFragmentEntryPoint,
      BelveTixScanStoreInjector,
      TopicsFragmentInjector,
      WebViewFragmentInjector {

    @dagger.Subcomponent.Builder
    public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {}
  }

  /**
   * Hilt's component for views, kept separate from ViewWithFragmentComponent although both are
   * ViewScoped; it carries no feature interfaces.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewComponent
      implements dagger.hilt.android.components.ViewComponent,
      dagger.hilt.internal.GeneratedComponent {

    @dagger.Subcomponent.Builder
    public interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {}
  }

  /**
   * Bindings marked ViewModelScoped exist once per instance of this component; it carries no
   * feature injectors.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelComponent
      implements dagger.hilt.android.components.ViewModelComponent,
      dagger.hilt.android.internal.lifecycle.d_2.c,
      dagger.hilt.internal.GeneratedComponent {

    @dagger.Subcomponent.Builder
    public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
  }

  /**
   * Per-activity component. It implements the entry point through which a FragmentComponentBuilder
   * is obtained and Hilt's ViewModel factory entry points for activities. It also implements the
   * feature activity injectors and entry points listed, and an activity casts its component to one
   * of them to inject itself.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityComponent
      implements dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.a_2.a_3,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.a_2,
      dagger.hilt.internal.GeneratedComponent,
      ActivityInjector,
      VelraLixActivityComponent,
      PaymentStandbyActivityInjector,
      AppCouponDetailInjector,
      TrialCouponDetailInjector,
      SpecialCouponDetailInjector,
      PointSpecialCouponDetailInjector,
      MyBoxActivityComponent,
      SelfPayActivityComponent,
      SplashActivityEntryPoint,
      StoreSearchActivityInjector {

    @dagger.Subcomponent.Builder
    public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {}
  }

  /**
   * Sits between the application and activity components. ActivityRetainedScoped bindings outlive
   * a single activity instance across configuration changes. It implements the entry point that
   * gives out activity component builders and the one exposing its retained lifecycle.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent
      implements dagger.hilt.android.components.ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      dagger.hilt.internal.GeneratedComponent {

    @dagger.Subcomponent.Builder
    public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {}
  }

  /**
   * Per-service component for ServiceScoped bindings; the application component exposes its
   * builder through ServiceComponentBuilderEntryPoint.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceComponent
      implements dagger.hilt.android.components.ServiceComponent,
      dagger.hilt.internal.GeneratedComponent {

    @dagger.Subcomponent.Builder
    public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {}
  }

  /**
   * Root of the hierarchy: a Dagger Component rather than a Subcomponent, so its Singleton-scoped
   * bindings exist once per component instance. It implements SingletonComponent, the builder
   * entry points for the retained and service components, the ApplicationInjector used by
   * BaseApplication.onCreate, and further interfaces.
   */
  @javax.inject.Singleton
  @dagger.Component
  public abstract static class ApplicationComponent
      implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      dagger.hilt.internal.GeneratedComponent,
      ApplicationInjector,
      injection.AppUpdateReceiverComponent,
      ph.a_2 {}

  /**
   * There are seven empty builder modules; DisableInstallInCheck exempts them from Hilt's
   * requirement that modules carry InstallIn. As declared, they contribute no bindings.
   */
  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewWithFragmentComponentBuilderModule {}

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public interface FragmentComponentBuilderModule {}

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewComponentBuilderModule {}

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ViewModelComponentBuilderModule {}

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ActivityComponentBuilderModule {}

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ActivityRetainedComponentBuilderModule {}

  @dagger.Module
  @dagger.hilt.migration.DisableInstallInCheck
  public interface ServiceComponentBuilderModule {}
}
