/*
 * Hand-built Hilt component tree for the app. ApplicationComponentImpl holds the four modules and
 * a map of lazily built shared instances. Each binding method asks single() for its key, and the
 * factory it passes calls further binding methods, so the first request for one binding builds its
 * whole dependency chain. The activity, fragment, retained and ViewModel components keep a
 * reference to that root and either hand its bindings to injectors and setters or build ViewModels
 * from them. ViewModelComponentImpl pairs an ordered set of class names with providers that make a
 * new ViewModel on each call.
 */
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








// Bound types from excluded-build files, imported by name (the build's closure tool follows imports).
import static jp.co.lorrovia.data.scenes.belrarix.api.BelraRixRepository.*;
import static jp.co.lorrovia.data.scenes.coupon.api.CouponRepositoryImpl.*;
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponApliApiService;
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2ApiService;
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2PlainApiService;
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponCouponApiService;
import jp.co.lorrovia.data.scenes.coupon.api.service.CouponWwwApiService;
import static jp.co.lorrovia.data.scenes.coupon.storage.MaintenanceInfoStore.*;
import jp.co.lorrovia.data.scenes.lidaccesstoken.api.EldaRioTokenDataSource;
import jp.co.lorrovia.data.scenes.mystore.storage.MyStoreFlagStorage;
import jp.co.lorrovia.data.scenes.notice.api.BrazeCardRepository;
import jp.co.lorrovia.data.scenes.notice.api.InboxMessageRepository;
import jp.co.lorrovia.data.scenes.point.PointCardFetcher;
import jp.co.lorrovia.data.scenes.remindnotification.api.CouponRemindNotificationApiClient;
import jp.co.lorrovia.data.scenes.remindnotification.storage.RemindNotificationStorage;
import jp.co.lorrovia.data.scenes.settings.storage.AppDataCleaner;
import jp.co.lorrovia.data.scenes.torsavik.api.TorsaVikCouponRepository;
import jp.co.lorrovia.data.scenes.torsavik.api.service.TorsaVikCouponApiService;
import jp.co.lorrovia.data.scenes.zalnoria.api.ZalnoriaRepository;
import jp.co.lorrovia.domain.scenes.coupon.detail.model.CouponDetailRepository;
import jp.co.lorrovia.domain.scenes.coupon.detail.model.CouponDetailRepositoryImpl;
import jp.co.lorrovia.domain.scenes.coupon.detail.model.SpecialCouponDetailRepositoryImpl;
import static jp.co.lorrovia.domain.scenes.coupon.model.CouponRepositoryImpl.*;
import jp.co.lorrovia.domain.scenes.fcm.model.FcmTopicSubscriber;
import static jp.co.lorrovia.domain.scenes.lidaccesstoken.model.EldaRioTokenRepository.*;
import jp.co.lorrovia.domain.scenes.point.model.PointRepositoryImpl;
import jp.co.lorrovia.domain.scenes.remindnotification.model.RemindNotificationScheduler;
import jp.co.lorrovia.domain.scenes.storesearch.model.StoreSearchRepositoryImpl;
import jp.co.lorrovia.domain.scenes.torsavik.model.TorsaVikRepository;
import jp.co.lorrovia.domain.scenes.zalnoria.model.ZalnoriaRepositoryImpl;
// end bound types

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

  /**
   * Never instantiated; the class only groups the component implementations and the exception
   * helpers.
   */
  private DaggerApplicationComponent() {}

  /**
   * Has no build method: its public fields only carry the modules, which the caller passes on to
   * the ApplicationComponentImpl constructor.
   */
  public static final class Builder {
    public dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
    public dh.e_2 appModule;
    public di.modules.k1_2 cacheModule;
    public di.modules.e1_2 dataModule;

    public Builder() {}
  }

  /**
   * Returns the exception rather than throwing it, so a call site reads throw unbound(name) and
   * the compiler sees that branch end.
   */
  static IllegalStateException unbound(String type) {
    return new IllegalStateException("No binding for " + type + ": the tree has no implementation yet");
  }

  /**
   * The type has an implementation in the tree, but that class does not compile yet, so it is
   * left out of the build.
   */
  static IllegalStateException notBuilt(String type, String implementation) {
    return new IllegalStateException("No binding for " + type + ": its implementation "
        + implementation + " is not in the build yet");
  }

  /**
   * Same pattern as unbound: the caller throws what it returns, and the message carries only the
   * entry point name passed in.
   */
  static UnsupportedOperationException notWired(String entryPoint) {
    return new UnsupportedOperationException("not wired yet: " + entryPoint);
  }

  /**
   * Every binding method below, other than context() and the alias auIdLoginClient(), goes through
   * single(), so each returns the same object on every call for the life of this component.
   * Factories call other binding methods instead of holding fields. The order in which bindings
   * are first requested therefore decides the order of construction, not the order of the methods
   * in this class.
   */
  public static final class ApplicationComponentImpl extends HiltComponents.ApplicationComponent {
    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
    private final dh.e_2 appModule;
    private final di.modules.k1_2 cacheModule;
    private final di.modules.e1_2 dataModule;
    /**
     * Keys are free-form strings, not types. Two methods using the same key would share one
     * instance, and the later one would get an object of the wrong type. Most generated bindings
     * use the bound type's full name; the hand-written ones and a few generated service bindings
     * use a short name. Access goes only through single(), under this map's monitor.
     */
    private final Map<String, Object> singletons = new HashMap<>();

    /** Hilt's multibound flag set: empty, as no module binds @DisableFragmentGetContextFix. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
      return java.util.Collections.emptySet();
    }

    /**
     * Only stores the modules. No binding is built here, so the first cost of the graph is paid by
     * whichever request comes first, for example injectApplication.
     */
    public ApplicationComponentImpl(
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule,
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
      // One lock covers the whole map. While any binding is being built, including the nested
      // builds of its dependencies on this thread, requests from other threads for any binding
      // wait. A dependency cycle would never finish: the key is stored only after factory.get()
      // returns, so each nested request would start the build again until the stack overflows.
      synchronized (singletons) {
        Object instance = singletons.get(key);
        // A null result counts as not built, so a factory that returns null runs again on every
        // request. A factory that throws stores nothing, and the exception reaches the caller, so
        // the next request tries again from the start.
        if (instance == null) {
          instance = factory.get();
          singletons.put(key, instance);
        }
        // Unchecked cast: the result is only of type T if every use of this key passes a factory
        // of that type. A mismatch shows up as ClassCastException in the caller, not here.
        return (T) instance;
      }
    }

    // region component contracts

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder. Each retained component built from it shares this object's
      // singletons; only the lifecycle object belongs to one retained component.
      return new ActivityRetainedComponentImpl.Builder(this);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // The service builder keeps no reference to this component, so service components reach none
      // of the bindings here.
      return new ServiceComponentImpl.Builder();
    }

    @Override
    public void injectApplication(AndroidApplication application) {
      // The method references are passed, not their results. Each of the three bindings is built
      // only when the injector asks for it, and then shared through single() like any other
      // request.
      new ApplicationMembersInjector(this::calbeZaViewModelContract, this::appLaunchModel, this::memberCardActions)
          .injectMembers(application);
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.requestreview.AppUpdateReceiver receiver) {
      // Writes the field directly; requestReviewModel() returns the same instance that the splash,
      // request review and TorsaVik ViewModels receive.
      receiver.modelRequestReviewModel = requestReviewModel();
    }

    // endregion

    // region bindings

    public Context context() {
      // Not cached through single(): each call asks the application context module again, so no
      // context key ever appears in singletons.
      return dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    public ApiUrls apiUrls() {
      // Whatever appModule.a returns is kept under this key, and every service binding below reads
      // its base URL from that one instance.
      return single("ApiUrls", appModule::a);
    }

    public ApiClient apiClient() {
      // Building the client needs logHeaderModel(), which builds lidLocalDataSource() and
      // uidLogSource(). uidLogSource() needs laxDatabase(), which needs intervalChecker(). So the
      // first apiClient() request also creates the database binding. Nothing on that chain may
      // depend on apiClient(), or single() would recurse without end.
      return single("ApiClient", () -> appModule.b(context(), logHeaderModel()));
    }

    public LaxDatabase laxDatabase() {
      return single("LaxDatabase", () -> {
        // The static logger is assigned before the database is created, and only on the first
        // request, since later requests return the stored instance without running this factory.
        // It reuses the one IntervalChecker binding.
        LaxDatabase.logger = intervalChecker();
        return cacheModule.a(context());
      });
    }

    public AppUpdateInfoApiService appUpdateInfoApiService() {
      // Each API service binding passes appModule.c the service interface, one base URL from
      // apiUrls() and one of the two clients from apiClient(). The client is chosen per service
      // here: this one takes the plain client, while uidMonitoringLogApiService below takes the
      // decrypting one on the same base URL.
      return single("AppUpdateInfoApiService", () -> appModule.c(
          AppUpdateInfoApiService.class, apiUrls().getApliBaseUrl(), apiClient().newPlainClient()));
    }

    public UidMonitoringLogApiService uidMonitoringLogApiService() {
      return single("UidMonitoringLogApiService", () -> appModule.c(
          UidMonitoringLogApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public IntervalChecker intervalChecker() {
      // Shared by the database factory, the local stores and many storage bindings below; its
      // constructor gets only the application context.
      return single("IntervalChecker", () -> new IntervalChecker(context()));
    }

    public LidLocalDataSource lidLocalDataSource() {
      // Bound to UserDataStore, which gets the shared IntervalChecker; memberCardView(),
      // logHeaderModel() and several domain repositories read this same instance.
      return single("LidLocalDataSource", () -> new UserDataStore(context(), intervalChecker()));
    }

    public MemberCardView memberCardView() {
      // Used by a large share of the domain repositories, the ViewModels and the activity and
      // fragment injectors. All of them receive this one LidSessionData, built over
      // lidLocalDataSource().
      return single("MemberCardView", () -> new LidSessionData(lidLocalDataSource()));
    }

    public TextHolder textHolder() {
      return single("TextHolder", () -> new LoginStatusStore(context()));
    }

    public TokenStore tokenStore() {
      // Chain of two wrappers: the first request builds LoginStatusStore as the TextHolder, then
      // wraps it in LoginStatusAttribute. Both stay shared under their own keys.
      return single("TokenStore", () -> new LoginStatusAttribute(textHolder()));
    }

    public MemberCardActions memberCardActions() {
      // The first request builds the member card chain (UserDataStore, LidSessionData) and the
      // token chain (LoginStatusStore, LoginStatusAttribute) before creating the tracker. The
      // application injector, HomeFragment, paymentStore() and several ViewModels all get this one
      // instance.
      return single("MemberCardActions", () -> new AnalyticsTracker(context(), memberCardView(), tokenStore()));
    }

    public TextProvider textProvider() {
      return single("TextProvider", () -> new LocalFlagProvider(context()));
    }

    public AppLaunchModel appLaunchModel() {
      // Same two-step pattern: LocalFlagProvider is built and shared as TextProvider, then wrapped
      // by LocalFlagChecker.
      return single("AppLaunchModel", () -> new LocalFlagChecker(textProvider()));
    }

    public AuIdLogin auIdLogin() {
      // Built with no arguments through the constructor reference.
      return single("AuIdLogin", AuIdLogin::new);
    }

    public AuIdLogin auIdLoginClient() {
      // An alias, not a second binding: it returns the instance stored under AuIdLogin, the same
      // one calbeZaAccounts() receives.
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

    /**
     * Built from the context and the three CalbeZa bindings above, and kept as one
     * application-wide instance. The application injector, HomeFragment, the MyBox fragment
     * injectors, paymentStore(), loginViewModelSource() and several ViewModels all share it.
     */
    public CalbeZaViewModelContract calbeZaViewModelContract() {
      return single("CalbeZaViewModelContract", () -> new CalbeZaViewModel2(
          context(), calbeZaAccounts(), calbeZaController(), calbeZaStatusView()));
    }

    public UidLogSource uidLogSource() {
      // Needs the database, so the first request for this binding, whether direct or through
      // logHeaderModel() and apiClient(), also creates LaxDatabase.
      return single("UidLogSource", () -> new DeviceIdentity(context(), laxDatabase()));
    }

    public UidLogRepository uidLogRepository() {
      // Needs apiClient(), which itself needs uidLogSource() through logHeaderModel(). The chain
      // ends because neither uidLogSource() nor logHeaderModel() asks for this repository.
      return single("UidLogRepository", () -> new UidMonitoringLogRepositoryImpl(
          uidMonitoringLogApiService(), apiClient()));
    }

    public LogHeaderModel logHeaderModel() {
      return single("LogHeaderModel", () -> new LogHeaderModelImpl(lidLocalDataSource(), uidLogSource()));
    }

    public LogMonitorRepository logMonitorRepository() {
      // Two of the three inputs already share uidLogSource(): LogHeaderModelImpl and this
      // repository receive the same DeviceIdentity.
      return single("LogMonitorRepository", () -> new LogMonitorRepositoryImpl(
          uidLogSource(), uidLogRepository(), logHeaderModel()));
    }

    public CouponLoginGateway couponLoginGateway() {
      // Bound to AppUpdateInfoPreferences over the application context; statusProvider() is the
      // only binding that reads it.
      return single("CouponLoginGateway", () -> new AppUpdateInfoPreferences(context()));
    }

    public AsyncResultProvider asyncResultProvider() {
      // Shares apiClient() with the service it wraps. statusProvider() is also the only binding
      // that reads this one.
      return single("AsyncResultProvider", () -> new AppUpdateInfoRepository(
          appUpdateInfoApiService(), apiClient()));
    }

    public StatusProvider statusProvider() {
      // SplashViewModel's status source, built from the app update preferences, the app update
      // repository and lidLocalDataSource(). Its first request therefore also builds the plain app
      // update service and the API client.
      return single("StatusProvider", () -> new SplashRepositoryImpl(
          couponLoginGateway(), asyncResultProvider(), lidLocalDataSource()));
    }

    public PreferenceStore preferenceStore() {
      // This PreferenceStore comes from app.prefs3. preferenceStore2() binds the app.prefs type of
      // the same simple name, under a different key and with its own instance.
      return single("PreferenceStore", () -> new app.prefs3.SharedPreferenceStore(context()));
    }

    public SessionListener sessionListener() {
      // FirstTimeGate over the prefs3 store; MainActivityViewModel, FirstTimeViewModel,
      // FirstTimeTutorialViewModel and customSchemeRouter() share it.
      return single("SessionListener", () -> new FirstTimeGate(preferenceStore()));
    }

    public UrlHandlerFactory urlHandlerFactory() {
      // Bound to the data-layer CustomSchemeRouter. customSchemeRouter() below returns the
      // presentation-layer class of the same simple name, the value of dataModule.a called with
      // this one and sessionListener().
      return single("UrlHandlerFactory", jp.co.lorrovia.data.customscheme.CustomSchemeRouter::new);
    }

    public CustomSchemeRouter customSchemeRouter() {
      // Handed to SplashActivity and to the splash, home, campaign, VelraLix top, notice, topics
      // and web view fragments, which all receive this same instance.
      return single("CustomSchemeRouter", () -> dataModule.a(urlHandlerFactory(), sessionListener()));
    }

    public VelraLixSource velraLixSource() {
      // Shared by AgeVerifyViewModel and CrewBarcodeScanViewModel; it reuses the member card view
      // and the device identity from above.
      return single("VelraLixSource", () -> new BarcodeRequestBuilder(memberCardView(), uidLogSource()));
    }

    public jp.co.lorrovia.data.scenes.easypay.api.service.EasyPayApiService easyPayApiService() {
      // Plain client on the apli base URL; historyRepository() is its consumer.
      return single("EasyPayApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.easypay.api.service.EasyPayApiService.class,
          apiUrls().getApliBaseUrl(), apiClient().newPlainClient()));
    }

    public app.history.state.HistoryRepository historyRepository() {
      return single("HistoryRepository", () -> new jp.co.lorrovia.data.scenes.mybox.api.EasyPayListRepository(
          easyPayApiService(), apiClient()));
    }

    /**
     * Its key is the short SessionStore, distinct from the app.session2.SessionStore key of
     * sessionStore() further down, so the two are separate instances of different types.
     */
    public app.history.state.SessionStore paymentSessionStore() {
      return single("SessionStore", () -> new payment.PaymentMethodStore(context()));
    }

    /**
     * Built from historyRepository(), the payment session store, the CalbeZa contract and
     * memberCardActions(). HomeFragment, the MyBox fragment injectors, loginViewModelSource() and
     * several ViewModels receive it.
     */
    public app.payment.PaymentStore paymentStore() {
      return single("PaymentStore", () -> new jp.co.lorrovia.domain.scenes.easypay.model.EasyPayModel(
          historyRepository(), paymentSessionStore(), calbeZaViewModelContract(), memberCardActions()));
    }

    /**
     * Receives the auIdLoginClient() alias, which is the same AuIdLogin that calbeZaAccounts()
     * holds, together with the shared CalbeZa contract.
     */
    public jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory calbeZaLoginHandlerFactory() {
      return single("CalbeZaLoginHandlerFactory", () -> new jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory(
          auIdLoginClient(), calbeZaViewModelContract()));
    }

    /**
     * Builds a data.beacon BeaconScanner under the SessionChecker key. beaconScanner() further
     * down builds a second one under its own key, so two scanners of that class exist once both
     * are requested.
     */
    public app.session.api.SessionChecker sessionChecker() {
      return single("SessionChecker", jp.co.lorrovia.data.beacon.BeaconScanner::new);
    }

    // region generated bindings
    // Found by following the @Inject constructors from the ViewModels below; an interface is bound
    // to its one injectable implementation in the tree.

    public app.prefs.PreferenceStore preferenceStore2() {
      // The app.prefs store behind the rating prompt, separate from the prefs3 store of
      // preferenceStore().
      return single("app.prefs.PreferenceStore", () -> new app.prefs.RatingPromptPreferences(
          context()));
    }

    public review.RequestReviewModel requestReviewModel() {
      return single("review.RequestReviewModel", () -> new app.ratingprompt.RatingPromptImpl(
          preferenceStore2()));
    }

    public app.coupon4.CouponDao couponDao() {
      // The storage-package CouponRepositoryImpl, bound as CouponDao. The class of the same simple
      // name in the api package is bound by couponRepository2(), and the one in the domain package
      // by couponRepository(), so check the package before changing one.
      return single("app.coupon4.CouponDao", () -> new jp.co.lorrovia.data.scenes.coupon.storage.CouponRepositoryImpl(
          context(), laxDatabase(), intervalChecker()));
    }

    /**
     * The five coupon services differ only in base URL and client: coupon with decrypting, coupon2
     * with decrypting and again with plain, www with plain, and apli with decrypting.
     * couponRepository2() takes all five plus apiClient().
     */
    public jp.co.lorrovia.data.scenes.coupon.api.service.CouponCouponApiService couponCouponApiService() {
      return single("jp.co.lorrovia.data.scenes.coupon.api.service.CouponCouponApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.coupon.api.service.CouponCouponApiService.class, apiUrls().getCouponBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2ApiService couponCoupon2ApiService() {
      return single("jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2ApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2ApiService.class, apiUrls().getCoupon2BaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2PlainApiService couponCoupon2PlainApiService() {
      return single("jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2PlainApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.coupon.api.service.CouponCoupon2PlainApiService.class, apiUrls().getCoupon2BaseUrl(), apiClient().newPlainClient()));
    }

    public jp.co.lorrovia.data.scenes.coupon.api.service.CouponWwwApiService couponWwwApiService() {
      // belraRixRemote() also receives this same www service, so the coupon and BelraRix
      // repositories share one instance of it.
      return single("jp.co.lorrovia.data.scenes.coupon.api.service.CouponWwwApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.coupon.api.service.CouponWwwApiService.class, apiUrls().getWwwBaseUrl(), apiClient().newPlainClient()));
    }

    public jp.co.lorrovia.data.scenes.coupon.api.service.CouponApliApiService couponApliApiService() {
      return single("jp.co.lorrovia.data.scenes.coupon.api.service.CouponApliApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.coupon.api.service.CouponApliApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.coupon4.CouponRepository couponRepository2() {
      return single("app.coupon4.CouponRepository", () -> new jp.co.lorrovia.data.scenes.coupon.api.CouponRepositoryImpl(
          couponCouponApiService(),
          couponCoupon2ApiService(),
          couponCoupon2PlainApiService(),
          couponWwwApiService(),
          couponApliApiService(),
          apiClient()));
    }

    public app.viewmodel.PointLocalDataSource pointLocalDataSource() {
      // PointStoreImpl with the context and IntervalChecker. Many bindings reach it, directly and
      // through stateSource(), and all of them get this one instance.
      return single("app.viewmodel.PointLocalDataSource", () -> new jp.co.lorrovia.data.scenes.point.PointStoreImpl(
          context(), intervalChecker()));
    }

    public app.coupon4.MaintenanceInfoStore maintenanceInfoStore() {
      return single("app.coupon4.MaintenanceInfoStore", () -> new jp.co.lorrovia.data.scenes.coupon.storage.MaintenanceInfoStore(
          context()));
    }

    public jp.co.lorrovia.data.scenes.point.api.service.PointApliApiService pointApliApiService() {
      return single("jp.co.lorrovia.data.scenes.point.api.service.PointApliApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.point.api.service.PointApliApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.viewmodel.PointCardSource pointCardSource() {
      return single("app.viewmodel.PointCardSource", () -> new jp.co.lorrovia.data.scenes.point.PointCardFetcher(
          pointApliApiService(), apiClient()));
    }

    public state.holder.StateSource stateSource() {
      // Combines the member card view, the point store and the point card fetcher. The fetcher's
      // first request builds the decrypting apli point service.
      return single("state.holder.StateSource", () -> new jp.co.lorrovia.domain.scenes.point.model.PointRepositoryImpl(
          memberCardView(), pointLocalDataSource(), pointCardSource()));
    }

    public app.coupon3.CouponRepository couponRepository() {
      // pointLocalDataSource() is passed here directly and also reaches this repository inside
      // stateSource(). Both paths return the one PointStoreImpl, because the second request finds
      // it in singletons. memberCardView() likewise arrives both directly and through
      // stateSource().
      return single("app.coupon3.CouponRepository", () -> new jp.co.lorrovia.domain.scenes.coupon.model.CouponRepositoryImpl(
          memberCardView(),
          couponDao(),
          couponRepository2(),
          pointLocalDataSource(),
          maintenanceInfoStore(),
          stateSource()));
    }

    public jp.co.lorrovia.data.scenes.settings.membercard.api.service.MemberCardApiService memberCardApiService() {
      return single("jp.co.lorrovia.data.scenes.settings.membercard.api.service.MemberCardApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.settings.membercard.api.service.MemberCardApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public lid.LidRepository lidRepository() {
      // Bound as lid.LidRepository to the member card repository. Other LidRepository-named types
      // and classes are bound by lidRemoteDataSource(), lidRepository2() and pointRepository(),
      // each under its own key.
      return single("lid.LidRepository", () -> new jp.co.lorrovia.data.scenes.settings.membercard.MemberCardRepositoryImpl(
          memberCardApiService(), apiClient()));
    }

    public lid.NotificationSettings notificationSettings() {
      return single("lid.NotificationSettings", () -> new jp.co.lorrovia.data.scenes.settings.membercard.MemberCardNoticeStore(
          context()));
    }

    public jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository membershipCardRepository() {
      // Needs lidRepository(), the notice settings store, uidLogSource() and
      // logMonitorRepository(). myPageTokenRepository(), mileageCampaignApi() and many ViewModels
      // take this instance.
      return single("jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardRepository", () -> new jp.co.lorrovia.domain.scenes.settings.membercard.model.MemberCardRepositoryImpl(
          memberCardView(),
          lidRepository(),
          notificationSettings(),
          uidLogSource(),
          logMonitorRepository()));
    }

    public datasource.TopicLocalDataSource topicLocalDataSource() {
      // Topic storage over the context, the database and IntervalChecker; read by
      // topicRepository() and loginViewModelSource().
      return single("datasource.TopicLocalDataSource", () -> new jp.co.lorrovia.data.scenes.topics.storage.TopicsLocalDataSource(
          context(), laxDatabase(), intervalChecker()));
    }

    public jp.co.lorrovia.data.scenes.topics.api.service.TopicsWwwApiService topicsWwwApiService() {
      return single("jp.co.lorrovia.data.scenes.topics.api.service.TopicsWwwApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.topics.api.service.TopicsWwwApiService.class, apiUrls().getWwwBaseUrl(), apiClient().newPlainClient()));
    }

    public datasource.TopicRemoteDataSource topicRemoteDataSource() {
      return single("datasource.TopicRemoteDataSource", () -> new jp.co.lorrovia.data.scenes.topics.api.TopicsRemoteDataSource(
          topicsWwwApiService(), apiClient()));
    }

    public datasource.BadgeLocalDataSource badgeLocalDataSource() {
      return single("datasource.BadgeLocalDataSource", () -> new jp.co.lorrovia.data.scenes.topics.storage.UpdateDayPreferences(
          context()));
    }

    public topic.TopicRepository topicRepository() {
      // Combines local topics, remote topics, the member card view and the badge day preferences;
      // MainActivityViewModel and TopicsViewModel share it.
      return single("topic.TopicRepository", () -> new jp.co.lorrovia.domain.scenes.topics.model.TopicRepositoryImpl(
          topicLocalDataSource(),
          topicRemoteDataSource(),
          memberCardView(),
          badgeLocalDataSource()));
    }

    public app.campaign.store.CampaignStore campaignStore() {
      // TermsRevisionStorage bound as the CampaignStore type; termsRepository() and
      // loginViewModelSource() receive it.
      return single("app.campaign.store.CampaignStore", () -> new jp.co.lorrovia.data.scenes.termsrevision.storage.TermsRevisionStorage(
          context(), laxDatabase(), intervalChecker()));
    }

    public jp.co.lorrovia.data.scenes.termsrevision.api.service.TermsRevisionApiService termsRevisionApiService() {
      return single("jp.co.lorrovia.data.scenes.termsrevision.api.service.TermsRevisionApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.termsrevision.api.service.TermsRevisionApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.campaign.store.CampaignListSource campaignListSource() {
      return single("app.campaign.store.CampaignListSource", () -> new jp.co.lorrovia.data.scenes.termsrevision.api.TermsRevisionApiClient(
          termsRevisionApiService(), apiClient()));
    }

    public terms.TermsRepository termsRepository() {
      // Terms revision repository over the storage, the decrypting apli API client and the member
      // card view. It goes to the first-time, home, VelraLix confirmation, VelraLix terms, license
      // agreement and terms revision ViewModels.
      return single("terms.TermsRepository", () -> new jp.co.lorrovia.domain.scenes.termsrevision.model.TermsRevisionRepositoryImpl(
          campaignStore(), campaignListSource(), memberCardView()));
    }

    public app.sync.Refreshable refreshable() {
      // AppDataCleaner over the database and IntervalChecker, bound as Refreshable;
      // loginViewModelSource() is the one binding that takes it.
      return single("app.sync.Refreshable", () -> new jp.co.lorrovia.data.scenes.settings.storage.AppDataCleaner(
          laxDatabase(), intervalChecker()));
    }

    public image.cache.BitmapCache bitmapCache() {
      // In-memory cache built with no arguments and kept for the life of the component.
      // loginViewModelSource(), SelfPayLeaveQrCodeViewModel and UnstaffedViewModel all get this
      // same object.
      return single("image.cache.BitmapCache", jp.co.lorrovia.data.cache.MemoryImageCache::new);
    }

    public app.items.repo.ItemDao itemDao() {
      // NoticeStorage needs urlHandlerFactory() as well as the database pair; serviceApi() and
      // loginViewModelSource() share it.
      return single("app.items.repo.ItemDao", () -> new jp.co.lorrovia.data.scenes.notice.storage.NoticeStorage(
          context(), laxDatabase(), intervalChecker(), urlHandlerFactory()));
    }

    public sync.store.SyncStore syncStore() {
      return single("sync.store.SyncStore", () -> new jp.co.lorrovia.data.scenes.belvetix.storage.BelveTixStorage(
          context(), laxDatabase(), intervalChecker()));
    }

    public sync.store.RemoteSource remoteSource() {
      // Takes three services on three base URLs: apli2 with the decrypting client, www with the
      // plain client, and the Zenrin API URL with the decrypting client. zenrinApiService() is
      // also shared with campaignRemoteDataSource().
      return single("sync.store.RemoteSource", () -> new jp.co.lorrovia.data.scenes.belvetix.api.BelveTixApi(
          context(), belveTixApli2ApiService(), belveTixWwwApiService(), zenrinApiService(), apiClient()));
    }

    public jp.co.lorrovia.data.scenes.belvetix.api.service.BelveTixApli2ApiService belveTixApli2ApiService() {
      // Keyed by a short name, unlike most generated bindings. The key still has to stay distinct
      // from every other key in the map.
      return single("BelveTixApli2ApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.belvetix.api.service.BelveTixApli2ApiService.class, apiUrls().getApli2BaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.belvetix.api.service.BelveTixWwwApiService belveTixWwwApiService() {
      return single("BelveTixWwwApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.belvetix.api.service.BelveTixWwwApiService.class, apiUrls().getWwwBaseUrl(), apiClient().newPlainClient()));
    }

    public jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinApiService zenrinApiService() {
      return single("ZenrinApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinApiService.class, apiUrls().getZenrinApiBaseUrl(), apiClient().newDecryptingClient()));
    }

    public sync.store.KeyValueStore keyValueStore() {
      // Built with no arguments; one instance for the life of the component, reached through
      // cartRepository().
      return single("sync.store.KeyValueStore", jp.co.lorrovia.data.scenes.belvetix.memory.BelveTixMemoryCache::new);
    }

    public app.cart.CartRepository cartRepository() {
      // BelveTix domain repository over the member card view, the storage, the remote API and the
      // memory cache. Its first request builds all three remote services above. The check-in,
      // detail, select-stamp, acquired and scan-store ViewModels, campaignRepository() and
      // loginViewModelSource() share it.
      return single("app.cart.CartRepository", () -> new jp.co.lorrovia.domain.scenes.belvetix.model.BelveTixRepositoryImpl(
          memberCardView(), syncStore(), remoteSource(), keyValueStore()));
    }

    public notices.NoticeLocalDataSource noticeLocalDataSource() {
      // The local notice source is app.midetia.MideTiaRepository over the database and
      // IntervalChecker; myPageTokenRepository() is its consumer.
      return single("notices.NoticeLocalDataSource", () -> new app.midetia.MideTiaRepository(
          laxDatabase(), intervalChecker()));
    }

    public jp.co.lorrovia.data.scenes.midetia.api.service.MideTiaApiService mideTiaApiService() {
      return single("jp.co.lorrovia.data.scenes.midetia.api.service.MideTiaApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.midetia.api.service.MideTiaApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    /**
     * new Retrofit.Builder runs inside the factory, so one Retrofit is built, and only on the
     * first request. Like its Gson sibling above, the service uses the decrypting client and the
     * apli base URL.
     */
    public jp.co.lorrovia.data.scenes.midetia.api.service.MideTiaXmlApiService mideTiaXmlApiService() {
      // The campaign list is XML: read with Simple XML instead of the module's Gson.
      return single("jp.co.lorrovia.data.scenes.midetia.api.service.MideTiaXmlApiService", () -> new retrofit2.Retrofit.Builder()
          .baseUrl(apiUrls().getApliBaseUrl()).client(apiClient().newDecryptingClient())
          .addConverterFactory(retrofit2.converter.simplexml.SimpleXmlConverterFactory.create()).build()
          .create(jp.co.lorrovia.data.scenes.midetia.api.service.MideTiaXmlApiService.class));
    }

    public notices.NoticeRemoteDataSource noticeRemoteDataSource() {
      return single("notices.NoticeRemoteDataSource", () -> new jp.co.lorrovia.data.scenes.midetia.api.MideTiaRepositoryImpl(
          mideTiaApiService(), mideTiaXmlApiService(), apiClient()));
    }

    public mypage.MyPageTokenRepository myPageTokenRepository() {
      // Combines the member card view, the membership card repository, the log header model and
      // the two notice sources. campaignRepository(), loginViewModelSource(), lidRepository2() and
      // the lottery and MideTia ViewModels share it.
      return single("mypage.MyPageTokenRepository", () -> new jp.co.lorrovia.domain.scenes.midetia.model.MideTiaRepositoryImpl(
          memberCardView(),
          membershipCardRepository(),
          logHeaderModel(),
          noticeLocalDataSource(),
          noticeRemoteDataSource()));
    }

    public app.mybox.MyBoxRepository myBoxRepository2() {
      // The MyBox storage, bound as app.mybox.MyBoxRepository. myBoxRepository() below binds
      // app.mybox.repository.MyBoxRepository to the domain MyBoxModel. Both exist at once, and the
      // domain one holds this one.
      return single("app.mybox.MyBoxRepository", () -> new jp.co.lorrovia.data.scenes.mybox.storage.MyBoxStorageImpl(
          context(), laxDatabase(), intervalChecker()));
    }

    public jp.co.lorrovia.data.scenes.mybox.api.service.MyBoxApiService myBoxApiService() {
      return single("jp.co.lorrovia.data.scenes.mybox.api.service.MyBoxApiService", () -> appModule.c(
          // The pay apps file is the one EasyPayApiService reads too: served plain.
          jp.co.lorrovia.data.scenes.mybox.api.service.MyBoxApiService.class, apiUrls().getApliBaseUrl(), apiClient().newPlainClient()));
    }

    public app.mybox.CouponSource couponSource() {
      // Reads through the plain-client MyBox service on the apli base URL.
      return single("app.mybox.CouponSource", () -> new jp.co.lorrovia.data.scenes.mybox.api.MyBoxNortaRioRepository(
          myBoxApiService(), apiClient()));
    }

    public app.mybox.repository.MyBoxRepository myBoxRepository() {
      // Its first request also builds couponRepository(), with the whole coupon chain, because
      // MyBoxModel takes it.
      return single("app.mybox.repository.MyBoxRepository", () -> new jp.co.lorrovia.domain.scenes.mybox.model.MyBoxModel(
          myBoxRepository2(), couponSource(), couponRepository()));
    }

    public jp.co.lorrovia.data.scenes.mileagecampaign.api.service.MileageWwwApiService mileageWwwApiService() {
      return single("jp.co.lorrovia.data.scenes.mileagecampaign.api.service.MileageWwwApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.mileagecampaign.api.service.MileageWwwApiService.class, apiUrls().getWwwBaseUrl(), apiClient().newPlainClient()));
    }

    public jp.co.lorrovia.data.scenes.mileagecampaign.api.service.MileageCampaignApiService mileageCampaignApiService() {
      return single("jp.co.lorrovia.data.scenes.mileagecampaign.api.service.MileageCampaignApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.mileagecampaign.api.service.MileageCampaignApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public mileage.MileageCampaignRepository mileageCampaignRepository() {
      // Combines the www mileage service (plain client) and the apli mileage campaign service
      // (decrypting client).
      return single("mileage.MileageCampaignRepository", () -> new jp.co.lorrovia.data.scenes.mileagecampaign.api.MileageCampaignRepositoryImpl(
          mileageWwwApiService(), mileageCampaignApiService(), apiClient()));
    }

    public mileagesource.MileageCampaignDataSource mileageCampaignDataSource() {
      return single("mileagesource.MileageCampaignDataSource", () -> new jp.co.lorrovia.data.scenes.mileagecampaign.storage.MileageCampaignStorage(
          laxDatabase(), intervalChecker()));
    }

    public app.mileage.MileageCampaignApi mileageCampaignApi() {
      // Besides the storage and remote repositories, this pulls in membershipCardRepository() and
      // logHeaderModel(). campaignRepository(), lidRepository2(), loginViewModelSource() and two
      // campaign ViewModels use it.
      return single("app.mileage.MileageCampaignApi", () -> new jp.co.lorrovia.domain.scenes.mileagecampaign.model.MileageCampaignRepositoryImpl(
          mileageCampaignRepository(),
          mileageCampaignDataSource(),
          memberCardView(),
          membershipCardRepository(),
          logHeaderModel()));
    }

    public app.home2.HomeLocalDataSource homeLocalDataSource() {
      // Home storage over the context, the database and IntervalChecker; shared by
      // homeRepository() and loginViewModelSource().
      return single("app.home2.HomeLocalDataSource", () -> new jp.co.lorrovia.data.scenes.home.storage.HomeStorageImpl(
          context(), laxDatabase(), intervalChecker()));
    }

    public app.datasource.SelfPayRepository selfPayRepository() {
      // SelfPayPreferences bound as SelfPayRepository; selfPayApi(), readyState() and
      // loginViewModelSource() share it.
      return single("app.datasource.SelfPayRepository", () -> new jp.co.lorrovia.data.scenes.selfpay.storage.SelfPayPreferences(
          context(), laxDatabase(), intervalChecker()));
    }

    public app.valvivik.VelraLixCartDataSource velraLixCartDataSource() {
      // The VelraLix basket storage takes only the database. The cart repository, the stock and
      // reserve repositories and loginViewModelSource() share it.
      return single("app.valvivik.VelraLixCartDataSource", () -> new jp.co.lorrovia.data.scenes.velralix.storage.VelraLixBasketRepository(
          laxDatabase()));
    }

    public app.scan.ScanLotteryCache scanLotteryCache() {
      // Lottery cache over the context, the database and IntervalChecker; couponSource2(),
      // lidRepository2() and loginViewModelSource() share it.
      return single("app.scan.ScanLotteryCache", () -> new lottery.cache.CachedLotteryRepository(
          context(), laxDatabase(), intervalChecker()));
    }

    public app.session2.SessionStore sessionStore() {
      // FcmPushService bound as app.session2.SessionStore, distinct from paymentSessionStore();
      // topicSyncActions() and SettingsViewModel get it.
      return single("app.session2.SessionStore", () -> new jp.co.lorrovia.data.scenes.fcm.FcmPushService(
          context()));
    }

    public jp.co.lorrovia.data.scenes.fcm.api.FcmApiService fcmApiService() {
      return single("jp.co.lorrovia.data.scenes.fcm.api.FcmApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.fcm.api.FcmApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.session2.ProfileRepository profileRepository() {
      // DeviceTokenRegistrar bound as ProfileRepository, over the decrypting FCM service on the
      // apli base URL.
      return single("app.session2.ProfileRepository", () -> new jp.co.lorrovia.data.scenes.fcm.DeviceTokenRegistrar(
          fcmApiService(), apiClient()));
    }

    public topics.TopicSyncActions topicSyncActions() {
      // FcmTopicSubscriber combines the member card view, the push service and the token
      // registrar; HomeViewModel and loginViewModelSource() share it.
      return single("topics.TopicSyncActions", () -> new jp.co.lorrovia.domain.scenes.fcm.model.FcmTopicSubscriber(
          memberCardView(), sessionStore(), profileRepository()));
    }

    public app.belrarix.repository2.BelraRixStore belraRixStore() {
      // BelraRix storage over the database and IntervalChecker; the BelraRix domain repository and
      // loginViewModelSource() share it.
      return single("app.belrarix.repository2.BelraRixStore", () -> new jp.co.lorrovia.data.scenes.belrarix.storage.BelraRixStorage(
          laxDatabase(), intervalChecker()));
    }

    public coupon4.CouponRepository couponRepository3() {
      // RemindNotificationStorage bound as coupon4.CouponRepository, the third
      // CouponRepository-typed binding here. It reuses couponDao(), pointLocalDataSource() and
      // myBoxRepository2().
      return single("coupon4.CouponRepository", () -> new jp.co.lorrovia.data.scenes.remindnotification.storage.RemindNotificationStorage(
          laxDatabase(),
          intervalChecker(),
          couponDao(),
          pointLocalDataSource(),
          myBoxRepository2()));
    }

    public jp.co.lorrovia.data.scenes.remindnotification.api.service.CouponRemindNotificationApiService couponRemindNotificationApiService() {
      return single("jp.co.lorrovia.data.scenes.remindnotification.api.service.CouponRemindNotificationApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.remindnotification.api.service.CouponRemindNotificationApiService.class, apiUrls().getCouponBaseUrl(), apiClient().newDecryptingClient()));
    }

    public coupon4.CouponCardFetcher couponCardFetcher() {
      // Reminder API client over the decrypting service on the coupon base URL.
      return single("coupon4.CouponCardFetcher", () -> new jp.co.lorrovia.data.scenes.remindnotification.api.CouponRemindNotificationApiClient(
          couponRemindNotificationApiService(), apiClient()));
    }

    public jp.co.lorrovia.domain.scenes.remindnotification.model.ReminderRule reminderRule() {
      // The rule and the filter are presentation-layer classes given only the context;
      // consentRepository() is the only binding that takes them.
      return single("jp.co.lorrovia.domain.scenes.remindnotification.model.ReminderRule", () -> new jp.co.lorrovia.presentation.scenes.remindnotification.CouponRemindScheduler(
          context()));
    }

    public jp.co.lorrovia.domain.scenes.remindnotification.model.ReminderFilter reminderFilter() {
      return single("jp.co.lorrovia.domain.scenes.remindnotification.model.ReminderFilter", () -> new jp.co.lorrovia.presentation.scenes.remindnotification.CouponRemindCanceller(
          context()));
    }

    public app.consent.ConsentRepository consentRepository() {
      // RemindNotificationScheduler bound as ConsentRepository, built from the reminder storage,
      // the reminder API client, the rule and the filter. The home, MyBox, coupon and coupon
      // detail ViewModels and loginViewModelSource() share it.
      return single("app.consent.ConsentRepository", () -> new jp.co.lorrovia.domain.scenes.remindnotification.model.RemindNotificationScheduler(
          couponRepository3(),
          couponCardFetcher(),
          reminderRule(),
          reminderFilter()));
    }

    public tortebex.EldaRioTokenStore eldaRioTokenStore() {
      // Token store from the data.tortebex package over the context and IntervalChecker;
      // eldaRioTokenSource() and loginViewModelSource() share it.
      return single("tortebex.EldaRioTokenStore", () -> new data.tortebex.EldaRioTokenRepository(
          context(), intervalChecker()));
    }

    public app.player.PlayerControls playerControls() {
      // The VelraLix storage class named SessionStore, bound as PlayerControls over the context.
      // The VelraLix cart, reserve and payment bindings and loginViewModelSource() share it.
      return single("app.player.PlayerControls", () -> new jp.co.lorrovia.data.scenes.velralix.storage.SessionStore(
          context()));
    }

    public session.LoginPreferences loginPreferences() {
      // The VelraLix storage TokenStore, built with no arguments and bound as LoginPreferences. It
      // is a different class from the app.storage2 TokenStore type of tokenStore().
      return single("session.LoginPreferences", jp.co.lorrovia.data.scenes.velralix.storage.TokenStore::new);
    }

    public app.auth.LoginViewModelSource loginViewModelSource() {
      // Thirty arguments. The first request builds, in argument order, every one of them not yet
      // built, including the database, the BelveTix and notice network services and the coupon
      // chain. Each of those builds takes the root's lock in turn, so other threads wait on each
      // one. lidRepository2() and SettingsViewModel reach this instance.
      return single("app.auth.LoginViewModelSource", () -> new jp.co.lorrovia.domain.scenes.lid.model.TorteBexModel(
          pointLocalDataSource(),
          refreshable(),
          bitmapCache(),
          lidLocalDataSource(),
          itemDao(),
          cartRepository(),
          myPageTokenRepository(),
          myBoxRepository(),
          logMonitorRepository(),
          calbeZaViewModelContract(),
          paymentStore(),
          paymentSessionStore(),
          mileageCampaignApi(),
          couponRepository(),
          homeLocalDataSource(),
          memberCardActions(),
          selfPayRepository(),
          velraLixCartDataSource(),
          scanLotteryCache(),
          topicLocalDataSource(),
          couponDao(),
          campaignStore(),
          myBoxRepository2(),
          calbeZaStatusView(),
          topicSyncActions(),
          belraRixStore(),
          consentRepository(),
          eldaRioTokenStore(),
          playerControls(),
          loginPreferences()));
    }

    public jp.co.lorrovia.data.scenes.lid.api.service.LidLoginApiService lidLoginApiService() {
      // The nine lid services below all use the apli base URL and the decrypting client.
      // lidRemoteDataSource() takes all nine, in this order, plus apiClient().
      return single("jp.co.lorrovia.data.scenes.lid.api.service.LidLoginApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lid.api.service.LidLoginApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.lid.api.service.LidCaptchaApiService lidCaptchaApiService() {
      return single("jp.co.lorrovia.data.scenes.lid.api.service.LidCaptchaApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lid.api.service.LidCaptchaApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.lid.api.service.LidCheckPinApiService lidCheckPinApiService() {
      return single("jp.co.lorrovia.data.scenes.lid.api.service.LidCheckPinApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lid.api.service.LidCheckPinApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.lid.api.service.LidRegisterApiService lidRegisterApiService() {
      return single("jp.co.lorrovia.data.scenes.lid.api.service.LidRegisterApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lid.api.service.LidRegisterApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.lid.api.service.LidRegisterCheckPinApiService lidRegisterCheckPinApiService() {
      return single("jp.co.lorrovia.data.scenes.lid.api.service.LidRegisterCheckPinApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lid.api.service.LidRegisterCheckPinApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.lid.api.service.LidAddressSearchApiService lidAddressSearchApiService() {
      return single("jp.co.lorrovia.data.scenes.lid.api.service.LidAddressSearchApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lid.api.service.LidAddressSearchApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.lid.api.service.LidProviderApiService lidProviderApiService() {
      return single("jp.co.lorrovia.data.scenes.lid.api.service.LidProviderApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lid.api.service.LidProviderApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.lid.api.service.LidProviderTokenApiService lidProviderTokenApiService() {
      return single("jp.co.lorrovia.data.scenes.lid.api.service.LidProviderTokenApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lid.api.service.LidProviderTokenApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.lid.api.service.LineIdService lineIdService() {
      return single("jp.co.lorrovia.data.scenes.lid.api.service.LineIdService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lid.api.service.LineIdService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public lid2.LidRemoteDataSource lidRemoteDataSource() {
      // The data-layer class named LidRepository, bound as LidRemoteDataSource. Its first request
      // builds all nine services. lidRepository2() and pointRepository() share it.
      return single("lid2.LidRemoteDataSource", () -> new jp.co.lorrovia.data.scenes.lid.LidRepository(
          lidLoginApiService(),
          lidCaptchaApiService(),
          lidCheckPinApiService(),
          lidRegisterApiService(),
          lidRegisterCheckPinApiService(),
          lidAddressSearchApiService(),
          lidProviderApiService(),
          lidProviderTokenApiService(),
          lineIdService(),
          apiClient()));
    }

    public jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayApiService selfPayApiService() {
      // Self-pay services: the main and plain ones share the self-pay base URL but use the
      // decrypting and the plain client respectively. The www one uses the www base URL with the
      // plain client.
      return single("jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayApiService.class, apiUrls().getSelfPayBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayApiPlainService selfPayApiPlainService() {
      return single("jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayApiPlainService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayApiPlainService.class, apiUrls().getSelfPayBaseUrl(), apiClient().newPlainClient()));
    }

    public jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayWwwApiService selfPayWwwApiService() {
      return single("jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayWwwApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.selfpay.api.service.SelfPayWwwApiService.class, apiUrls().getWwwBaseUrl(), apiClient().newPlainClient()));
    }

    public app.datasource.LinePayService linePayService() {
      // LinePayRepository also takes apiUrls() itself, besides the three self-pay services and the
      // client. selfPayApi(), cacheRepository(), velraLixCartApi() and UnstaffedViewModel share
      // it.
      return single("app.datasource.LinePayService", () -> new jp.co.lorrovia.data.scenes.selfpay.api.LinePayRepository(
          selfPayApiService(),
          selfPayApiPlainService(),
          selfPayWwwApiService(),
          apiClient(),
          apiUrls()));
    }

    public app.repository.SelfPayApi selfPayApi() {
      // Combines the self-pay preferences and LinePayRepository. lidRepository2() and the home,
      // settings and self-pay ViewModels take it.
      return single("app.repository.SelfPayApi", () -> new jp.co.lorrovia.domain.scenes.selfpay.model.SelfPayRepositoryImpl(
          selfPayRepository(), linePayService()));
    }

    public app.auth.LidRepository lidRepository2() {
      // Needs loginViewModelSource(), so its first request also pays for that thirty-argument
      // build. pointRepository() in turn needs this one. The coupon, login, home, settings and
      // point card select ViewModels share it.
      return single("app.auth.LidRepository", () -> new jp.co.lorrovia.domain.scenes.lid.model.LidRepositoryImpl(
          memberCardView(),
          loginViewModelSource(),
          lidLocalDataSource(),
          lidRemoteDataSource(),
          myBoxRepository(),
          pointLocalDataSource(),
          couponDao(),
          myPageTokenRepository(),
          scanLotteryCache(),
          itemDao(),
          mileageCampaignApi(),
          couponRepository(),
          memberCardActions(),
          selfPayApi()));
    }

    public jp.co.lorrovia.data.scenes.home.api.service.HomeApiService homeApiService() {
      return single("jp.co.lorrovia.data.scenes.home.api.service.HomeApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.home.api.service.HomeApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.home2.HomeRemoteDataSource homeRemoteDataSource() {
      return single("app.home2.HomeRemoteDataSource", () -> new jp.co.lorrovia.data.scenes.home.api.HomeApiDataSource(
          homeApiService(), apiClient()));
    }

    public app.home.HomeRepository homeRepository() {
      // Home repository over the home storage, the home API data source and the member card view;
      // HomeViewModel and TopicsViewModel share it.
      return single("app.home.HomeRepository", () -> new jp.co.lorrovia.domain.scenes.home.model.HomeRepositoryImpl(
          homeLocalDataSource(), homeRemoteDataSource(), memberCardView()));
    }

    public app.items.repo.ItemReader itemReader() {
      return single("app.items.repo.ItemReader", () -> new jp.co.lorrovia.data.scenes.notice.api.InboxMessageRepository(
          urlHandlerFactory()));
    }

    public app.items.repo.ItemStore itemStore() {
      return single("app.items.repo.ItemStore", () -> new jp.co.lorrovia.data.scenes.notice.api.BrazeCardRepository(
          context(), urlHandlerFactory()));
    }

    public app.api2.ServiceApi serviceApi() {
      // Notice repository over the notice storage, the inbox and card repositories, the domain
      // coupon repository, couponDao() and the member card view. The home, campaign and notice
      // ViewModels share it.
      return single("app.api2.ServiceApi", () -> new jp.co.lorrovia.domain.scenes.notice.model.NoticeRepositoryImpl(
          itemDao(),
          itemReader(),
          itemStore(),
          couponRepository(),
          couponDao(),
          memberCardView()));
    }

    public repository.CampaignRepository campaignRepository2() {
      // RegularCampaignRepository over the database only, bound as repository.CampaignRepository.
      // The domain CampaignRepository type of campaignRepository() is a different binding.
      return single("repository.CampaignRepository", () -> new jp.co.lorrovia.data.scenes.regularcampaign.storage.RegularCampaignRepository(
          laxDatabase()));
    }

    public store.history.StoreHistorySource storeHistorySource() {
      // RegularCampaignFilter wraps that repository and is bound as StoreHistorySource;
      // campaignRepository() is its one consumer.
      return single("store.history.StoreHistorySource", () -> new jp.co.lorrovia.domain.scenes.regularcampaign.model.RegularCampaignFilter(
          campaignRepository2()));
    }

    public app.datasource2.ItemRepository itemRepository() {
      return single("app.datasource2.ItemRepository", () -> new jp.co.lorrovia.data.scenes.campaign.storage.CampaignItemStorage(
          laxDatabase()));
    }

    public app.datasource2.DataRepository dataRepository() {
      return single("app.datasource2.DataRepository", () -> new jp.co.lorrovia.data.scenes.campaign.storage.CampaignSingleItemStorage(
          laxDatabase()));
    }

    public app.datasource2.FlagSource flagSource() {
      return single("app.datasource2.FlagSource", () -> new jp.co.lorrovia.data.scenes.campaign.storage.CampaignPreferences(
          context()));
    }

    public jp.co.lorrovia.domain.scenes.campaign.CampaignRepository campaignRepository() {
      // CampaignModel combines eight bindings: the MyPage token repository, the BelveTix
      // repository, mileage, the regular campaign filter, the member card view and the three
      // campaign stores. The home, campaign, BelveTix detail, lottery, MideTia, mileage, regular
      // campaign and bonus point ViewModels share it.
      return single("jp.co.lorrovia.domain.scenes.campaign.CampaignRepository", () -> new jp.co.lorrovia.domain.scenes.campaign.model.CampaignModel(
          myPageTokenRepository(),
          cartRepository(),
          mileageCampaignApi(),
          storeHistorySource(),
          memberCardView(),
          itemRepository(),
          dataRepository(),
          flagSource()));
    }

    public app.api.ResultListener resultListener() {
      // UuidRepositoryImpl over the context, bound as ResultListener; remoteApi() is its consumer.
      return single("app.api.ResultListener", () -> new app.uuid.UuidRepositoryImpl(
          context()));
    }

    public jp.co.lorrovia.data.scenes.zalnoria.api.service.ZalnoriaApliApiService zalnoriaApliApiService() {
      return single("jp.co.lorrovia.data.scenes.zalnoria.api.service.ZalnoriaApliApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.zalnoria.api.service.ZalnoriaApliApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.zalnoria.api.service.ZalnoriaWebPluginApiService zalnoriaWebPluginApiService() {
      return single("jp.co.lorrovia.data.scenes.zalnoria.api.service.ZalnoriaWebPluginApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.zalnoria.api.service.ZalnoriaWebPluginApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.api.RemoteService remoteService() {
      // Zalnoria remote repository over two decrypting apli services.
      return single("app.api.RemoteService", () -> new jp.co.lorrovia.data.scenes.zalnoria.api.ZalnoriaRepository(
          zalnoriaApliApiService(), zalnoriaWebPluginApiService(), apiClient()));
    }

    public remote.RemoteApi remoteApi() {
      // Combines the member card view, the UUID repository and the Zalnoria remote repository; the
      // home, settings and Zalnoria ViewModels share it.
      return single("remote.RemoteApi", () -> new jp.co.lorrovia.domain.scenes.zalnoria.model.ZalnoriaRepositoryImpl(
          memberCardView(), resultListener(), remoteService()));
    }

    public playservices.LimitAdTrackingSource limitAdTrackingSource() {
      return single("playservices.LimitAdTrackingSource", () -> new adid.AdvertisingIdProvider(
          context()));
    }

    public app.belvetix.fetch.ResultFetcher resultFetcher() {
      // AdTrackingChecker over the advertising ID provider; HomeViewModel is its consumer.
      return single("app.belvetix.fetch.ResultFetcher", () -> new jp.co.lorrovia.domain.scenes.aaid.model.AdTrackingChecker(
          limitAdTrackingSource()));
    }

    public app.velralix.VelraLixCartRepository velraLixCartRepository() {
      // Cart repository over the basket storage and playerControls(). The top, cart, confirmation,
      // standby, product detail and product list ViewModels and cartSyncUseCase() share it.
      return single("app.velralix.VelraLixCartRepository", () -> new jp.co.lorrovia.domain.scenes.velralix.cart.model.CartRepositoryImpl(
          velraLixCartDataSource(), playerControls()));
    }

    public jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixApiService velraLixApiService() {
      // VelraLix services: two on the VelraLix base URL (decrypting and plain) and one on www
      // (plain). miscApiService() below uses the apli base URL with the decrypting client.
      return single("jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixApiService.class, apiUrls().getVelraLixBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixPlainApiService velraLixPlainApiService() {
      return single("jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixPlainApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixPlainApiService.class, apiUrls().getVelraLixBaseUrl(), apiClient().newPlainClient()));
    }

    public jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixWwwApiService velraLixWwwApiService() {
      return single("jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixWwwApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.velralix.api.service.VelraLixWwwApiService.class, apiUrls().getWwwBaseUrl(), apiClient().newPlainClient()));
    }

    public jp.co.lorrovia.data.scenes.misc.api.service.MiscApiService miscApiService() {
      return single("jp.co.lorrovia.data.scenes.misc.api.service.MiscApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.misc.api.service.MiscApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.valvivik.VelraLixApi velraLixApi() {
      // VelraLixRepositoryImpl takes all four services plus the client. tokenProvider(), the stock
      // and reserve repositories and velraLixCartApi() share it.
      return single("app.valvivik.VelraLixApi", () -> new jp.co.lorrovia.data.scenes.velralix.api.VelraLixRepositoryImpl(
          velraLixApiService(),
          velraLixPlainApiService(),
          velraLixWwwApiService(),
          miscApiService(),
          apiClient()));
    }

    public auth.token.TokenProvider tokenProvider() {
      // Token repository over uidLogSource(), loginPreferences(), the VelraLix API and the member
      // card view. The stock, reserve, payment and alcohol bindings and the reservation list
      // ViewModel share it.
      return single("auth.token.TokenProvider", () -> new jp.co.lorrovia.domain.scenes.velralix.token.model.TokenRepositoryImpl(
          uidLogSource(), loginPreferences(), velraLixApi(), memberCardView()));
    }

    public velralix.VelraLixBasketDao velraLixBasketDao() {
      // StockRepositoryImpl bound as VelraLixBasketDao. It receives tokenProvider() and
      // velraLixApi(), the same instances cartSyncUseCase() gets directly.
      return single("velralix.VelraLixBasketDao", () -> new jp.co.lorrovia.domain.scenes.velralix.stock.model.StockRepositoryImpl(
          velraLixApi(),
          velraLixCartDataSource(),
          memberCardView(),
          tokenProvider()));
    }

    public app.task.CartSyncUseCase cartSyncUseCase() {
      // Eight arguments, several reached twice: velraLixApi(), tokenProvider(), the basket storage
      // and the member card view also come in through velraLixBasketDao(). Every path returns the
      // stored instance, so the reserve and stock repositories hold the same objects.
      return single("app.task.CartSyncUseCase", () -> new jp.co.lorrovia.domain.scenes.velralix.reserve.model.VelraLixReserveRepository(
          memberCardView(),
          velraLixCartRepository(),
          velraLixBasketDao(),
          velraLixCartDataSource(),
          playerControls(),
          velraLixApi(),
          uidLogSource(),
          tokenProvider()));
    }

    public mystore.StoreFlag storeFlag() {
      // MyStoreFlagStorage over the context, bound as mystore.StoreFlag.
      return single("mystore.StoreFlag", () -> new jp.co.lorrovia.data.scenes.mystore.storage.MyStoreFlagStorage(
          context()));
    }

    public jp.co.lorrovia.data.scenes.mystore.api.service.MyStoreApiService myStoreApiService() {
      return single("jp.co.lorrovia.data.scenes.mystore.api.service.MyStoreApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.mystore.api.service.MyStoreApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public mystore.MyStoreRepository myStoreRepository2() {
      // The data-layer class named MyStoreRepository, bound as mystore.MyStoreRepository.
      // myStoreRepository() below binds the app.mystore type to the domain class of the same
      // simple name.
      return single("mystore.MyStoreRepository", () -> new jp.co.lorrovia.data.scenes.mystore.storage.MyStoreRepository(
          myStoreApiService(), apiClient()));
    }

    public jp.co.lorrovia.data.scenes.lidaccesstoken.api.service.EldaRioTokenApiService eldaRioTokenApiService() {
      return single("jp.co.lorrovia.data.scenes.lidaccesstoken.api.service.EldaRioTokenApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.lidaccesstoken.api.service.EldaRioTokenApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public tortebex.EldaRioTokenApi eldaRioTokenApi() {
      return single("tortebex.EldaRioTokenApi", () -> new jp.co.lorrovia.data.scenes.lidaccesstoken.api.EldaRioTokenDataSource(
          eldaRioTokenApiService(), apiClient()));
    }

    public eldario.EldaRioTokenSource eldaRioTokenSource() {
      // Combines the device identity, the lid local source, the member card view, the token API
      // data source and the token store; myStoreRepository() and belraRixRepository() share it.
      return single("eldario.EldaRioTokenSource", () -> new jp.co.lorrovia.domain.scenes.lidaccesstoken.model.EldaRioTokenRepository(
          uidLogSource(),
          lidLocalDataSource(),
          memberCardView(),
          eldaRioTokenApi(),
          eldaRioTokenStore()));
    }

    public app.mystore.repository.MyStoreRepository myStoreRepository() {
      // Domain MyStoreRepository over the flag storage, the data-layer store repository and the
      // token source. MyStoreSettingViewModel casts the result back to this exact class, so
      // binding another class here would make that cast fail at run time.
      return single("app.mystore.repository.MyStoreRepository", () -> new jp.co.lorrovia.domain.scenes.mystore.model.MyStoreRepository(
          storeFlag(), myStoreRepository2(), eldaRioTokenSource()));
    }

    public app.storage.StorageWriter storageWriter() {
      return single("app.storage.StorageWriter", () -> new app.download.ImageDownloader(
          context()));
    }

    public app.storage.StorageUpdater storageUpdater() {
      // FileDownloadRepositoryImpl over ImageDownloader; WebViewViewModel is its consumer.
      return single("app.storage.StorageUpdater", () -> new app.download2.FileDownloadRepositoryImpl(
          storageWriter()));
    }

    public jp.co.lorrovia.data.scenes.belrarix.api.service.BelraRixApiService belraRixApiService() {
      return single("jp.co.lorrovia.data.scenes.belrarix.api.service.BelraRixApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.belrarix.api.service.BelraRixApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.belrarix.repository2.BelraRixRemote belraRixRemote() {
      // Takes the decrypting BelraRix service and couponWwwApiService(), the plain www coupon
      // service that couponRepository2() also holds.
      return single("app.belrarix.repository2.BelraRixRemote", () -> new jp.co.lorrovia.data.scenes.belrarix.api.BelraRixRepository(
          belraRixApiService(), couponWwwApiService(), apiClient()));
    }

    public app.belrarix.repository.BelraRixRepository belraRixRepository() {
      // Combines the member card view, the BelraRix storage, the BelraRix remote repository and
      // eldaRioTokenSource(); MyBoxTopViewModel and BelraRixLoadingViewModel share it.
      return single("app.belrarix.repository.BelraRixRepository", () -> new jp.co.lorrovia.domain.scenes.belrarix.model.BelraRixRepositoryImpl(
          memberCardView(),
          belraRixStore(),
          belraRixRemote(),
          eldaRioTokenSource()));
    }

    public app.coupon.source.NonPointCouponDataSource nonPointCouponDataSource() {
      // The three coupon detail sources share the member card view, couponDao(),
      // couponRepository2() and myBoxRepository2(), and differ in one input: this one takes
      // maintenanceInfoStore(), the special and trial ones take pointLocalDataSource(). The trial
      // one is bound to CouponDetailRepository, not CouponDetailRepositoryImpl.
      return single("app.coupon.source.NonPointCouponDataSource", () -> new jp.co.lorrovia.domain.scenes.coupon.detail.model.CouponDetailRepositoryImpl(
          memberCardView(),
          couponDao(),
          couponRepository2(),
          myBoxRepository2(),
          maintenanceInfoStore()));
    }

    public app.coupon.source.SpecialCouponDataSource specialCouponDataSource() {
      return single("app.coupon.source.SpecialCouponDataSource", () -> new jp.co.lorrovia.domain.scenes.coupon.detail.model.SpecialCouponDetailRepositoryImpl(
          memberCardView(),
          couponDao(),
          couponRepository2(),
          pointLocalDataSource(),
          myBoxRepository2()));
    }

    public app.coupon.source.TrialCouponDataSource trialCouponDataSource() {
      return single("app.coupon.source.TrialCouponDataSource", () -> new jp.co.lorrovia.domain.scenes.coupon.detail.model.CouponDetailRepository(
          memberCardView(),
          couponDao(),
          couponRepository2(),
          pointLocalDataSource(),
          myBoxRepository2()));
    }

    public app.auth.PointRepository pointRepository() {
      // The domain-layer class named LidRepository, bound as app.auth.PointRepository. It needs
      // lidRepository2(), so its first request builds that one and loginViewModelSource() as well.
      return single("app.auth.PointRepository", () -> new jp.co.lorrovia.domain.scenes.lid.model.LidRepository(
          lidLocalDataSource(),
          lidRemoteDataSource(),
          lidRepository2(),
          uidLogSource(),
          memberCardActions()));
    }

    public jp.co.lorrovia.data.beacon.BeaconScanner beaconScanner() {
      // Built with no arguments. The self-pay scan store ViewModel takes this one, while the
      // BelveTix scan store injector takes sessionChecker().
      return single("jp.co.lorrovia.data.beacon.BeaconScanner", jp.co.lorrovia.data.beacon.BeaconScanner::new);
    }

    public storeremote.CampaignRemoteDataSource campaignRemoteDataSource() {
      // Zenrin store search over the decrypting service on the Zenrin API base URL, the same
      // service instance remoteSource() uses.
      return single("storeremote.CampaignRemoteDataSource", () -> new jp.co.lorrovia.data.scenes.zenrin.api.ZenrinStoreSearchRepository(
          zenrinApiService(), apiClient()));
    }

    public app.belvetix.repository.StampRepository stampRepository() {
      // StoreSearchRepositoryImpl bound as StampRepository; the keyword search and store search
      // ViewModels share it.
      return single("app.belvetix.repository.StampRepository", () -> new jp.co.lorrovia.domain.scenes.storesearch.model.StoreSearchRepositoryImpl(
          campaignRemoteDataSource()));
    }

    public jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinXmlApiService zenrinXmlApiService() {
      // The address list is XML: read with Simple XML instead of the module's Gson.
      return single("jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinXmlApiService", () -> new retrofit2.Retrofit.Builder()
          .baseUrl(apiUrls().getZenrinApiBaseUrl()).client(apiClient().newDecryptingClient())
          .addConverterFactory(retrofit2.converter.simplexml.SimpleXmlConverterFactory.create()).build()
          .create(jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinXmlApiService.class));
    }

    public remote.CampaignRemoteDataSource campaignRemoteDataSource2() {
      // Address list repository over the XML service. CampaignRepositoryImpl wraps it as
      // messages.MessageRepository for the city and prefecture ViewModels.
      return single("remote.CampaignRemoteDataSource", () -> new jp.co.lorrovia.data.scenes.zenrin.api.ZenrinAddressListRepository(
          zenrinXmlApiService(), apiClient()));
    }

    public messages.MessageRepository messageRepository() {
      return single("messages.MessageRepository", () -> new campaign.repository.CampaignRepositoryImpl(
          campaignRemoteDataSource2()));
    }

    public jp.co.lorrovia.data.scenes.torsavik.api.service.TorsaVikCouponApiService torsaVikCouponApiService() {
      return single("jp.co.lorrovia.data.scenes.torsavik.api.service.TorsaVikCouponApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.torsavik.api.service.TorsaVikCouponApiService.class, apiUrls().getCouponBaseUrl(), apiClient().newDecryptingClient()));
    }

    public repository.LotteryRepository lotteryRepository() {
      // TorsaVik coupon repository over the decrypting service on the coupon base URL.
      return single("repository.LotteryRepository", () -> new jp.co.lorrovia.data.scenes.torsavik.api.TorsaVikCouponRepository(
          torsaVikCouponApiService(), apiClient()));
    }

    public coupon.source.CouponSource couponSource2() {
      // Combines the member card view, the lottery cache and the TorsaVik coupon repository;
      // TorsaVikViewModel is its consumer.
      return single("coupon.source.CouponSource", () -> new jp.co.lorrovia.domain.scenes.torsavik.model.TorsaVikRepository(
          memberCardView(), scanLotteryCache(), lotteryRepository()));
    }

    public app.member.MemberStatusStore memberStatusStore() {
      return single("app.member.MemberStatusStore", () -> new app.tutorial2.TutorialStateRepository(
          context(), intervalChecker()));
    }

    public jp.co.lorrovia.data.scenes.unstaffed.api.service.UnstaffedWWWApiService unstaffedWWWApiService() {
      // Of the two unstaffed services, the WWW-named one uses the apli base URL and the other the
      // self-pay base URL, both with the decrypting client. UnstaffedViewModel receives
      // unstaffedApiService() itself, not a repository over it.
      return single("jp.co.lorrovia.data.scenes.unstaffed.api.service.UnstaffedWWWApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.unstaffed.api.service.UnstaffedWWWApiService.class, apiUrls().getApliBaseUrl(), apiClient().newDecryptingClient()));
    }

    public jp.co.lorrovia.data.scenes.unstaffed.api.service.UnstaffedApiService unstaffedApiService() {
      return single("jp.co.lorrovia.data.scenes.unstaffed.api.service.UnstaffedApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.unstaffed.api.service.UnstaffedApiService.class, apiUrls().getSelfPayBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.member.AsyncMemberSource asyncMemberSource() {
      return single("app.member.AsyncMemberSource", () -> new jp.co.lorrovia.data.scenes.unstaffed.api.UnstaffedTutorialRepositoryImpl(
          unstaffedWWWApiService(), apiClient()));
    }

    public repository.CacheRepository cacheRepository() {
      // Combines the tutorial state store, the unstaffed tutorial repository and
      // LinePayRepository; UnstaffedViewModel and UnstaffedTutorialViewModel share it.
      return single("repository.CacheRepository", () -> new jp.co.lorrovia.domain.scenes.unstaffed.model.CacheRepositoryImpl(
          memberStatusStore(), asyncMemberSource(), linePayService()));
    }

    public barcode4.BarcodeRenderer barcodeRenderer() {
      return single("barcode4.BarcodeRenderer", jp.co.lorrovia.data.barcode.SelfPayQrCodeGenerator::new);
    }

    public cart.api.VelraLixCartApi velraLixCartApi() {
      // Payment repository over the member card view, tokenProvider(), playerControls(),
      // velraLixApi() and LinePayRepository; the cart and confirmation ViewModels share it.
      return single("cart.api.VelraLixCartApi", () -> new jp.co.lorrovia.domain.scenes.velralix.payment.model.PaymentRepositoryImpl(
          memberCardView(),
          tokenProvider(),
          playerControls(),
          velraLixApi(),
          linePayService()));
    }

    public alcohol.sign.AlcoholSignService alcoholSignService() {
      return single("alcohol.sign.AlcoholSignService", () -> new jp.co.lorrovia.data.scenes.velralix.api.alcoholsales.AlcoholSellerAdminSignFetcher(
          velraLixPlainApiService(), apiClient()));
    }

    public app.alcohol.api.AlcoholSellerAdminSource alcoholSellerAdminSource() {
      // AlcoholSalesModel over the sign fetcher (plain VelraLix service), uidLogSource() and
      // tokenProvider(); the product list and reservation detail ViewModels share it.
      return single("app.alcohol.api.AlcoholSellerAdminSource", () -> new jp.co.lorrovia.domain.scenes.velralix.alcoholsales.model.AlcoholSalesModel(
          alcoholSignService(), uidLogSource(), tokenProvider()));
    }

    public jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinHtmlApiService zenrinHtmlApiService() {
      return single("jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinHtmlApiService", () -> appModule.c(
          jp.co.lorrovia.data.scenes.zenrin.api.service.ZenrinHtmlApiService.class, apiUrls().getZenrinApiBaseUrl(), apiClient().newDecryptingClient()));
    }

    public app.auth.token.AccessTokenSource accessTokenSource() {
      return single("app.auth.token.AccessTokenSource", () -> new jp.co.lorrovia.data.scenes.zenrinsearchstore.api.ZenrinSearchStoreHtmlRepository(
          zenrinHtmlApiService(), apiClient()));
    }

    public event.api.EventApi eventApi() {
      // Zenrin chain: the decrypting HTML service feeds the search store HTML repository, bound as
      // AccessTokenSource. StoreInfoRepository wraps that as EventApi for
      // ZenrinSearchStoreViewModel.
      return single("event.api.EventApi", () -> new app.storeinfo.StoreInfoRepository(
          accessTokenSource()));
    }

    public app.lifecycle.ReadyState readyState() {
      // LocalSessionAdapter over the self-pay preferences, bound as ReadyState for
      // SelfPayTutorialViewModel.
      return single("app.lifecycle.ReadyState", () -> new app.local2.LocalSessionAdapter(
          selfPayRepository()));
    }

    // endregion generated bindings
    // endregion
  }

  /**
   * Holds only the root and its own lifecycle object. Activity components built through it read
   * bindings from that root, so no binding is scoped to the retained component.
   */
  public static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedComponent {
    final ApplicationComponentImpl app;

    /** Told when the activity is finished for good; nothing in the graph listens. */
    final dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl lifecycle =
        new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();

    ActivityRetainedComponentImpl(ApplicationComponentImpl app) {
      this.app = app;
    }

    /** Hilt's builder of this component; the graph keeps nothing of the saved state holder. */
    static final class Builder implements HiltComponents.ActivityRetainedComponent.ActivityRetainedComponentBuilder {
      final ApplicationComponentImpl app;

      Builder(ApplicationComponentImpl app) {
        this.app = app;
      }

      @Override
      public Builder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        // The holder is accepted and dropped, so ViewModels get their SavedStateHandle only
        // through ViewModelComponentImpl.Builder.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityRetainedComponent build() {
        // Every build gives a new component with a new lifecycle object, over the same root.
        return new ActivityRetainedComponentImpl(app);
      }
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; each activity component it builds keeps this retained component
      // and its root.
      return new ActivityComponentImpl.Builder(this);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }
  }

  public static final class ServiceComponentImpl extends HiltComponents.ServiceComponent {

    /** Hilt's builder of this component; the component holds nothing of the service. */
    static final class Builder implements HiltComponents.ServiceComponent.ServiceComponentBuilder {
      @Override
      public Builder service(Service service) {
        // Ignores the service; build() returns a new empty component each time.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ServiceComponent build() {
        return new ServiceComponentImpl();
      }
    }
  }

  /**
   * Carries no bindings; a(View) and b(View) return new instances of these two classes.
   */
  public static final class ViewComponentImpl extends HiltComponents.ViewComponent {}

  public static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentComponent {}

  /**
   * Per-activity component. It keeps the root, the retained component and the activity, and adds
   * one binding of its own, the beacon scanner. Its injection methods run the ActivityBase
   * injection first, then set any extra members.
   */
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

    /** Hilt's builder of this component, asked for by its ActivityComponentManager. */
    static final class Builder implements HiltComponents.ActivityComponent.ActivityComponentBuilder {
      final ActivityRetainedComponentImpl retained;
      Activity activity;

      Builder(ActivityRetainedComponentImpl retained) {
        this.retained = retained;
      }

      @Override
      public Builder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        // Uses the retained component's root, so every activity component shares the application
        // singletons. If activity() was never called, the component holds null, which
        // beaconScanner() would pass on to the scanner.
        return new ActivityComponentImpl(retained.app, retained, activity);
      }
    }

    /**
     * Pairs the ViewModel class-name set from c() with the component factory from d(); both rely
     * on the static KEYS and this component's root.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.a_2.d_2 a() {
      return new dagger.hilt.android.internal.lifecycle.a_2.d_2(c(), d());
    }

    public Set<String> c() {
      return ViewModelComponentImpl.KEYS;
    }

    public dagger.hilt.android.internal.lifecycle.d_2.b_2 d() {
      // Each call of the returned factory makes a new ViewModel component with the given handle;
      // the activity itself is not passed on.
      return handle -> new ViewModelComponentImpl(app, handle);
    }

    /** Hilt's activity creator entry point: the same ViewModels as c() and d(), keyed by class. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      Map<Class<?>, Boolean> keys = new HashMap<>();
      // Turns each name into a Class with Class.forName on every call; a name that cannot be
      // loaded ends the call with IllegalStateException. The map is rebuilt each time, with true
      // for every key.
      ViewModelComponentImpl.KEYS.forEach(name -> keys.put(ViewModelComponentImpl.type(name), true));
      return keys;
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, tied to the root only; ViewModel components never see the activity
      // component.
      return new ViewModelComponentImpl.Builder(app);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component built from it keeps this activity component, which is how fragment
      // injection reaches the per-activity beacon scanner.
      return new FragmentComponentImpl.Builder(this);
    }

    @Override
    public Object a(View view) {
      // A new empty component per call; the view argument is not used.
      return new ViewComponentImpl();
    }

    private jp.lanrara.makuhari.ibeacon.BeaconScanner beaconScanner;

    /**
     * One scanner per activity. A failed Nearby connection is resolved with request code 600, the
     * code SelfPayActivity.onActivityResult handles.
     */
    jp.lanrara.makuhari.ibeacon.BeaconScanner beaconScanner() {
      // Created on the first call and then reused for the life of this activity component.
      // SelfPayActivity and the BelveTix scan store fragment injector both receive this same
      // object.
      if (beaconScanner == null) {
        beaconScanner = new jp.lanrara.makuhari.ibeacon.BeaconScanner(activity, 600);
      }
      return beaconScanner;
    }

    @Override
    public void injectActivity(ActivityBase activity) {
      // The injector gets a reference to memberCardView(), not the instance, so the binding is
      // resolved only when the injector reads it.
      new jp.co.lorrovia.presentation.scenes.ActivityBaseMembersInjector(app::memberCardView).injectMembers(activity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectActivity(splashActivity);
      // Base members first, then the custom scheme router, the same application-wide instance
      // every fragment setter receives.
      splashActivity.setCustomUrlHandler(app.customSchemeRouter());
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.velralix.paymentstandby.VelraLixPaymentStandbyActivity a) {
      // The cast selects the ActivityBase overload; these activities get no members beyond the
      // base ones.
      injectActivity((ActivityBase) a);
    }

    @Override
    public void injectVelraLixActivity(jp.co.lorrovia.presentation.scenes.velralix.VelraLixActivity a) {
      injectActivity((ActivityBase) a);
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailActivity a) {
      injectActivity((ActivityBase) a);
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailActivity a) {
      injectActivity((ActivityBase) a);
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailActivity a) {
      injectActivity((ActivityBase) a);
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailActivity a) {
      injectActivity((ActivityBase) a);
    }

    @Override
    public void injectMyBoxActivity(jp.co.lorrovia.presentation.scenes.mybox.MyBoxActivity a) {
      // MyBoxActivity declares no injected members of its own.
      injectActivity((ActivityBase) a);
    }

    @Override
    public void injectSelfPayActivity(jp.co.lorrovia.presentation.scenes.selfpay.SelfPayActivity a) {
      injectActivity((ActivityBase) a);
      // Receives this component's one scanner; any later call within the same activity component
      // returns the same object.
      a.setIBeaconManager(beaconScanner());
    }

    @Override
    public void injectActivity(jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchActivity a) {
      // The cast makes this call reach injectActivity(ActivityBase). Without it, Java would pick
      // this more specific overload again and recurse without end.
      injectActivity((ActivityBase) a);
    }
  }

  /**
   * Per-fragment component. It holds the root, the owning activity component and the fragment, and
   * sets members on fragments from root bindings and, for the BelveTix scan store, from the
   * activity component.
   */
  public static final class FragmentComponentImpl extends HiltComponents.FragmentComponent {
    final ApplicationComponentImpl app;
    final ActivityComponentImpl activityComponent;
    final Fragment fragment;

    FragmentComponentImpl(ApplicationComponentImpl app, ActivityComponentImpl activityComponent, Fragment fragment) {
      this.app = app;
      this.activityComponent = activityComponent;
      this.fragment = fragment;
    }

    /** Hilt's builder of this component, asked for by its FragmentComponentManager. */
    static final class Builder implements HiltComponents.FragmentComponent.FragmentComponentBuilder {
      final ActivityComponentImpl activityComponent;
      Fragment fragment;

      Builder(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
      }

      @Override
      public Builder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
      }

      @Override
      public dagger.hilt.android.components.FragmentComponent build() {
        // Takes the root from the activity component, so fragments, activities and ViewModels all
        // resolve the same application singletons.
        return new FragmentComponentImpl(activityComponent.app, activityComponent, fragment);
      }
    }

    /**
     * Hilt's own fragment factory: the same ViewModels as the activity's, looked up by class.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new key map and ViewModel builder per call. The keys come from the same static KEYS as
      // the activity's getViewModelKeys(), with the same IllegalStateException for a name that
      // cannot be loaded.
      Map<Class<?>, Boolean> keys = new HashMap<>();
      ViewModelComponentImpl.KEYS.forEach(name -> keys.put(ViewModelComponentImpl.type(name), true));
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          keys, new ViewModelComponentImpl.Builder(app));
    }

    @Override
    public Object b(View view) {
      return new ViewWithFragmentComponentImpl();
    }

    @Override
    public void injectFragment(BaseSceneFragment fragment) {
      // Like the activity base injector, this one receives a method reference, so memberCardView()
      // is built only when the injector reads it.
      new jp.co.lorrovia.presentation.scenes.FragmentMembersInjector(app::memberCardView).injectMembers(fragment);
    }

    @Override
    public void inject(SplashFragment splashFragment) {
      injectFragment(splashFragment);
      splashFragment.setCustomUrlHandler(app.customSchemeRouter());
    }

    /**
     * Base members first, then six setters, all fed from application singletons: the payment
     * store, the custom scheme router, the CalbeZa login handler factory, the log monitor
     * repository, the CalbeZa contract and the member card actions.
     */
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
      injectFragment(f);
      f.setCustomUrlHandler(app.customSchemeRouter());
    }

    @Override
    public void injectVelraLixCartFragment(jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFragment f) {
      // The cast selects the BaseSceneFragment overload; these VelraLix fragments get no members
      // beyond the base ones.
      injectFragment((BaseSceneFragment) f);
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationFragment f) {
      injectFragment((BaseSceneFragment) f);
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailFragment f) {
      injectFragment((BaseSceneFragment) f);
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailFragment f) {
      // Here the cast is required: without it the call would select this injectFragment overload
      // again and never return.
      injectFragment((BaseSceneFragment) f);
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListFragment f) {
      injectFragment((BaseSceneFragment) f);
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopFragment f) {
      injectFragment((BaseSceneFragment) f);
      // An internal lateinit property: its backing field is public in the class file.
      f.customUrlHandler = app.customSchemeRouter();
    }

    @Override
    public void injectBatchDisplayBarcodeFragment(jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeFragment f) {
      injectFragment((BaseSceneFragment) f);
      // The four members go in as method references and are resolved when the injector reads them;
      // MyBoxTopFragment below receives the same four.
      new jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeFragmentMembersInjector(app::calbeZaLoginHandlerFactory, app::calbeZaViewModelContract,
          app::logMonitorRepository, app::paymentStore).injectMembers(f);
    }

    @Override
    public void inject() {
      // MyBoxDeletionNoticeDialogFragment and DPointAppConfirmFragment declare no injected members.
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopFragment f) {
      injectFragment((BaseSceneFragment) f);
      new jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopFragmentMembersInjector(app::calbeZaLoginHandlerFactory, app::calbeZaViewModelContract,
          app::logMonitorRepository, app::paymentStore).injectMembers(f);
    }

    @Override
    public void injectNoticeFragment(jp.co.lorrovia.presentation.scenes.notice.NoticeFragment f) {
      injectFragment(f);
      f.setCustomUrlHandler(app.customSchemeRouter());
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment f) {
      injectFragment((BaseSceneFragment) f);
      // Only the CalbeZa login handler factory, again passed as a reference.
      new jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragmentMembersInjector(app::calbeZaLoginHandlerFactory).injectMembers(f);
    }

    @Override
    public void injectFragment(jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreFragment f) {
      injectFragment((BaseSceneFragment) f);
      // Two different scanners: activityComponent::beaconScanner gives the per-activity ibeacon
      // scanner, while app::sessionChecker gives the application-wide data.beacon scanner stored
      // under the SessionChecker key.
      new jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreMembersInjector(activityComponent::beaconScanner, app::sessionChecker).injectMembers(f);
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.topics.TopicsFragment f) {
      injectFragment(f);
      f.setCustomUrlHandler(app.customSchemeRouter());
    }

    @Override
    public void inject(jp.co.lorrovia.presentation.scenes.webview.WebViewFragment f) {
      injectFragment(f);
      f.setCustomUrlHandler(app.customSchemeRouter());
    }
  }

  /**
   * Builds the injected ViewModels, keyed by class name. New per request; one SavedStateHandle
   * per component.
   */
  public static final class ViewModelComponentImpl extends HiltComponents.ViewModelComponent
      implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Ordered, unmodifiable set of ViewModel class names, filled once when the class loads. It has
     * to name the same classes as a(): the activity and fragment key maps come from here, while
     * the providers come from a(). Keep the two lists in step when adding a ViewModel.
     */
    static final Set<String> KEYS;

    static {
      java.util.LinkedHashSet<String> keys = new java.util.LinkedHashSet<>();
      keys.add(jp.co.lorrovia.presentation.scenes.splash.viewmodel.SplashViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.MainActivityViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.requestreview.viewmodel.RequestReviewViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lid.LoginViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.ageverify.AgeVerifyViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.home.HomeViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.campaign.CampaignViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.topics.TopicsViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.webview.WebViewViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.notice.NoticeViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel.class.getName());
      keys.add(jp.co.lorrovia.domain.scenes.selfpay.storeqr.SelfPayScanStoreQrCodeViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.customscheme.TransitionActivityViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.ageverify.CrewBarcodeScanViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.belvetix.selectstamp.BelveTixSelectStampViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lid.exauth.PrivacyStatementViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormWithExternalAuthViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.checkin.SelfPayCheckInStoreViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.orderhistory.SelfPayOrderHistoryViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayShoppingViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart.SelfPayCartViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout.CheckOutCompleteViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.settings.viewmodel.SettingsViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.storesearch.KeywordSearchViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectCityViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectPrefectureViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.unstaffed.viewmodel.UnstaffedViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.paymentstandby.VelraLixPaymentStandbyViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete.VelraLixReservationCompleteViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.termsofservice.VelraLixTermsOfServiceViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.barcode.BarcodeViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.belrarix.BelraRixViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.belvetix.acquired.BelvetixAcquiredStampViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.coupon.used.TrialCouponUsedListViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lid.LoginMenuViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lid.PointCardSelectViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lid.RegisterMemberLicenseAgreementViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lid.RegisterMenuViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.midetia.MideTiaViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.mybox.dpoint.DPointAppConfirmViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodsViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxDeletionNoticeViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.mystore.setting.MyStoreSettingViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel.SelfPayTutorialViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaViewModel.class.getName());
      keys.add(jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockViewModel.class.getName());
      KEYS = Collections.unmodifiableSet(keys);
    }

    final ApplicationComponentImpl app;
    /**
     * One handle per ViewModel component. The four ViewModels that take a SavedStateHandle
     * (VelraLix top, BelveTix check-in, self-pay item scan, TorsaVik) all receive this same
     * handle.
     */
    final SavedStateHandle savedStateHandle;

    ViewModelComponentImpl(ApplicationComponentImpl app, SavedStateHandle savedStateHandle) {
      this.app = app;
      this.savedStateHandle = savedStateHandle;
    }

    /** Hilt's builder of this component; the graph's ViewModels take no lifecycle. */
    static final class Builder implements HiltComponents.ViewModelComponent.ViewModelComponentBuilder {
      final ApplicationComponentImpl app;
      SavedStateHandle savedStateHandle;

      Builder(ApplicationComponentImpl app) {
        this.app = app;
      }

      @Override
      public Builder savedStateHandle(SavedStateHandle handle) {
        // Stored as given. Calling build() without this leaves the component, and any ViewModel
        // taking the handle, with null.
        savedStateHandle = handle;
        return this;
      }

      @Override
      public Builder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        // The lifecycle is accepted and dropped.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewModelComponent build() {
        return new ViewModelComponentImpl(app, savedStateHandle);
      }
    }

    static Class<?> type(String name) {
      try {
        // Class.forName loads and initializes the named class through this class's loader. A name
        // that is not found becomes an IllegalStateException wrapping the cause.
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }

    /** a(), keyed by class as Hilt's own factory looks a ViewModel up. */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
      // Calls a(), so each call builds a fresh map of new provider lambdas. No ViewModel is
      // constructed until a provider's get() runs.
      a().forEach((name, provider) -> map.put(type(name), provider));
      return map;
    }

    /** The graph has no assisted ViewModels. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }

    @Override
    public Map<String, Provider<ViewModel>> a() {
      // Each provider builds a new ViewModel on every get(). The arguments come from the root's
      // singletons or this component's handle, so two instances of a ViewModel share the same
      // repositories. Insertion order follows KEYS.
      Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
      // Takes LaxDatabase directly, so the first SplashViewModel request creates the database if
      // nothing has done so yet.
      map.put(jp.co.lorrovia.presentation.scenes.splash.viewmodel.SplashViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.splash.viewmodel.SplashViewModel(
          app.laxDatabase(),
          app.statusProvider(),
          app.requestReviewModel(),
          app.logMonitorRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.MainActivityViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.MainActivityViewModel(
          app.couponRepository(),
          app.membershipCardRepository(),
          app.sessionListener(),
          app.topicRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeViewModel(
          app.sessionListener(),
          app.termsRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel(
          app.sessionListener()));
      map.put(jp.co.lorrovia.presentation.scenes.requestreview.viewmodel.RequestReviewViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.requestreview.viewmodel.RequestReviewViewModel(
          app.requestReviewModel()));
      // Both arguments are the shared instances, and lidRepository2() already holds the same
      // loginViewModelSource() passed beside it.
      map.put(jp.co.lorrovia.presentation.scenes.lid.LoginViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.lid.LoginViewModel(
          app.lidRepository2(),
          app.loginViewModelSource()));
      map.put(jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel(
          app.couponRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.ageverify.AgeVerifyViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.ageverify.AgeVerifyViewModel(
          app.velraLixSource()));
      // Twenty arguments. The first HomeViewModel request builds every one of these bindings not
      // yet built, including lidRepository2() and with it loginViewModelSource(), each under the
      // root's lock.
      map.put(jp.co.lorrovia.presentation.scenes.home.HomeViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.home.HomeViewModel(
          app.context(),
          app.homeRepository(),
          app.memberCardView(),
          app.serviceApi(),
          app.selfPayApi(),
          app.topicSyncActions(),
          app.membershipCardRepository(),
          app.calbeZaViewModelContract(),
          app.stateSource(),
          app.couponRepository(),
          app.campaignRepository(),
          app.myBoxRepository(),
          app.remoteApi(),
          app.lidRepository2(),
          app.consentRepository(),
          app.logMonitorRepository(),
          app.lidLocalDataSource(),
          app.resultFetcher(),
          app.paymentStore(),
          app.termsRepository()));
      // Receives this component's SavedStateHandle as its last argument.
      map.put(jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopViewModel(
          app.cartSyncUseCase(),
          app.membershipCardRepository(),
          app.memberCardView(),
          app.velraLixCartRepository(),
          app.myStoreRepository(),
          app.memberCardActions(),
          savedStateHandle));
      map.put(jp.co.lorrovia.presentation.scenes.campaign.CampaignViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.campaign.CampaignViewModel(
          app.campaignRepository(),
          app.memberCardView(),
          app.couponRepository(),
          app.serviceApi()));
      map.put(jp.co.lorrovia.presentation.scenes.topics.TopicsViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.topics.TopicsViewModel(
          app.context(),
          app.topicRepository(),
          app.homeRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.webview.WebViewViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.webview.WebViewViewModel(
          app.storageUpdater(),
          app.couponRepository(),
          app.logHeaderModel(),
          app.membershipCardRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.notice.NoticeViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.notice.NoticeViewModel(
          app.serviceApi()));
      map.put(jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel(
          app.belraRixRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel(
          app.myBoxRepository(),
          app.memberCardView(),
          app.membershipCardRepository(),
          app.paymentStore(),
          app.stateSource(),
          app.couponRepository(),
          app.belraRixRepository(),
          app.memberCardActions(),
          app.calbeZaViewModelContract(),
          app.consentRepository()));
      map.put(jp.co.lorrovia.domain.scenes.selfpay.storeqr.SelfPayScanStoreQrCodeViewModel.class.getName(), () -> new jp.co.lorrovia.domain.scenes.selfpay.storeqr.SelfPayScanStoreQrCodeViewModel(
          app.selfPayApi()));
      map.put(jp.co.lorrovia.presentation.customscheme.TransitionActivityViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.customscheme.TransitionActivityViewModel(
          app.couponRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.ageverify.CrewBarcodeScanViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.ageverify.CrewBarcodeScanViewModel(
          app.velraLixSource()));
      map.put(jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreViewModel(
          savedStateHandle,
          app.cartRepository(),
          app.memberCardView(),
          app.logMonitorRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailViewModel(
          app.cartRepository(),
          app.campaignRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.belvetix.selectstamp.BelveTixSelectStampViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.belvetix.selectstamp.BelveTixSelectStampViewModel(
          app.cartRepository(),
          app.logMonitorRepository()));
      // Nine arguments, among them the non-point and special coupon detail sources; the trial
      // source goes only to TrialCouponDetailViewModel.
      map.put(jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel(
          app.memberCardView(),
          app.stateSource(),
          app.lidRepository2(),
          app.couponRepository(),
          app.nonPointCouponDataSource(),
          app.myBoxRepository(),
          app.consentRepository(),
          app.specialCouponDataSource(),
          app.membershipCardRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailViewModel(
          app.nonPointCouponDataSource(),
          app.memberCardView(),
          app.myBoxRepository(),
          app.consentRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.coupon.detail.PointSpecialCouponDetailViewModel(
          app.couponRepository(),
          app.specialCouponDataSource(),
          app.memberCardView(),
          app.stateSource(),
          app.consentRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.coupon.detail.SpecialCouponDetailViewModel(
          app.couponRepository(),
          app.specialCouponDataSource(),
          app.consentRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.coupon.detail.TrialCouponDetailViewModel(
          app.trialCouponDataSource(),
          app.memberCardView(),
          app.myBoxRepository(),
          app.stateSource()));
      map.put(jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionViewModel(
          app.membershipCardRepository(),
          app.pointRepository(),
          app.logMonitorRepository()));
      // pointRepository() binds the domain LidRepository class. The dpoint card selection,
      // external auth, register menu, register and Zalnoria ViewModels all share it.
      map.put(jp.co.lorrovia.presentation.scenes.lid.exauth.PrivacyStatementViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.lid.exauth.PrivacyStatementViewModel(
          app.pointRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormWithExternalAuthViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormWithExternalAuthViewModel(
          app.pointRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.checkin.SelfPayCheckInStoreViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.selfpay.checkin.SelfPayCheckInStoreViewModel(
          app.selfPayApi(),
          app.memberCardView()));
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.orderhistory.SelfPayOrderHistoryViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.selfpay.orderhistory.SelfPayOrderHistoryViewModel(
          app.selfPayApi(),
          app.memberCardView()));
      // Built through its no-argument constructor, with no bindings.
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetViewModel.class.getName(), jp.co.lorrovia.presentation.scenes.selfpay.payment.PaymentBottomSheetViewModel::new);
      // Takes the application-wide data.beacon scanner from beaconScanner(), not the activity
      // component's scanner that SelfPayActivity receives.
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreViewModel(
          app.selfPayApi(),
          app.beaconScanner()));
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayShoppingViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.selfpay.shopping.SelfPayShoppingViewModel(
          app.context(),
          app.selfPayApi(),
          app.memberCardView()));
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart.SelfPayCartViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart.SelfPayCartViewModel(
          app.selfPayApi(),
          app.memberCardView()));
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout.CheckOutCompleteViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout.CheckOutCompleteViewModel(
          app.selfPayApi()));
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeViewModel(
          app.selfPayApi(),
          app.bitmapCache()));
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel(
          app.selfPayApi(),
          savedStateHandle));
      map.put(jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingViewModel(
          app.paymentStore(),
          app.myBoxRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingViewModel(
          app.membershipCardRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.settings.viewmodel.SettingsViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.settings.viewmodel.SettingsViewModel(
          app.memberCardView(),
          app.loginViewModelSource(),
          app.selfPayApi(),
          app.remoteApi(),
          app.lidRepository2(),
          app.membershipCardRepository(),
          app.memberCardActions(),
          app.sessionStore()));
      map.put(jp.co.lorrovia.presentation.scenes.storesearch.KeywordSearchViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.storesearch.KeywordSearchViewModel(
          app.stampRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchViewModel(
          app.stampRepository()));
      // Like the payment bottom sheet, the barcode, BelraRix, login menu and store select
      // ViewModels below are also built by their no-argument constructors.
      map.put(jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchViewModel.class.getName(), jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchViewModel::new);
      map.put(jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectCityViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectCityViewModel(
          app.messageRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectPrefectureViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectPrefectureViewModel(
          app.messageRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel(
          app.couponSource2(),
          app.requestReviewModel(),
          savedStateHandle));
      // Besides the repositories, this takes the raw unstaffed service and the API client.
      map.put(jp.co.lorrovia.presentation.scenes.unstaffed.viewmodel.UnstaffedViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.unstaffed.viewmodel.UnstaffedViewModel(
          app.cacheRepository(),
          app.bitmapCache(),
          app.barcodeRenderer(),
          app.memberCardView(),
          app.unstaffedApiService(),
          app.linePayService(),
          app.apiClient()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartViewModel(
          app.velraLixCartRepository(),
          app.velraLixBasketDao(),
          app.cartSyncUseCase(),
          app.velraLixCartApi(),
          app.memberCardView(),
          app.myStoreRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationViewModel(
          app.context(),
          app.velraLixCartRepository(),
          app.cartSyncUseCase(),
          app.velraLixCartApi(),
          app.velraLixBasketDao(),
          app.termsRepository(),
          app.memberCardView(),
          app.myStoreRepository(),
          app.memberCardActions()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.paymentstandby.VelraLixPaymentStandbyViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.paymentstandby.VelraLixPaymentStandbyViewModel(
          app.myStoreRepository(),
          app.velraLixCartRepository(),
          app.cartSyncUseCase()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.productdetail.VelraLixProductDetailViewModel(
          app.velraLixCartRepository(),
          app.cartSyncUseCase()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.productlist.VelraLixProductsViewModel(
          app.cartSyncUseCase(),
          app.velraLixCartRepository(),
          app.velraLixBasketDao(),
          app.myStoreRepository(),
          app.alcoholSellerAdminSource(),
          app.memberCardView()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete.VelraLixReservationCompleteViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete.VelraLixReservationCompleteViewModel(
          app.cartSyncUseCase()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailViewModel(
          app.cartSyncUseCase(),
          app.alcoholSellerAdminSource()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListViewModel(
          app.cartSyncUseCase(),
          app.tokenProvider()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.termsofservice.VelraLixTermsOfServiceViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.termsofservice.VelraLixTermsOfServiceViewModel(
          app.cartSyncUseCase(),
          app.termsRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreViewModel(
          app.eventApi()));
      // Neither of these two needs a binding; each provider is a constructor reference.
      map.put(jp.co.lorrovia.presentation.scenes.barcode.BarcodeViewModel.class.getName(), jp.co.lorrovia.presentation.scenes.barcode.BarcodeViewModel::new);
      map.put(jp.co.lorrovia.presentation.scenes.belrarix.BelraRixViewModel.class.getName(), jp.co.lorrovia.presentation.scenes.belrarix.BelraRixViewModel::new);
      map.put(jp.co.lorrovia.presentation.scenes.belvetix.acquired.BelvetixAcquiredStampViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.belvetix.acquired.BelvetixAcquiredStampViewModel(
          app.cartRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreViewModel(
          app.cartRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.coupon.used.TrialCouponUsedListViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.coupon.used.TrialCouponUsedListViewModel(
          app.couponRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.lid.LoginMenuViewModel.class.getName(), jp.co.lorrovia.presentation.scenes.lid.LoginMenuViewModel::new);
      map.put(jp.co.lorrovia.presentation.scenes.lid.PointCardSelectViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.lid.PointCardSelectViewModel(
          app.memberCardView(),
          app.lidRepository2(),
          app.logMonitorRepository(),
          app.context()));
      map.put(jp.co.lorrovia.presentation.scenes.lid.RegisterMemberLicenseAgreementViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.lid.RegisterMemberLicenseAgreementViewModel(
          app.termsRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.lid.RegisterMenuViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.lid.RegisterMenuViewModel(
          app.pointRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel(
          app.pointRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignViewModel(
          app.myPageTokenRepository(),
          app.campaignRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.midetia.MideTiaViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.midetia.MideTiaViewModel(
          app.myPageTokenRepository(),
          app.campaignRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignViewModel(
          app.campaignRepository(),
          app.mileageCampaignApi()));
      map.put(jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.mybox.barcode.BatchDisplayBarcodeViewModel(
          app.myBoxRepository(),
          app.paymentStore(),
          app.calbeZaViewModelContract(),
          app.membershipCardRepository(),
          app.memberCardView()));
      map.put(jp.co.lorrovia.presentation.scenes.mybox.dpoint.DPointAppConfirmViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.mybox.dpoint.DPointAppConfirmViewModel(
          app.membershipCardRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodsViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.mybox.payment.PaymentMethodsViewModel(
          app.myBoxRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxDeletionNoticeViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxDeletionNoticeViewModel(
          app.myBoxRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialViewModel(
          app.myBoxRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectViewModel.class.getName(), jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectViewModel::new);
      // The cast narrows the interface-typed binding to the domain class this constructor takes.
      // It holds because myStoreRepository() builds exactly that class.
      map.put(jp.co.lorrovia.presentation.scenes.mystore.setting.MyStoreSettingViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.mystore.setting.MyStoreSettingViewModel(
          (jp.co.lorrovia.domain.scenes.mystore.model.MyStoreRepository) app.myStoreRepository(),
          app.memberCardActions()));
      map.put(jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignViewModel(
          app.campaignRepository(),
          app.mileageCampaignApi()));
      map.put(jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel.SelfPayTutorialViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel.SelfPayTutorialViewModel(
          app.readyState()));
      map.put(jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.termsrevision.TermsRevisionViewModel(
          app.termsRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailViewModel(
          app.couponRepository(),
          app.campaignRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel(
          app.cacheRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaViewModel(
          app.remoteApi(),
          app.pointRepository(),
          app.memberCardView(),
          app.logMonitorRepository()));
      map.put(jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockViewModel.class.getName(), () -> new jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockViewModel(
          app.velraLixBasketDao()));
      // A new map per call; callers look up one provider by class name.
      return map;
    }
  }
}
