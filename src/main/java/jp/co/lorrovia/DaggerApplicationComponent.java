package jp.co.lorrovia;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.auth.LidRepository;
import app.auth.LoginViewModelSource;
import app.auth.MemberCardActions;
import app.auth.MemberCardView;
import app.calbeza.CalbeZaSdkAdapter;
import app.calbeza.CalbeZaStatusProvider;
import app.calbeza.SecureStorage;
import app.calbeza.session.CalbeZaAccounts;
import app.calbeza.session.CalbeZaController;
import app.calbeza.session.CalbeZaStatusView;
import app.campaign.source.UidLogRepository;
import app.campaign.source.UidLogSource;
import app.clickcollect.source.VelraLixSource;
import app.coupon3.CouponRepository;
import app.device2.DeviceIdentity;
import app.di.factory.LoginStatusAttribute;
import app.di.provider.IntervalChecker;
import app.factory.FirstTimeGate;
import app.local.LocalFlagChecker;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.prefs3.PreferenceStore;
import app.provider.TextProvider;
import app.session.gateway.AsyncResultProvider;
import app.session.gateway.CouponLoginGateway;
import app.session3.SessionListener;
import app.state.StatusProvider;
import app.storage2.TokenStore;
import app.ui.contract.TextHolder;
import app.util.UrlHandlerFactory;
import login.AuIdLogin;
import barcode2.BarcodeRequestBuilder;
import launch.AppLaunchModel;
import lid2.LidLocalDataSource;
import local.flags.LocalFlagProvider;
import login.LoginStatusStore;
import terms.TermsRepository;
import topic.TopicRepository;
import user.UserDataStore;

import jp.co.lorrovia.data.scenes.appupdateinfo.AppUpdateInfoPreferences;
import jp.co.lorrovia.data.scenes.appupdateinfo.AppUpdateInfoRepository;
import jp.co.lorrovia.data.scenes.appupdateinfo.api.service.AppUpdateInfoApiService;
import jp.co.lorrovia.data.scenes.lid.AnalyticsTracker;
import jp.co.lorrovia.data.scenes.logmonitoring.api.UidMonitoringLogRepositoryImpl;
import jp.co.lorrovia.data.scenes.logmonitoring.api.service.UidMonitoringLogApiService;
import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModel2;
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract;
import jp.co.lorrovia.domain.scenes.lid.model.LidSessionData;
import jp.co.lorrovia.domain.scenes.logmonitoring.LogHeaderModel;
import jp.co.lorrovia.domain.scenes.logmonitoring.LogHeaderModelImpl;
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository;
import jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepositoryImpl;
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository;
import jp.co.lorrovia.domain.scenes.splash.model.SplashRepositoryImpl;
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter;
import jp.co.lorrovia.presentation.scenes.ActivityBase;
import jp.co.lorrovia.presentation.scenes.ActivityEntryPoint;
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;
import jp.co.lorrovia.presentation.scenes.MainActivityViewModel;
import jp.co.lorrovia.presentation.scenes.ageverify.AgeVerifyViewModel;
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel;
import jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeViewModel;
import jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel;
import jp.co.lorrovia.presentation.scenes.lid.LoginViewModel;
import jp.co.lorrovia.presentation.scenes.requestreview.viewmodel.RequestReviewViewModel;
import jp.co.lorrovia.presentation.scenes.splash.SplashActivity;
import jp.co.lorrovia.presentation.scenes.splash.SplashFragment;
import jp.co.lorrovia.presentation.scenes.splash.viewmodel.SplashViewModel;

/**
 * The application's component tree, written by hand (no annotation processing runs in this
 * build). BaseApplication builds the root through Builder and ApplicationComponentImpl.
 *
 * <p>Scoping: every binding below the ViewModels is one instance per application (the stateful
 * sources such as the session and token stores only behave when shared); ViewModels are new per
 * request. Bindings whose type has no implementation in the tree yet throw IllegalStateException
 * naming the type when first requested. Entry points of scenes not wired yet throw
 * UnsupportedOperationException naming the entry point.
 */
public final class DaggerApplicationComponent {

  private DaggerApplicationComponent() {}

  public static final class Builder {
    public dagger.hilt.android.internal.modules.c applicationContextModule;
    public dh.e_2 appModule;
    public di.modules.k1_2 cacheModule;
    public di.modules.e1_2 dataModule;

    public Builder() {}
  }

  static IllegalStateException unbound(String type) {
    return new IllegalStateException("No binding for " + type + ": the tree has no implementation yet");
  }

  static UnsupportedOperationException notWired(String entryPoint) {
    return new UnsupportedOperationException("not wired yet: " + entryPoint);
  }

  public static final class ApplicationComponentImpl extends HiltComponents.ApplicationComponent {
    private final dagger.hilt.android.internal.modules.c applicationContextModule;
    private final dh.e_2 appModule;
    private final di.modules.k1_2 cacheModule;
    private final di.modules.e1_2 dataModule;
    private final Map<String, Object> singletons = new HashMap<>();

    public ApplicationComponentImpl(
        dagger.hilt.android.internal.modules.c applicationContextModule,
        dh.e_2 appModule,
        di.modules.k1_2 cacheModule,
        di.modules.e1_2 dataModule) {
      this.applicationContextModule = applicationContextModule;
      this.appModule = appModule;
      this.cacheModule = cacheModule;
      this.dataModule = dataModule;
    }

    /**
     * The one instance of a binding, built on first request. The lock is reentrant, so a binding
     * may request its dependencies while it is built.
     */
    @SuppressWarnings("unchecked")
    private <T> T single(String key, Provider<T> factory) {
      synchronized (singletons) {
        Object instance = singletons.get(key);
        if (instance == null) {
          instance = factory.get();
          singletons.put(key, instance);
        }
        return (T) instance;
      }
    }

    // region component contracts

    @Override
    public Set<Boolean> a() {
      // Nothing in the tree sets the fragment getContext() flag.
      return Collections.emptySet();
    }

    @Override
    public Object b() {
      return new ActivityRetainedComponentImpl(this);
    }

    @Override
    public Object a(Service service) {
      return new ServiceComponentImpl();
    }

    @Override
    public void injectApplication(AndroidApplication application) {
      application.setCalbeZaModel(calbeZaViewModelContract());
      application.setAppLaunchModel(appLaunchModel());
      application.setUserPropertyModel(memberCardActions());
    }

    // endregion

    // region bindings

    public Context context() {
      return applicationContextModule.a();
    }

    public ApiUrls apiUrls() {
      return single("ApiUrls", appModule::a);
    }

    public ApiClient apiClient() {
      return single("ApiClient", () -> appModule.b(context(), logHeaderModel()));
    }

    public LaxDatabase laxDatabase() {
      return single("LaxDatabase", () -> {
        LaxDatabase.logger = intervalChecker();
        return cacheModule.a(context());
      });
    }

    public AppUpdateInfoApiService appUpdateInfoApiService() {
      return single("AppUpdateInfoApiService", () -> appModule.c(
          AppUpdateInfoApiService.class, apiUrls().getApliBaseUrl(), apiClient().newPlainClient()));
    }

    public UidMonitoringLogApiService uidMonitoringLogApiService() {
      return single("UidMonitoringLogApiService", () -> appModule.c(
          UidMonitoringLogApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public IntervalChecker intervalChecker() {
      return single("IntervalChecker", () -> new IntervalChecker(context()));
    }

    public LidLocalDataSource lidLocalDataSource() {
      return single("LidLocalDataSource", () -> new UserDataStore(context(), intervalChecker()));
    }

    public MemberCardView memberCardView() {
      return single("MemberCardView", () -> new LidSessionData(lidLocalDataSource()));
    }

    public TextHolder textHolder() {
      return single("TextHolder", () -> new LoginStatusStore(context()));
    }

    public TokenStore tokenStore() {
      return single("TokenStore", () -> new LoginStatusAttribute(textHolder()));
    }

    public MemberCardActions memberCardActions() {
      return single("MemberCardActions", () -> new AnalyticsTracker(context(), memberCardView(), tokenStore()));
    }

    public TextProvider textProvider() {
      return single("TextProvider", () -> new LocalFlagProvider(context()));
    }

    public AppLaunchModel appLaunchModel() {
      return single("AppLaunchModel", () -> new LocalFlagChecker(textProvider()));
    }

    public AuIdLogin auIdLogin() {
      return single("AuIdLogin", AuIdLogin::new);
    }

    public AuIdLogin auIdLoginClient() {
      return auIdLogin();
    }

    public CalbeZaAccounts calbeZaAccounts() {
      return single("CalbeZaAccounts", () -> new CalbeZaStatusProvider(context(), auIdLogin()));
    }

    public CalbeZaController calbeZaController() {
      return single("CalbeZaController", () -> new CalbeZaSdkAdapter(context()));
    }

    public CalbeZaStatusView calbeZaStatusView() {
      return single("CalbeZaStatusView", () -> new SecureStorage(context()));
    }

    public CalbeZaViewModelContract calbeZaViewModelContract() {
      return single("CalbeZaViewModelContract", () -> new CalbeZaViewModel2(
          context(), calbeZaAccounts(), calbeZaController(), calbeZaStatusView()));
    }

    public UidLogSource uidLogSource() {
      return single("UidLogSource", () -> new DeviceIdentity(context(), laxDatabase()));
    }

    public UidLogRepository uidLogRepository() {
      return single("UidLogRepository", () -> new UidMonitoringLogRepositoryImpl(
          uidMonitoringLogApiService(), apiClient()));
    }

    public LogHeaderModel logHeaderModel() {
      return single("LogHeaderModel", () -> new LogHeaderModelImpl(lidLocalDataSource(), uidLogSource()));
    }

    public LogMonitorRepository logMonitorRepository() {
      return single("LogMonitorRepository", () -> new LogMonitorRepositoryImpl(
          uidLogSource(), uidLogRepository(), logHeaderModel()));
    }

    public CouponLoginGateway couponLoginGateway() {
      return single("CouponLoginGateway", () -> new AppUpdateInfoPreferences(context()));
    }

    public AsyncResultProvider asyncResultProvider() {
      return single("AsyncResultProvider", () -> new AppUpdateInfoRepository(
          appUpdateInfoApiService(), apiClient()));
    }

    public StatusProvider statusProvider() {
      return single("StatusProvider", () -> new SplashRepositoryImpl(
          couponLoginGateway(), asyncResultProvider(), lidLocalDataSource()));
    }

    public PreferenceStore preferenceStore() {
      return single("PreferenceStore", () -> new app.prefs3.SharedPreferenceStore(context()));
    }

    public SessionListener sessionListener() {
      return single("SessionListener", () -> new FirstTimeGate(preferenceStore()));
    }

    public UrlHandlerFactory urlHandlerFactory() {
      return single("UrlHandlerFactory", jp.co.lorrovia.data.customscheme.CustomSchemeRouter::new);
    }

    public CustomSchemeRouter customSchemeRouter() {
      return single("CustomSchemeRouter", () -> dataModule.a(urlHandlerFactory(), sessionListener()));
    }

    public VelraLixSource velraLixSource() {
      return single("VelraLixSource", () -> new BarcodeRequestBuilder(memberCardView(), uidLogSource()));
    }

    public jp.co.lorrovia.data.scenes.easypay.api.service.EasyPayApiService easyPayApiService() {
      return single("EasyPayApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.easypay.api.service.EasyPayApiService.class,
          apiUrls().getApliBaseUrl(), apiClient().newPlainClient()));
    }

    public app.history.state.HistoryRepository historyRepository() {
      return single("HistoryRepository", () -> new jp.co.lorrovia.data.scenes.mybox.api.EasyPayListRepository(
          easyPayApiService(), apiClient()));
    }

    public app.history.state.SessionStore paymentSessionStore() {
      return single("SessionStore", () -> new payment.PaymentMethodStore(context()));
    }

    public app.payment.PaymentStore paymentStore() {
      return single("PaymentStore", () -> new jp.co.lorrovia.domain.scenes.easypay.model.EasyPayModel(
          historyRepository(), paymentSessionStore(), calbeZaViewModelContract(), memberCardActions()));
    }

    public jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory calbeZaLoginHandlerFactory() {
      return single("CalbeZaLoginHandlerFactory", () -> new jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory(
          auIdLoginClient(), calbeZaViewModelContract()));
    }

    public review.RequestReviewModel splashRequestReviewModel() {
      throw unbound("review.RequestReviewModel");
    }

    public requestreview.RequestReviewModel requestReviewModel() {
      throw unbound("requestreview.RequestReviewModel");
    }

    public TermsRepository termsRepository() {
      throw unbound("terms.TermsRepository");
    }

    public CouponRepository couponRepository() {
      throw unbound("app.coupon3.CouponRepository");
    }

    public MembershipCardRepository membershipCardRepository() {
      throw unbound("jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository");
    }

    public TopicRepository topicRepository() {
      throw unbound("topic.TopicRepository");
    }

    public LidRepository lidRepository() {
      throw unbound("app.auth.LidRepository");
    }

    public LoginViewModelSource loginViewModelSource() {
      throw unbound("app.auth.LoginViewModelSource");
    }

    // endregion
  }

  public static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedComponent {
    final ApplicationComponentImpl app;

    ActivityRetainedComponentImpl(ApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public Object a(Activity activity) {
      return new ActivityComponentImpl(app, this, activity);
    }

    @Override
    public void b() {
      // Holds no resources of its own.
    }
  }

  public static final class ServiceComponentImpl extends HiltComponents.ServiceComponent {}

  public static final class ViewComponentImpl extends HiltComponents.ViewComponent {}

  public static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentComponent {}

  public static final class ActivityComponentImpl extends HiltComponents.ActivityComponent
      implements ActivityEntryPoint {
    final ApplicationComponentImpl app;
    final ActivityRetainedComponentImpl retained;
    final Activity activity;

    ActivityComponentImpl(ApplicationComponentImpl app, ActivityRetainedComponentImpl retained, Activity activity) {
      this.app = app;
      this.retained = retained;
      this.activity = activity;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.a_2.d_2 a() {
      return new dagger.hilt.android.internal.lifecycle.a_2.d_2(c(), d());
    }

    @Override
    public Set<String> c() {
      return ViewModelComponentImpl.KEYS;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.d_2.b_2 d() {
      return handle -> new ViewModelComponentImpl(app, handle);
    }

    @Override
    public Object a(Fragment fragment) {
      return new FragmentComponentImpl(app, this, fragment);
    }

    @Override
    public Object a(View view) {
      return new ViewComponentImpl();
    }

    @Override
    public void injectActivity(ActivityBase activity) {
      activity.setUserDataModel(app.memberCardView());
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectActivity(splashActivity);
      splashActivity.setCustomUrlHandler(app.customSchemeRouter());
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.velralix.paymentstandby.VelraLixPaymentStandbyActivity a) {
      throw notWired("ActivityInjector");
    }

    @Override
    public void injectVelraLixActivity(jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity a) {
      throw notWired("VelraLixActivityComponent");
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailActivity a) {
      throw notWired("AppCouponDetailInjector");
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailActivity a) {
      throw notWired("TrialCouponDetailInjector");
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailActivity a) {
      throw notWired("SpecialCouponDetailInjector");
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailActivity a) {
      throw notWired("PointSpecialCouponDetailInjector");
    }

    @Override
    public void injectMyBoxActivity(jp.co.lorrovia.presentation.scenes.mybox.MyBoxActivity a) {
      throw notWired("MyBoxActivityComponent");
    }

    @Override
    public void injectSelfPayActivity(jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivity a) {
      throw notWired("SelfPayActivityComponent");
    }

    @Override
    public void injectActivity(jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchActivity a) {
      throw notWired("StoreSearchActivityInjector");
    }
  }

  public static final class FragmentComponentImpl extends HiltComponents.FragmentComponent {
    final ApplicationComponentImpl app;
    final ActivityComponentImpl activityComponent;
    final Fragment fragment;

    FragmentComponentImpl(ApplicationComponentImpl app, ActivityComponentImpl activityComponent, Fragment fragment) {
      this.app = app;
      this.activityComponent = activityComponent;
      this.fragment = fragment;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.a_2.d_2 a() {
      return activityComponent.a();
    }

    @Override
    public Object b(View view) {
      return new ViewWithFragmentComponentImpl();
    }

    @Override
    public void injectFragment(BaseSceneFragment fragment) {
      fragment.setUserDataModel(app.memberCardView());
    }

    @Override
    public void inject(SplashFragment splashFragment) {
      injectFragment(splashFragment);
      splashFragment.setCustomUrlHandler(app.customSchemeRouter());
    }

    @Override
    public void injectHomeFragment(jp.co.lorrovia.presentation.scenes.home.HomeFragment homeFragment) {
      injectFragment(homeFragment);
      homeFragment.setEasyPayModel(app.paymentStore());
      homeFragment.setCustomUrlHandler(app.customSchemeRouter());
      homeFragment.setAuIdLoginFacadeFactory(app.calbeZaLoginHandlerFactory());
      homeFragment.setUidLogModel(app.logMonitorRepository());
      homeFragment.setCalbeZaModel(app.calbeZaViewModelContract());
      homeFragment.setEventTracker(app.memberCardActions());
    }

    @Override
    public void injectCampaignFragment(jp.co.lorrovia.presentation.scenes.campaign.CampaignFragment f) {
      throw notWired("CampaignFragmentComponent");
    }

    @Override
    public void injectVelraLixCartFragment(jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFragment f) {
      throw notWired("VelraLixCartFragmentComponent");
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationFragment f) {
      throw notWired("CartConfirmationInjector");
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailFragment f) {
      throw notWired("ProductDetailInjector");
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailFragment f) {
      throw notWired("VelraLixReservationDetailFragmentComponent");
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListFragment f) {
      throw notWired("VelraLixReservationListFragmentComponent");
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopFragment f) {
      throw notWired("VelraLixTopFragmentComponent");
    }

    @Override
    public void injectBatchDisplayBarcodeFragment(jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeFragment f) {
      throw notWired("BatchDisplayBarcodeFragmentComponent");
    }

    @Override
    public void inject() {
      throw notWired("MyBoxTopHiltEntryPoint / DPointAppConfirmDialogComponent");
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopFragment f) {
      throw notWired("MyBoxTopFragmentInjector");
    }

    @Override
    public void injectNoticeFragment(jp.co.lorrovia.presentation.scenes.notice.NoticeFragment f) {
      throw notWired("NoticeFragmentComponent");
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment f) {
      throw notWired("EasyPaySettingEntryPoint");
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreFragment f) {
      throw notWired("BelveTixScanStoreInjector");
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.topics.TopicsFragment f) {
      throw notWired("TopicsFragmentInjector");
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.webview.WebViewFragment f) {
      throw notWired("WebViewFragmentInjector");
    }
  }

  /**
   * Builds the injected ViewModels, keyed by class name. New per request; one SavedStateHandle
   * per component.
   */
  public static final class ViewModelComponentImpl extends HiltComponents.ViewModelComponent {
    static final Set<String> KEYS;

    static {
      java.util.LinkedHashSet<String> keys = new java.util.LinkedHashSet<>();
      keys.add(SplashViewModel.class.getName());
      keys.add(MainActivityViewModel.class.getName());
      keys.add(FirstTimeViewModel.class.getName());
      keys.add(FirstTimeTutorialViewModel.class.getName());
      keys.add(RequestReviewViewModel.class.getName());
      keys.add(LoginViewModel.class.getName());
      keys.add(ReducedTaxRateViewModel.class.getName());
      keys.add(AgeVerifyViewModel.class.getName());
      KEYS = Collections.unmodifiableSet(keys);
    }

    final ApplicationComponentImpl app;
    final SavedStateHandle savedStateHandle;

    ViewModelComponentImpl(ApplicationComponentImpl app, SavedStateHandle savedStateHandle) {
      this.app = app;
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<String, Provider<ViewModel>> a() {
      Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
      map.put(SplashViewModel.class.getName(), () -> new SplashViewModel(
          app.laxDatabase(), app.statusProvider(), app.splashRequestReviewModel(), app.logMonitorRepository()));
      map.put(MainActivityViewModel.class.getName(), () -> new MainActivityViewModel(
          app.couponRepository(), app.membershipCardRepository(), app.sessionListener(), app.topicRepository()));
      map.put(FirstTimeViewModel.class.getName(), () -> new FirstTimeViewModel(
          app.sessionListener(), app.termsRepository()));
      map.put(FirstTimeTutorialViewModel.class.getName(), () -> new FirstTimeTutorialViewModel(app.sessionListener()));
      map.put(RequestReviewViewModel.class.getName(), () -> new RequestReviewViewModel(app.requestReviewModel()));
      map.put(LoginViewModel.class.getName(), () -> new LoginViewModel(app.lidRepository(), app.loginViewModelSource()));
      map.put(ReducedTaxRateViewModel.class.getName(), () -> new ReducedTaxRateViewModel(app.couponRepository()));
      map.put(AgeVerifyViewModel.class.getName(), () -> new AgeVerifyViewModel(app.velraLixSource()));
      return map;
    }
  }
}
