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
   * Each component is abstract and gets its members only from the interfaces it implements. The
   * concrete subclass must supply every method those interfaces declare, so each listed interface
   * is a contract it must fulfil.
   */
  @p4.k_2
  @y4.f_2
  public abstract static class ViewWithFragmentComponent
      implements r4.g_2,
      b5.b_2 {

    /**
     * Each component nests its own builder interface, which extends the matching builder type for
     * that level.
     */
    @p4.k_2.a_2
    public interface ViewWithFragmentComponentBuilder extends t4.g_2 {}
  }

  /**
   * The scene injectors and entry points listed here are reached by casting this component to
   * them. An interface dropped from the list makes that cast fail with ClassCastException. A new
   * fragment scene needs its interface added here.
   */
  @p4.k_2
  @y4.c
  public abstract static class FragmentComponent
      implements r4.c,
      dagger.hilt.android.internal.lifecycle.a_2.c,
      ViewComponentManager.b_2,
      b5.b_2,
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

    @p4.k_2.a_2
    public interface FragmentComponentBuilder extends t4.c {}
  }

  @p4.k_2
  @y4.f_2
  public abstract static class ViewComponent
      implements r4.e_2,
      b5.b_2 {

    @p4.k_2.a_2
    public interface ViewComponentBuilder extends t4.e_2 {}
  }

  @p4.k_2
  @y4.e_2
  public abstract static class ViewModelComponent
      implements r4.f_2,
      dagger.hilt.android.internal.lifecycle.d_2.c,
      b5.b_2 {

    @p4.k_2.a_2
    public interface ViewModelComponentBuilder extends t4.f_2 {}
  }

  /**
   * Activity-level scene injectors follow the same rule as the fragment list. A cast to an
   * interface this class does not implement fails at runtime.
   */
  @p4.k_2
  @y4.b_2
  public abstract static class ActivityComponent
      implements r4.a_2,
      dagger.hilt.android.internal.lifecycle.a_2.a_3,
      dagger.hilt.android.internal.lifecycle.g_2,
      dagger.hilt.android.internal.managers.h_2.a_2,
      ViewComponentManager.a_2,
      b5.b_2,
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

    @p4.k_2.a_2
    public interface ActivityComponentBuilder extends t4.a_2 {}
  }

  /**
   * Implements no scene interfaces; only the shared component interfaces appear here.
   */
  @p4.k_2
  @y4.a_2
  public abstract static class ActivityRetainedComponent
      implements r4.b_2,
      dagger.hilt.android.internal.managers.a_2.a_3,
      dagger.hilt.android.internal.managers.j_2,
      b5.b_2 {

    @p4.k_2.a_2
    public interface ActivityRetainedComponentBuilder extends t4.b_2 {}
  }

  @p4.k_2
  @y4.d_2
  public abstract static class ServiceComponent
      implements r4.d_2,
      b5.b_2 {

    @p4.k_2.a_2
    public interface ServiceComponentBuilder extends t4.d_2 {}
  }

  /**
   * BaseApplication.onCreate casts the root component to ApplicationInjector. The object it
   * receives must implement that interface, and this list is where the root declares it. Removing
   * ApplicationInjector from it makes that cast throw ClassCastException.
   */
  @f6.f_2
  @p4.d_2
  public abstract static class ApplicationComponent
      implements dagger.hilt.android.flags.a_2.b_2,
      dagger.hilt.android.internal.managers.i,
      dagger.hilt.android.internal.managers.l_2.a_2,
      a5.a_2,
      b5.b_2,
      ApplicationInjector,
      ph.a_2 {}

  /**
   * The builder modules declare no methods; each carries only annotations.
   */
  @p4.h_2
  @k5.b_2
  public interface ViewWithFragmentComponentBuilderModule {}

  @p4.h_2
  @k5.b_2
  public interface FragmentComponentBuilderModule {}

  @p4.h_2
  @k5.b_2
  public interface ViewComponentBuilderModule {}

  @p4.h_2
  @k5.b_2
  public interface ViewModelComponentBuilderModule {}

  @p4.h_2
  @k5.b_2
  public interface ActivityComponentBuilderModule {}

  @p4.h_2
  @k5.b_2
  public interface ActivityRetainedComponentBuilderModule {}

  @p4.h_2
  @k5.b_2
  public interface ServiceComponentBuilderModule {}
}
