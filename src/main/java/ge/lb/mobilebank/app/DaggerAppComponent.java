/*
 * Builds the app's object graph and hands it out. initialize() wires lazy providers in layers:
 * AppModule's storage, URL and client settings, then remote data providers, then the repository
 * singletons. App receives a dispatcher over a class-keyed map of activity injectors, and
 * activities that host fragments receive their own class-keyed maps. Each screen injector builds a
 * new presenter and gives it the shared runtime data provider, then sets analytics and the
 * presenter on the screen. The constructor is private and runs initialize(), so a component exists
 * only through factory().create(app).
 */
package ge.lb.mobilebank.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.twilio.auth.TwilioAuth;

import app.billing.payments.DownloadTemplates;
import app.billing.payments.SyncTemplates;
import app.data.local.LocalDataProvider;
import app.data.repository.AccountRepository;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.BillingRepository;
import app.data.repository.BiometricRepository;
import app.data.repository.CreditInfoRepositoryImpl;
import app.data.repository.CreditRepositoryImpl;
import app.data.repository.DebitCardRepositoryImpl;
import app.data.repository.DepositRepositoryImpl;
import app.data.repository.DigipassRepository;
import app.data.repository.IdentityRepositoryImpl;
import app.data.repository.LoanRepositoryImpl;
import app.data.repository.MaintenanceRepository;
import app.data.repository.NotificationRepositoryImpl;
import app.data.repository.PaymentRepository;
import app.data.repository.RemittanceRepository;
import app.data.repository.RemotePensionsRepository;
import app.data.repository.SecretWordRepository;
import app.data.repository.TransactionRepository;
import app.data.repository.WidgetRepositoryImpl;
import app.repository.AtmApi;
import app.repository.AvatarApi;
import app.repository.CashbackApi;
import app.repository.DashboardOfferApi;
import app.repository.ExchangeService;
import app.repository.FaqService;
import app.repository.IdPhoneTransferService;
import app.repository.InvestmentService;
import app.repository.LoanOfferApi;
import app.repository.LoginDeviceApi;
import app.repository.LookupService;
import app.repository.P2PCardApi;
import app.repository.PriteRixService;
import app.repository.ProductApi;
import app.repository.TreasuryTemplateApi;
import app.repository.ValidationApi;
import app.data.repository.AtmRepository;
import app.data.repository.CashbackRepository;
import app.data.repository.OffersBannerRepository;
import app.data.repository.ExchangeRepository;
import app.data.repository.FaqRepository;
import app.data.repository.IdPhoneTransferRepository;
import app.data.repository.InvestmentRepository;
import app.data.repository.ErrorRepositoryImpl;
import app.data.repository.LoggerRepositoryImpl;
import app.data.repository.LoginDeviceRepository;
import app.data.repository.ImageUploadRepository;
import app.data.repository.P2PCardRepositoryImpl;
import app.data.repository.RemotePriteRixRepository;
import app.data.repository.ProductRepository;
import app.data.repository.TaxTemplateRepository;
import app.data.repository.ValidationRepositoryImpl;
import app.repository.LoggerRepository;
import app.feature.base.RuntimeMembersInjector;
import app.feature.base.ScreenMembersInjector;
import app.interactor.push.PushTokenSyncInteractor;
import app.interactor.push.RegisterPushTokenInteractor;
import app.interactor.push.SetAdvPushInteractor;
import app.loan.LoanOffersUseCase;
import app.loan.ShowSkippingOfferUseCase;
import app.maintenance.interactor.GetMaintenanceInteractor;
import app.notification.usecase.GetNotification;
import app.notification.usecase.GetUnreadNotificationCount;
import app.repository.AccountApi;
import app.repository.AuthApi;
import app.repository.BankContactService;
import app.repository.BillingApi;
import app.repository.CreditCardService;
import app.repository.CreditInfoService;
import app.repository.DebitCardService;
import app.repository.DepositService;
import app.repository.LoanApi;
import app.repository.MaintenanceService;
import app.repository.NotificationApi;
import app.repository.PensionApi;
import app.repository.RalriVelService;
import app.repository.RemittanceApi;
import app.repository.SecretWordApi;
import app.repository.TransactionApi;
import app.repository.TransferApi;
import app.repository.UserApi;
import app.runtime.RuntimeDataProvider;
import app.user.interactor.ClearUserSessionInteractor;
import app.user.interactor.DownloadUserSettingsInteractor;
import app.user.interactor.UpdateUserSettingsInteractor;
import app.account.usecase.GetAccountsUseCase;
import app.widget.BankContactFetcher;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import f.a.a.e.a.manageuser.ManageUserReader;
import f.a.a.e.a.manageuser.ManageUserWriter;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import f.a.a.e.a.session.InitAuthChallengeInteractor;
import f.a.a.e.a.session.LoginInteractor;
import f.a.a.e.a.session.LogoutInteractor;
import f.a.a.e.a.session.PushRegistrationCleaner;
import f.a.a.e.a.session.SessionFlowInteractor;
import f.a.a.e.a.user.ManageUserInteractor;

import ge.lb.mobilebank.data.data_providers.remote.InfrastructureRemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.PublicRemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;
import ge.lb.mobilebank.data.data_providers.remote.UnauthenticatedRemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.UnsafeRemoteDataProvider;
import ge.lb.mobilebank.data.database.Database;
import ge.lb.mobilebank.presentation.authorization.AuthFlagFactory;
import ge.lb.mobilebank.presentation.authorization.AuthPresenterFactory;
import ge.lb.mobilebank.presentation.authorization.AuthorizationPresenter;
import ge.lb.mobilebank.presentation.authorization.ConfirmSubcomponent;
import ge.lb.mobilebank.presentation.authorization.ExtrasHelper;
import ge.lb.mobilebank.presentation.authorization.PasswordSubcomponent;
import ge.lb.mobilebank.presentation.authorization.ProfileSubcomponent;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivityBundleFactory;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivityMembersInjector;
import ge.lb.mobilebank.presentation.authorization.biometriclogin.LoginPresenter;
import ge.lb.mobilebank.presentation.authorization.biometriclogin.UserLoginFragment;
import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginFragment;
import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginPresenter;
import ge.lb.mobilebank.presentation.authorization.pincode.PinCodeLoginFragment;
import ge.lb.mobilebank.presentation.authorization.pincode.PincodeLoginArguments;
import ge.lb.mobilebank.presentation.authorization.pincode.PincodeLoginPresenter;
import ge.lb.mobilebank.presentation.force_update.ForceUpdateActivity;
import ge.lb.mobilebank.presentation.force_update.ForceUpdatePresenterFactory;
import ge.lb.mobilebank.presentation.main.ActivityBundleProvider;
import ge.lb.mobilebank.presentation.main.ApproveResultProvider;
import ge.lb.mobilebank.presentation.main.CodeProvider;
import ge.lb.mobilebank.presentation.main.CountProvider;
import ge.lb.mobilebank.presentation.main.EnabledProvider;
import ge.lb.mobilebank.presentation.main.FlagProvider;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.MainActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.MainIntentExtras;
import ge.lb.mobilebank.presentation.main.MainPresenter;
import ge.lb.mobilebank.presentation.main.MainViewModelFactory;
import ge.lb.mobilebank.presentation.main.SecondFlagProvider;
import ge.lb.mobilebank.presentation.maintenance.MaintenanceActivity;
import ge.lb.mobilebank.presentation.maintenance.MaintenanceBundleFactory;
import ge.lb.mobilebank.presentation.maintenance.MaintenanceExtras;
import ge.lb.mobilebank.presentation.maintenance.MaintenanceResponseFactory;
import ge.lb.mobilebank.presentation.maintenance.MaintenanceStateFactory;
import ge.lb.mobilebank.presentation.networkerr.NetworkErrorActivity;
import ge.lb.mobilebank.presentation.networkerr.NetworkErrorFactory;
import ge.lb.mobilebank.presentation.rooted.RootedActivity;
import ge.lb.mobilebank.presentation.rooted.RootedPresenterFactory;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashPresenter;
import ge.lb.mobilebank.presentation.splash.SplashPresenterFactory;
import ge.lb.mobilebank.presentation.tutorial.TutorialActivity;
import ge.lb.mobilebank.presentation.tutorial.TutorialArgsReader;
import ge.lb.mobilebank.presentation.tutorial.TutorialBundleFactory;
import ge.lb.mobilebank.presentation.tutorial.TutorialIndexFactory;
import ge.lb.mobilebank.presentation.tutorial.TutorialMembersInjector;
import ge.lb.mobilebank.presentation.tutorial.TutorialPresenter;
import ge.lb.mobilebank.presentation.tutorial.TutorialPresenterFactory;
import ge.lb.mobilebank.presentation.tutorial.TutorialSubcomponent;
import ge.lb.mobilebank.presentation.tutorial.step.TutorialLimitFactory;
import ge.lb.mobilebank.presentation.tutorial.step.TutorialModelFactory;
import ge.lb.mobilebank.presentation.tutorial.step.TutorialPresenterModelFactory;
import ge.lb.mobilebank.presentation.tutorial.step.TutorialProgressFactory;
import ge.lb.mobilebank.presentation.tutorial.step.TutorialStateBundleFactory;
import ge.lb.mobilebank.presentation.tutorial.step.TutorialStepArgs;
import ge.lb.mobilebank.presentation.tutorial.step.TutorialStepFragment;
import ge.lb.mobilebank.presentation.tutorial.step.TutorialStepPresenter;
import transfer.usecase.ReceiverAccountInfoUseCase;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Written by hand in the shape of Dagger's generated component (no annotation processor runs):
 * application-wide singletons are DoubleCheck providers over AppModule's factories, use cases are
 * built per request, and each injected screen has a factory and an injector in the AndroidInjector
 * map. A screen is added with one line in activityInjectorFactories() (or in its host's fragment
 * map) and one Factory/Impl pair below.
 */
public final class DaggerAppComponent implements AppComponent {
  private final App application;

  /**
   * Passed to every factory and lambda below: its provide methods make the underlying objects,
   * while the wrapping providers decide whether a result is cached.
   */
  private final AppModule appModule;

  /**
   * Package-private, like the other provider fields and the use-case methods, so same-package
   * classes that receive this component, such as the injector classes, can reach it. Not wrapped
   * in singleton(): each get() calls appModule.provideContext() again.
   */
  Provider<Context> contextProvider;

  /** The bank's base URL: every remote data provider except the ATM map uses it. */
  Provider<String> baseUrlProvider;

  /**
   * Feeds unsafeRemoteDataProvider alone, and AtmRepository is the only repository built on that
   * provider.
   */
  Provider<String> unsafeUrlProvider;

  Provider<SharedPreferences> sharedPreferencesProvider;

  Provider<Database> databaseProvider;

  /**
   * One shared instance. It is App's session manager, the object returned by both
   * runtimeProvider() and sessionStorage(), and the runtime provider given to every presenter
   * built in this class, so state written through any of them is seen by all.
   */
  Provider<RuntimeDataProvider> runtimeDataProvider;

  /**
   * Combines shared preferences, the runtime data provider and the database; its first get() also
   * creates any of those three not yet built.
   */
  Provider<LocalDataProvider> localDataProvider;

  Provider<String> userAgentProvider;

  Provider<Interceptor> interceptorProvider;

  /**
   * Not wrapped in singleton(), so each get() runs OkHttpClientBuilderFactory again instead of
   * returning a cached builder.
   */
  Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * remoteDataProvider, remoteDataProviderGet and unauthenticatedRemoteDataProvider are all built
   * from the builder provider and the base URL. Most repositories take one or both of the first
   * two; only AuthRepositoryImpl also takes the unauthenticated one.
   */
  Provider<RemoteDataProvider> remoteDataProvider;

  Provider<RemoteDataProviderGet> remoteDataProviderGet;

  Provider<UnauthenticatedRemoteDataProvider> unauthenticatedRemoteDataProvider;

  /**
   * Built from the interceptor provider directly rather than from okHttpClientBuilderProvider;
   * MaintenanceRepository is its only consumer here.
   */
  Provider<InfrastructureRemoteDataProvider> infrastructureRemoteDataProvider;

  /**
   * Takes only the base URL and the context, with no interceptor or builder;
   * CreditInfoRepositoryImpl is its only consumer here.
   */
  Provider<PublicRemoteDataProvider> publicRemoteDataProvider;

  Provider<UnsafeRemoteDataProvider> unsafeRemoteDataProvider;

  Provider<TwilioAuth> twilioAuthProvider;

  Provider<TapAndPayClient> tapAndPayClientProvider;

  /**
   * One analytics instance shared by every screen and fragment injector below.
   */
  Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Backed by AuthRepositoryImpl. Most session interactors built below wrap this one instance, so
   * they all see the same auth state.
   */
  Provider<AuthApi> authApiProvider;

  Provider<UserApi> userApiProvider;

  Provider<MaintenanceService> maintenanceServiceProvider;

  /**
   * Backed by DigipassRepository; read by the force-update, authorization and main presenters.
   */
  Provider<RalriVelService> ralriVelServiceProvider;

  Provider<AccountApi> accountApiProvider;

  Provider<LoanApi> loanApiProvider;

  Provider<DepositService> depositServiceProvider;

  Provider<CreditCardService> creditCardServiceProvider;

  Provider<DebitCardService> debitCardServiceProvider;

  Provider<TransactionApi> transactionApiProvider;

  Provider<PensionApi> pensionApiProvider;

  Provider<RemittanceApi> remittanceApiProvider;

  Provider<SecretWordApi> secretWordApiProvider;

  /**
   * Backed by CreditInfoRepositoryImpl. Besides configurationRepository(), push-token registration
   * and the advertising push setting also go through this same instance.
   */
  Provider<CreditInfoService> creditInfoServiceProvider;

  Provider<NotificationApi> notificationApiProvider;

  Provider<TransferApi> transferApiProvider;

  Provider<BillingApi> billingApiProvider;

  /**
   * Backed by WidgetRepositoryImpl; MainPresenter reaches it through BankContactFetcher.
   */
  Provider<BankContactService> bankContactServiceProvider;

  Provider<AtmApi> atmApiProvider;

  Provider<CashbackApi> cashbackApiProvider;

  Provider<DashboardOfferApi> dashboardOfferApiProvider;

  Provider<ExchangeService> exchangeServiceProvider;

  Provider<FaqService> faqServiceProvider;

  Provider<IdPhoneTransferService> idPhoneTransferServiceProvider;

  Provider<InvestmentService> investmentServiceProvider;

  Provider<LoanOfferApi> loanOfferApiProvider;

  Provider<LoggerRepository> loggerRepositoryProvider;

  Provider<LoginDeviceApi> loginDeviceApiProvider;

  Provider<LookupService> lookupServiceProvider;

  Provider<P2PCardApi> p2PCardApiProvider;

  Provider<PriteRixService> priteRixServiceProvider;

  Provider<ProductApi> productApiProvider;

  Provider<TreasuryTemplateApi> treasuryTemplateApiProvider;

  Provider<ValidationApi> validationApiProvider;

  Provider<AvatarApi> avatarApiProvider;

  /**
   * Only Factory.create calls this. initialize() just stores providers, so no module method runs
   * until something calls get().
   */
  private DaggerAppComponent(AppModule appModule, App application) {
    this.application = application;
    this.appModule = appModule;
    initialize();
  }

  /**
   * Each call returns a new stateless Factory. Every create() on it builds a separate component
   * whose singletons are not shared with any other component.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * DoubleCheck runs the wrapped provider only on the first get() and returns that same instance
   * on every later get(). It locks during creation, so concurrent first calls still build one
   * instance.
   */
  private static <T> Provider<T> singleton(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * Order matters only for providers passed as arguments to a create() call: the field's value is
   * captured when that call runs, so the field must be assigned above it or null would be
   * captured. Lambdas read fields through this when get() runs, so their field references resolve
   * lazily.
   */
  private void initialize() {
    this.contextProvider = () -> appModule.provideContext();
    // The base URL and the second URL come from two different AppModule factories over the same
    // context, and each is computed once.
    this.baseUrlProvider = singleton(StringProviderFactory.create(appModule, contextProvider));
    this.unsafeUrlProvider = singleton(OtherStringProviderFactory.create(appModule, contextProvider));
    this.sharedPreferencesProvider = singleton(SharedPreferencesFactory.create(appModule, contextProvider));
    this.databaseProvider = singleton(DatabaseFactory.create(appModule, contextProvider));
    this.runtimeDataProvider = singleton(() -> appModule.provideRuntimeDataProvider());
    // These three get() calls run only when localDataProvider is first read, not during
    // initialize().
    this.localDataProvider = singleton(() -> appModule.provideLocalDataProvider(
        sharedPreferencesProvider.get(), runtimeDataProvider.get(), databaseProvider.get()));
    // Derived from local data and the context. It later reaches MainPresenter as this provider
    // rather than as a value.
    this.userAgentProvider = singleton(ComponentStringFactory.create(appModule, localDataProvider, contextProvider));
    // The interceptor reads the base URL, runtime data and local data. It reaches the remote
    // providers through the builder factory on the next line, and reaches
    // infrastructureRemoteDataProvider directly.
    this.interceptorProvider = singleton(InterceptorFactory.create(appModule, baseUrlProvider, runtimeDataProvider, localDataProvider));
    this.okHttpClientBuilderProvider = OkHttpClientBuilderFactory.create(appModule, interceptorProvider, contextProvider);
    this.remoteDataProvider = singleton(RemoteDataProviderFactory.create(appModule, okHttpClientBuilderProvider, baseUrlProvider));
    this.remoteDataProviderGet = singleton(RemoteDataProviderFactory2.create(appModule, okHttpClientBuilderProvider, baseUrlProvider));
    this.unauthenticatedRemoteDataProvider = singleton(UnauthenticatedRemoteDataProviderFactory.create(appModule, okHttpClientBuilderProvider, baseUrlProvider));
    this.infrastructureRemoteDataProvider = singleton(InfrastructureRemoteDataProviderFactory.create(appModule, interceptorProvider, baseUrlProvider, contextProvider));
    this.publicRemoteDataProvider = singleton(PublicRemoteDataProviderFactory.create(appModule, baseUrlProvider, contextProvider));
    this.unsafeRemoteDataProvider = singleton(UnsafeRemoteDataProviderFactory.create(appModule, unsafeUrlProvider));
    this.twilioAuthProvider = singleton(TwilioAuthFactory.create(appModule, contextProvider));
    // The TapAndPayClient singleton; App receives it during injectApp.
    this.tapAndPayClientProvider = singleton(ContextServiceFactory.create(appModule, contextProvider));
    // The first get() calls provideFirebaseAnalytics with a context obtained from contextProvider
    // at that moment.
    this.analyticsProvider = singleton(() -> appModule.provideFirebaseAnalytics(contextProvider.get()));

    // Each repository lambda calls get() on its providers only when that repository is first
    // requested, so reading one repository creates only the data providers it needs.
    this.authApiProvider = singleton(() -> new AuthRepositoryImpl(localDataProvider.get(),
        unauthenticatedRemoteDataProvider.get(), runtimeDataProvider.get(), remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.userApiProvider = singleton(() -> new IdentityRepositoryImpl(remoteDataProvider.get(), remoteDataProviderGet.get(), localDataProvider.get()));
    // Maintenance data goes through infrastructureRemoteDataProvider, so GetMaintenanceInteractor
    // depends on that client. The splash, tutorial, rooted and network-error screens all use that
    // interactor.
    this.maintenanceServiceProvider = singleton(() -> new MaintenanceRepository(infrastructureRemoteDataProvider.get()));
    this.ralriVelServiceProvider = singleton(() -> new DigipassRepository(remoteDataProvider.get(), localDataProvider.get()));
    this.accountApiProvider = singleton(() -> new AccountRepository(runtimeDataProvider.get(), remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.loanApiProvider = singleton(() -> new LoanRepositoryImpl(runtimeDataProvider.get(), remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.depositServiceProvider = singleton(() -> new DepositRepositoryImpl(runtimeDataProvider.get(), remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.creditCardServiceProvider = singleton(() -> new CreditRepositoryImpl(runtimeDataProvider.get(), remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.debitCardServiceProvider = singleton(() -> new DebitCardRepositoryImpl(remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.transactionApiProvider = singleton(() -> new TransactionRepository(remoteDataProviderGet.get()));
    this.pensionApiProvider = singleton(() -> new RemotePensionsRepository(remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.remittanceApiProvider = singleton(() -> new RemittanceRepository(remoteDataProvider.get(), remoteDataProviderGet.get(), runtimeDataProvider.get()));
    this.secretWordApiProvider = singleton(() -> new SecretWordRepository(remoteDataProvider.get(), remoteDataProviderGet.get()));
    // The only repository that takes publicRemoteDataProvider, alongside the two providers most
    // repositories use.
    this.creditInfoServiceProvider = singleton(() -> new CreditInfoRepositoryImpl(remoteDataProvider.get(), remoteDataProviderGet.get(), publicRemoteDataProvider.get()));
    this.notificationApiProvider = singleton(() -> new NotificationRepositoryImpl(remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.transferApiProvider = singleton(() -> new PaymentRepository(runtimeDataProvider.get(), remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.billingApiProvider = singleton(() -> new BillingRepository(remoteDataProvider.get(), runtimeDataProvider.get(), remoteDataProviderGet.get()));
    this.bankContactServiceProvider = singleton(() -> new WidgetRepositoryImpl(remoteDataProviderGet.get()));
    // Built on unsafeRemoteDataProvider alone, so ATM requests use unsafeUrlProvider's URL instead
    // of the base URL.
    this.atmApiProvider = singleton(() -> new AtmRepository(unsafeRemoteDataProvider.get()));
    this.cashbackApiProvider = singleton(() -> new CashbackRepository(remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.dashboardOfferApiProvider = singleton(() -> new OffersBannerRepository(remoteDataProviderGet.get()));
    this.exchangeServiceProvider = singleton(() -> new ExchangeRepository(remoteDataProviderGet.get(), runtimeDataProvider.get()));
    this.faqServiceProvider = singleton(() -> new FaqRepository(remoteDataProviderGet.get()));
    this.idPhoneTransferServiceProvider = singleton(() -> new IdPhoneTransferRepository(remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.investmentServiceProvider = singleton(() -> new InvestmentRepository(runtimeDataProvider.get(), remoteDataProviderGet.get(), remoteDataProvider.get()));
    // LoanOfferApi is satisfied here by ErrorRepositoryImpl, built on remoteDataProvider only.
    this.loanOfferApiProvider = singleton(() -> new ErrorRepositoryImpl(remoteDataProvider.get()));
    this.loggerRepositoryProvider = singleton(() -> new LoggerRepositoryImpl(remoteDataProvider.get()));
    this.loginDeviceApiProvider = singleton(() -> new LoginDeviceRepository(remoteDataProvider.get(), remoteDataProviderGet.get()));
    // LookupService is satisfied here by ImageUploadRepository.
    this.lookupServiceProvider = singleton(() -> new ImageUploadRepository(remoteDataProvider.get()));
    this.p2PCardApiProvider = singleton(() -> new P2PCardRepositoryImpl(remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.priteRixServiceProvider = singleton(() -> new RemotePriteRixRepository(remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.productApiProvider = singleton(() -> new ProductRepository(runtimeDataProvider.get(), remoteDataProviderGet.get(), remoteDataProvider.get()));
    this.treasuryTemplateApiProvider = singleton(() -> new TaxTemplateRepository(remoteDataProvider.get(), remoteDataProviderGet.get(), runtimeDataProvider.get()));
    this.validationApiProvider = singleton(() -> new ValidationRepositoryImpl(remoteDataProvider.get(), remoteDataProviderGet.get()));
    // AppModule makes the biometric data provider straight from the base URL string, not from any
    // remote data provider above, and only when avatarApiProvider is first read.
    this.avatarApiProvider = singleton(() -> new BiometricRepository(appModule.provideBiometricDataProvider(baseUrlProvider.get())));
  }

  /** The activities the app injects. Add a screen here with its factory. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
    // LinkedHashMap keeps insertion order. A put for a class already present replaces the earlier
    // factory, so an addTo call that repeats a class overrides the entry put before it.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // Each value is a constructor reference, so every get() on it creates a new factory object.
    map.put(SplashActivity.class, SplashActivitySubcomponentFactory::new);
    map.put(TutorialActivity.class, TutorialActivitySubcomponentFactory::new);
    map.put(RootedActivity.class, RootedActivitySubcomponentFactory::new);
    map.put(ForceUpdateActivity.class, ForceUpdateActivitySubcomponentFactory::new);
    map.put(MaintenanceActivity.class, MaintenanceSubcomponentFactory::new);
    map.put(NetworkErrorActivity.class, NetworkErrorActivitySubcomponentFactory::new);
    map.put(UnauthorizedActivity.class, UnauthorizedActivitySubcomponentFactory::new);
    map.put(MainActivity.class, MainSubcomponentFactory::new);
    // Each feature injector class adds its own entries to this same map and receives this
    // component to reach its providers and use-case methods.
    TransferInjectors.addTo(map, this);
    PaymentInjectors.addTo(map, this);
    ProductInjectors.addTo(map, this);
    MyProductsInjectors.addTo(map, this);
    AuthInjectors.addTo(map, this);
    DigipushInjectors.addTo(map, this);
    TransfersAreaInjectors.addTo(map, this);
    SessionInjectors.addTo(map, this);
    CardsInjectors.addTo(map, this);
    SettingsInjectors.addTo(map, this);
    LoanInjectors.addTo(map, this);
    return map;
  }

  /**
   * The string-keyed map is left empty, so the dispatcher finds an injector only by the exact
   * class of the object being injected. dagger.android's inject throws IllegalArgumentException
   * for a class with no entry.
   */
  static DispatchingAndroidInjector<Object> dispatchingAndroidInjector(
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    return DispatchingAndroidInjector_Factory.newInstance(factories,
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(App arg0) {
    injectApp(arg0);
  }

  private App injectApp(App instance) {
    // Builds the activity map and its dispatcher afresh for this call; later activity injections
    // go through the dispatcher App receives here.
    AppMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector(activityInjectorFactories()));
    // The session manager is the very object that runtimeProvider() and sessionStorage() return.
    AppMembersInjector.injectSessionManager(instance, runtimeDataProvider.get());
    // The TapAndPayClient singleton goes in through injectAndroidInjector; if nothing has read it
    // yet, this get() creates it.
    AppMembersInjector.injectAndroidInjector(instance, tapAndPayClientProvider.get());
    return instance;
  }

  @Override
  public RuntimeDataProvider runtimeProvider() {
    return runtimeDataProvider.get();
  }

  @Override
  public RuntimeDataProvider sessionStorage() {
    // Returns the same instance as runtimeProvider(), so callers using either name share one
    // session state.
    return runtimeDataProvider.get();
  }

  @Override
  public LocalDataProvider dataManager() {
    return localDataProvider.get();
  }

  @Override
  public TwilioAuth twilioAuth() {
    return twilioAuthProvider.get();
  }

  /**
   * Named userRepository but returns the AuthApi singleton, the same instance the session
   * interactors wrap.
   */
  @Override
  public AuthApi userRepository() {
    return authApiProvider.get();
  }

  @Override
  public AccountApi accountRepository() {
    return accountApiProvider.get();
  }

  @Override
  public LoanApi loanRepository() {
    return loanApiProvider.get();
  }

  @Override
  public DepositService depositRepository() {
    return depositServiceProvider.get();
  }

  @Override
  public CreditCardService creditRepository() {
    return creditCardServiceProvider.get();
  }

  @Override
  public DebitCardService debitCardRepository() {
    return debitCardServiceProvider.get();
  }

  @Override
  public TransactionApi transactionRepository() {
    return transactionApiProvider.get();
  }

  @Override
  public PensionApi pensionsRepository() {
    return pensionApiProvider.get();
  }

  @Override
  public RemittanceApi remittanceRepository() {
    return remittanceApiProvider.get();
  }

  @Override
  public NotificationApi notificationRepository() {
    return notificationApiProvider.get();
  }

  @Override
  public SecretWordApi secretWordRepository() {
    return secretWordApiProvider.get();
  }

  @Override
  public CreditInfoService configurationRepository() {
    // Returns the CreditInfoService singleton that push-token registration also uses.
    return creditInfoServiceProvider.get();
  }

  // Use cases and interactors: plain classes, built for each presenter.

  GetMaintenanceInteractor getMaintenanceInteractor() {
    // A new interactor on each call; only the repository under it is shared.
    return new GetMaintenanceInteractor(maintenanceServiceProvider.get());
  }

  GetUserCredentialsInteractor getUserCredentialsInteractor() {
    return new GetUserCredentialsInteractor(authApiProvider.get());
  }

  ClearUserSessionInteractor clearUserSessionInteractor() {
    return new ClearUserSessionInteractor(authApiProvider.get());
  }

  PushRegistrationCleaner pushRegistrationCleaner() {
    return new PushRegistrationCleaner(authApiProvider.get());
  }

  InitAuthChallengeInteractor initAuthChallengeInteractor() {
    return new InitAuthChallengeInteractor(authApiProvider.get());
  }

  DownloadUserSettingsInteractor downloadUserSettingsInteractor() {
    // LoginInteractor and UpdateUserSettingsInteractor each get their own instance of this
    // interactor, built over the shared UserApi and runtime data provider.
    return new DownloadUserSettingsInteractor(userApiProvider.get(), runtimeDataProvider.get());
  }

  LoginInteractor loginInteractor() {
    // Each call builds its own DownloadUserSettingsInteractor and GetUserCredentialsInteractor, so
    // two login interactors share only the singletons underneath. contextProvider.get() calls
    // provideContext() anew.
    return new LoginInteractor(authApiProvider.get(), downloadUserSettingsInteractor(),
        getUserCredentialsInteractor(), analyticsProvider.get(), runtimeDataProvider.get(), contextProvider.get());
  }

  LogoutInteractor logoutInteractor() {
    // Push-token sync wraps token registration. Both receive the same local data provider
    // singleton, and registration goes through CreditInfoService.
    return new LogoutInteractor(authApiProvider.get(), new PushTokenSyncInteractor(
        new RegisterPushTokenInteractor(creditInfoServiceProvider.get(), localDataProvider.get()),
        localDataProvider.get()));
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(App application) {
      // Throws NullPointerException for a null application, before any module is built.
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(new AppModule(application), application);
    }
  }

  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      // Splash, rooted, force-update, maintenance and network-error injectors read nothing from
      // the activity, so their factories drop it after the null check.
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl();
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashPresenter splashPresenter() {
      // The reader and writer are two new objects over the same UserApi singleton. The runtime
      // provider is set only after SplashPresenterFactory.create returns, so the presenter has
      // none during construction.
      SplashPresenter instance = SplashPresenterFactory.create(getMaintenanceInteractor(),
          new ManageUserReader(userApiProvider.get()), new ManageUserWriter(userApiProvider.get()),
          localDataProvider.get(), twilioAuthProvider.get(), pushRegistrationCleaner(), authApiProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      // The presenter is built anew on every injection, so a recreated splash activity gets a new
      // presenter.
      ScreenMembersInjector.injectAnalytics(arg0, analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, splashPresenter());
    }
  }

  private final class TutorialActivitySubcomponentFactory implements TutorialActivitySubcomponent.Factory {
    @Override
    public TutorialActivitySubcomponent create(TutorialActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TutorialActivitySubcomponentImpl(arg0);
    }
  }

  private final class TutorialActivitySubcomponentImpl implements TutorialActivitySubcomponent {
    /**
     * Kept so the bundle provider can reach the activity's launch arguments when the presenter is
     * built.
     */
    private final TutorialActivity activity;

    /**
     * One reader shared by this activity's bundle factory and index factory.
     */
    private final TutorialArgsReader tutorialArgsReader = new TutorialArgsReader();

    private TutorialActivitySubcomponentImpl(TutorialActivity activity) {
      this.activity = activity;
    }

    /**
     * One entry: only TutorialStepFragment can be injected through the dispatcher given to
     * TutorialActivity, and any other fragment class makes that dispatcher throw.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(TutorialStepFragment.class, TutorialSubcomponentFactory::new);
      return map;
    }

    private TutorialPresenter tutorialPresenter() {
      // The activity is reached through a lambda, so the bundle comes from whatever the activity
      // holds when the index provider runs.
      Provider<Bundle> bundleProvider = TutorialBundleFactory.create(tutorialArgsReader, () -> activity);
      // The factory receives providers, and get() is called at once, so the presenter is built
      // here. The maintenance lambda builds a new interactor each time its get() is called.
      return TutorialPresenterFactory.create(() -> getMaintenanceInteractor(),
          TutorialIndexFactory.create(tutorialArgsReader, bundleProvider), localDataProvider, runtimeDataProvider).get();
    }

    @Override
    public void inject(TutorialActivity arg0) {
      ScreenMembersInjector.injectAnalytics(arg0, analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, tutorialPresenter());
      // Each TutorialActivity injection gets its own dispatcher over a freshly built fragment map.
      TutorialMembersInjector.injectDispatcher(arg0, dispatchingAndroidInjector(fragmentInjectorFactories()));
    }

    private final class TutorialSubcomponentFactory implements TutorialSubcomponent.Builder {
      @Override
      public TutorialSubcomponent create(TutorialStepFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TutorialSubcomponentImpl();
      }
    }

    private final class TutorialSubcomponentImpl implements TutorialSubcomponent {
      @Override
      public void inject(TutorialStepFragment arg0) {
        TutorialStepArgs args = new TutorialStepArgs();
        // One bundle from this fragment feeds model, progress and limit, so all three come from
        // the same fragment's arguments.
        Bundle bundle = TutorialStateBundleFactory.provideBundle(args, arg0);
        TutorialStepPresenter instance = TutorialPresenterModelFactory.create(
            TutorialModelFactory.provideModel(args, bundle), TutorialProgressFactory.provideProgress(args, bundle),
            localDataProvider.get(), TutorialLimitFactory.provideLimit(args, bundle));
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        // Fields are set directly on the fragment rather than through ScreenMembersInjector.
        arg0.analytics = analyticsProvider.get();
        arg0.presenter = instance;
      }
    }
  }

  private final class RootedActivitySubcomponentFactory implements RootedActivitySubcomponent.Factory {
    @Override
    public RootedActivitySubcomponent create(RootedActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RootedActivitySubcomponentImpl();
    }
  }

  private final class RootedActivitySubcomponentImpl implements RootedActivitySubcomponent {
    @Override
    public void inject(RootedActivity arg0) {
      ge.lb.mobilebank.presentation.rooted.RootedPresenter instance = RootedPresenterFactory.create(
          getMaintenanceInteractor(), new ManageUserInteractor(userApiProvider.get()), localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /** ForceUpdateActivity has no Subcomponent interface in the tree: the injector is this class. */
  private final class ForceUpdateActivitySubcomponentFactory implements AndroidInjector.Factory<ForceUpdateActivity> {
    @Override
    public AndroidInjector<ForceUpdateActivity> create(ForceUpdateActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForceUpdateActivitySubcomponentImpl();
    }
  }

  private final class ForceUpdateActivitySubcomponentImpl implements AndroidInjector<ForceUpdateActivity> {
    @Override
    public void inject(ForceUpdateActivity arg0) {
      ge.lb.mobilebank.presentation.force_update.ForceUpdatePresenter instance =
          ForceUpdatePresenterFactory.newInstance(ralriVelServiceProvider.get(), twilioAuthProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  private final class MaintenanceSubcomponentFactory implements MaintenanceSubcomponent.Builder {
    @Override
    public MaintenanceSubcomponent create(MaintenanceActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MaintenanceSubcomponentImpl();
    }
  }

  private final class MaintenanceSubcomponentImpl implements MaintenanceSubcomponent {
    @Override
    public void inject(MaintenanceActivity arg0) {
      MaintenanceExtras extras = new MaintenanceExtras();
      // The bundle is read from the activity while inject runs and turned into the maintenance
      // response the presenter is built from, so the presenter sees the response present at that
      // moment.
      ge.lb.mobilebank.presentation.maintenance.MaintenancePresenter instance = MaintenanceStateFactory.newInstance(
          MaintenanceResponseFactory.provideResponse(extras, MaintenanceBundleFactory.provideBundle(extras, arg0)),
          localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /** NetworkErrorActivity has no Subcomponent interface in the tree: the injector is this class. */
  private final class NetworkErrorActivitySubcomponentFactory implements AndroidInjector.Factory<NetworkErrorActivity> {
    @Override
    public AndroidInjector<NetworkErrorActivity> create(NetworkErrorActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NetworkErrorActivitySubcomponentImpl();
    }
  }

  private final class NetworkErrorActivitySubcomponentImpl implements AndroidInjector<NetworkErrorActivity> {
    @Override
    public void inject(NetworkErrorActivity arg0) {
      ge.lb.mobilebank.presentation.networkerr.NetworkErrorPresenter instance =
          NetworkErrorFactory.newInstance(getMaintenanceInteractor());
      RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  private final class UnauthorizedActivitySubcomponentFactory implements UnauthorizedActivitySubcomponent.Factory {
    @Override
    public UnauthorizedActivitySubcomponent create(UnauthorizedActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UnauthorizedActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * The login fragments take the activity's presenter as their navigator (LoginPresenter's and
   * PincodeLoginPresenter's unauthorizedNavigator).
   */
  private final class UnauthorizedActivitySubcomponentImpl implements UnauthorizedActivitySubcomponent {
    /**
     * Held so the bundle factory can read launch extras and so each login fragment injector can
     * read activity.presenter.
     */
    private final UnauthorizedActivity activity;

    private UnauthorizedActivitySubcomponentImpl(UnauthorizedActivity activity) {
      this.activity = activity;
    }

    /** The fragments the drawer shows. Add one here with its factory. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(UserLoginFragment.class, ProfileSubcomponentFactory::new);
      map.put(PinCodeLoginFragment.class, ConfirmSubcomponentFactory::new);
      map.put(GuestLoginFragment.class, PasswordSubcomponentFactory::new);
      // Added after the three login fragments, so an entry from addLoginDrawerTo for one of those
      // classes replaces the one above.
      AuthInjectors.addLoginDrawerTo(map, DaggerAppComponent.this, activity);
      return map;
    }

    private AuthorizationPresenter authorizationPresenter() {
      ExtrasHelper extrasHelper = new ExtrasHelper();
      // The flag is read from the activity's extras through ExtrasHelper. The other arguments are
      // passed as providers, and get() builds the presenter immediately.
      return AuthPresenterFactory.create(
          AuthFlagFactory.create(extrasHelper, UnauthorizedActivityBundleFactory.create(extrasHelper, () -> activity)),
          localDataProvider, () -> clearUserSessionInteractor(), ralriVelServiceProvider, twilioAuthProvider,
          () -> getUserCredentialsInteractor(), runtimeDataProvider).get();
    }

    @Override
    public void inject(UnauthorizedActivity arg0) {
      ScreenMembersInjector.injectAnalytics(arg0, analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, authorizationPresenter());
      // The fragment injectors below read activity.presenter when they run, not when this map is
      // built. A fragment injected before the activity's presenter has been set would receive
      // whatever that field held then.
      UnauthorizedActivityMembersInjector.injectAndroidInjector(arg0, dispatchingAndroidInjector(fragmentInjectorFactories()));
    }

    private final class ProfileSubcomponentFactory implements ProfileSubcomponent.Factory {
      @Override
      public ProfileSubcomponent create(UserLoginFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ProfileSubcomponentImpl();
      }
    }

    private final class ProfileSubcomponentImpl implements ProfileSubcomponent {
      @Override
      public void inject(UserLoginFragment arg0) {
        // All five interactor arguments are new for this fragment, though each wraps the same
        // AuthApi singleton.
        LoginPresenter instance = new LoginPresenter(getUserCredentialsInteractor(), initAuthChallengeInteractor(),
            loginInteractor(), pushRegistrationCleaner(), logoutInteractor(), localDataProvider.get(), activity.presenter);
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        arg0.analytics = analyticsProvider.get();
        arg0.presenter = instance;
      }
    }

    private final class ConfirmSubcomponentFactory implements ConfirmSubcomponent.Factory {
      @Override
      public ConfirmSubcomponent create(PinCodeLoginFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ConfirmSubcomponentImpl();
      }
    }

    private final class ConfirmSubcomponentImpl implements ConfirmSubcomponent {
      @Override
      public void inject(PinCodeLoginFragment arg0) {
        PincodeLoginArguments arguments = new PincodeLoginArguments();
        // Mode, operation id and biometric signature all come from this one bundle of the
        // fragment's arguments, read once at injection.
        Bundle bundle = arguments.getFragmentArguments(arg0);
        PincodeLoginPresenter instance = new PincodeLoginPresenter(initAuthChallengeInteractor(), loginInteractor(),
            logoutInteractor(), activity.presenter, pushRegistrationCleaner(), getUserCredentialsInteractor(),
            localDataProvider.get(), arguments.getPinCodeLoginMode(bundle), arguments.getOperationId(bundle),
            arguments.getBiometricSignature(bundle));
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        arg0.analytics = analyticsProvider.get();
        arg0.presenter = instance;
      }
    }

    private final class PasswordSubcomponentFactory implements PasswordSubcomponent.Factory {
      @Override
      public PasswordSubcomponent create(GuestLoginFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PasswordSubcomponentImpl();
      }
    }

    private final class PasswordSubcomponentImpl implements PasswordSubcomponent {
      @Override
      public void inject(GuestLoginFragment arg0) {
        // Unlike the other two login presenters, the guest presenter takes neither the local data
        // provider nor the activity's presenter.
        GuestLoginPresenter instance = new GuestLoginPresenter(loginInteractor(), getUserCredentialsInteractor(),
            logoutInteractor());
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        arg0.analytics = analyticsProvider.get();
        arg0.presenter = instance;
      }
    }
  }

  private final class MainSubcomponentFactory implements MainSubcomponent.Builder {
    @Override
    public MainSubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainSubcomponentImpl(arg0);
    }
  }

  private final class MainSubcomponentImpl implements MainSubcomponent {
    private final MainActivity activity;

    private MainSubcomponentImpl(MainActivity activity) {
      this.activity = activity;
    }

    /** The fragments MainActivity shows in flContent. Add one here with its factory. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // Every fragment entry comes from MainInjectors, which also receives the activity.
      MainInjectors.addTo(map, DaggerAppComponent.this, activity);
      return map;
    }

    /**
     * The three flags are the launch extras login, from_secret_word and reset_pincode, in the
     * order of MainPresenter's shouldOpenEasyMethods, fromSecretWord and resetPincode.
     */
    private MainPresenter mainPresenter() {
      MainIntentExtras extras = new MainIntentExtras();
      // One bundle provider over the activity feeds all six extras providers below.
      Provider<Bundle> bundleProvider = ActivityBundleProvider.create(extras, () -> activity);
      // Use cases go in as lambdas that build a new instance on each get(). Repositories, local
      // data, runtime data and the user agent go in as their singleton providers, and
      // runtimeDataProvider appears at two argument positions.
      return MainViewModelFactory.create(SecondFlagProvider.create(extras, bundleProvider),
          FlagProvider.create(extras, bundleProvider), EnabledProvider.create(extras, bundleProvider),
          ApproveResultProvider.create(extras, bundleProvider), CountProvider.create(extras, bundleProvider),
          CodeProvider.create(extras, bundleProvider), userAgentProvider,
          () -> new ReceiverAccountInfoUseCase(transferApiProvider.get()),
          () -> new ShowSkippingOfferUseCase(loanApiProvider.get()),
          () -> new GetNotification(notificationApiProvider.get()),
          () -> new GetUnreadNotificationCount(notificationApiProvider.get()),
          () -> new SessionFlowInteractor(authApiProvider.get()),
          () -> clearUserSessionInteractor(), () -> getUserCredentialsInteractor(), localDataProvider,
          runtimeDataProvider, ralriVelServiceProvider, twilioAuthProvider,
          () -> new SyncTemplates(billingApiProvider.get()), () -> new DownloadTemplates(billingApiProvider.get()),
          () -> new GetAccountsUseCase(accountApiProvider.get()), () -> new LoanOffersUseCase(loanApiProvider.get()),
          () -> new UpdateUserSettingsInteractor(userApiProvider.get(), downloadUserSettingsInteractor()),
          () -> new SetAdvPushInteractor(creditInfoServiceProvider.get()),
          () -> new BankContactFetcher(bankContactServiceProvider.get()), runtimeDataProvider).get();
    }

    @Override
    public void inject(MainActivity arg0) {
      ScreenMembersInjector.injectAnalytics(arg0, analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, mainPresenter());
      // The fragment dispatcher is built after the presenter is set, from the map MainInjectors
      // fills.
      MainActivityMembersInjector.injectDispatchingInjector(arg0, dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }
}
