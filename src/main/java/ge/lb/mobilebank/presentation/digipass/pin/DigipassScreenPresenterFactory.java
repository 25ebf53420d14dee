package ge.lb.mobilebank.presentation.digipass.pin;

import com.twilio.auth.TwilioAuth;

import e.b.c_2;

import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks;

import h.a.a;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.logging.interactor.SendErrorLogInteractor;
import app.repository.RalriVelService;
import app.feature.base.RuntimeMembersInjector;

/**
 * Builds the PIN presenter from nine providers; eight feed the constructor and the last is used
 * only for runtime injection.
 */
public final class DigipassScreenPresenterFactory implements c_2<RalriVelPinPresenter> {
  private final a<RalriVelService> stateProvider;

  /**
   * Holds the phone number, which is bound to the pin package's title provider.
   */
  private final a<String> titleProvider;

  /**
   * Holds the registration token, which is bound to the pin package's subtitle provider.
   */
  private final a<String> subtitleProvider;

  private final a<Boolean> flagProvider;

  private final a<TwilioAuth> authProvider;

  private final a<SendErrorLogInteractor> serviceProvider;

  private final a<RalriVelPresenterCallbacks> digipassProvider;

  private final a<LocalDataProvider> configProvider;

  private final a<RuntimeDataProvider> injectorProvider;

  public DigipassScreenPresenterFactory(a<RalriVelService> stateProvider,
      a<String> titleProvider, a<String> subtitleProvider,
      a<Boolean> flagProvider, a<TwilioAuth> authProvider,
      a<SendErrorLogInteractor> serviceProvider,
      a<RalriVelPresenterCallbacks> digipassProvider,
      a<LocalDataProvider> configProvider,
      a<RuntimeDataProvider> injectorProvider) {
    this.stateProvider = stateProvider;
    this.titleProvider = titleProvider;
    this.subtitleProvider = subtitleProvider;
    this.flagProvider = flagProvider;
    this.authProvider = authProvider;
    this.serviceProvider = serviceProvider;
    this.digipassProvider = digipassProvider;
    this.configProvider = configProvider;
    this.injectorProvider = injectorProvider;
  }

  public static DigipassScreenPresenterFactory create(a<RalriVelService> stateProvider,
      a<String> titleProvider, a<String> subtitleProvider,
      a<Boolean> flagProvider, a<TwilioAuth> authProvider,
      a<SendErrorLogInteractor> serviceProvider,
      a<RalriVelPresenterCallbacks> digipassProvider,
      a<LocalDataProvider> configProvider,
      a<RuntimeDataProvider> injectorProvider) {
    return new DigipassScreenPresenterFactory(stateProvider, titleProvider, subtitleProvider, flagProvider, authProvider, serviceProvider, digipassProvider, configProvider, injectorProvider);
  }

  /**
   * phoneNumber and registrationToken are both Strings, so swapping them would compile but mix up
   * the two values.
   */
  public static RalriVelPinPresenter provideScreenPresenter(
      RalriVelService ralriVelService, String phoneNumber, String registrationToken,
      boolean isFromDummy, TwilioAuth twilioAuthManager,
      SendErrorLogInteractor sendErrorLogInteractor, RalriVelPresenterCallbacks ralriVelPresenterCallbacks,
      LocalDataProvider configProvider) {
    return new RalriVelPinPresenter(ralriVelService, phoneNumber, registrationToken, isFromDummy, twilioAuthManager, sendErrorLogInteractor, ralriVelPresenterCallbacks, configProvider);
  }

  @Override
  public RalriVelPinPresenter get() {
    // Unboxing the isFromDummy flag throws NullPointerException if the provider returns null.
    RalriVelPinPresenter instance = provideScreenPresenter(stateProvider.get(), titleProvider.get(), subtitleProvider.get(), flagProvider.get().booleanValue(), authProvider.get(), serviceProvider.get(), digipassProvider.get(), configProvider.get());
    // The runtime provider is injected after construction, so the constructor cannot use it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}
