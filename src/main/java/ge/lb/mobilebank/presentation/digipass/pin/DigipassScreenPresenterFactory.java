/*
 * Builds RalriVelPinPresenter from nine providers. Eight of them feed the constructor, and the
 * ninth supplies a RuntimeDataProvider that is set on the presenter after it exists. Each get
 * pulls one value from every provider, in parameter order, and returns a new presenter.
 * provideScreenPresenter is the construction step on its own and leaves the runtime provider
 * unset. create and the constructor only store the providers and call none of them, so nothing is
 * resolved until get runs.
 */
package ge.lb.mobilebank.presentation.digipass.pin;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks;

import javax.inject.Provider;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.logging.interactor.SendErrorLogInteractor;
import app.repository.RalriVelService;
import app.feature.base.RuntimeMembersInjector;

public final class DigipassScreenPresenterFactory implements Factory<RalriVelPinPresenter> {
  /**
   * Despite its name, its value is the RalriVelService passed as the presenter's first constructor
   * argument.
   */
  private final Provider<RalriVelService> stateProvider;

  /**
   * Despite its name, the String from this provider becomes the presenter's phoneNumber argument.
   */
  private final Provider<String> titleProvider;

  /**
   * Its String becomes the registrationToken argument.
   */
  private final Provider<String> subtitleProvider;

  /**
   * Feeds isFromDummy; get unboxes it with booleanValue, so a null from this provider would throw
   * NullPointerException there.
   */
  private final Provider<Boolean> flagProvider;

  private final Provider<TwilioAuth> authProvider;

  private final Provider<SendErrorLogInteractor> serviceProvider;

  private final Provider<RalriVelPresenterCallbacks> digipassProvider;

  private final Provider<LocalDataProvider> configProvider;

  /**
   * Not passed to the constructor; its value is only injected into the finished presenter.
   */
  private final Provider<RuntimeDataProvider> injectorProvider;

  public DigipassScreenPresenterFactory(Provider<RalriVelService> stateProvider,
      Provider<String> titleProvider, Provider<String> subtitleProvider,
      Provider<Boolean> flagProvider, Provider<TwilioAuth> authProvider,
      Provider<SendErrorLogInteractor> serviceProvider,
      Provider<RalriVelPresenterCallbacks> digipassProvider,
      Provider<LocalDataProvider> configProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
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

  public static DigipassScreenPresenterFactory create(Provider<RalriVelService> stateProvider,
      Provider<String> titleProvider, Provider<String> subtitleProvider,
      Provider<Boolean> flagProvider, Provider<TwilioAuth> authProvider,
      Provider<SendErrorLogInteractor> serviceProvider,
      Provider<RalriVelPresenterCallbacks> digipassProvider,
      Provider<LocalDataProvider> configProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    return new DigipassScreenPresenterFactory(stateProvider, titleProvider, subtitleProvider, flagProvider, authProvider, serviceProvider, digipassProvider, configProvider, injectorProvider);
  }

  /**
   * Only constructs the presenter; unlike get, it does not call RuntimeMembersInjector.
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
    RalriVelPinPresenter instance = provideScreenPresenter(stateProvider.get(), titleProvider.get(), subtitleProvider.get(), flagProvider.get().booleanValue(), authProvider.get(), serviceProvider.get(), digipassProvider.get(), configProvider.get());
    // Runs after construction, so the presenter has its runtime provider before get hands it back.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}
