/*
 * Produces a new SettingsPresenter on each get by taking one value from each of five providers.
 * Four of these values become constructor arguments, and the last, a RuntimeDataProvider, is set
 * on the presenter only after construction. create and the constructor only store the providers
 * without calling them, so no dependency is resolved until get runs. provideSettingsPresenter is
 * the construction step on its own.
 */
package ge.lb.mobilebank.presentation.digipass.settings;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.maintenance.interactor.GetMaintenanceInteractor;
import app.repository.RalriVelService;
import app.feature.base.RuntimeMembersInjector;

/**
 * Builds a SettingsPresenter from auth, RalriVelService, maintenance and local data, then
 * injects the runtime provider into it.
 */
public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final Provider<TwilioAuth> authProvider;

  /**
   * Despite its name, supplies the RalriVelService passed as the second constructor argument.
   */
  private final Provider<RalriVelService> stateProvider;

  /**
   * Supplies the GetMaintenanceInteractor, despite its service-style name.
   */
  private final Provider<GetMaintenanceInteractor> serviceProvider;

  private final Provider<LocalDataProvider> configProvider;

  private final Provider<RuntimeDataProvider> injectorProvider;

  public SettingsPresenterFactory(Provider<TwilioAuth> authProvider,
      Provider<RalriVelService> stateProvider,
      Provider<GetMaintenanceInteractor> serviceProvider,
      Provider<LocalDataProvider> configProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    this.authProvider = authProvider;
    this.stateProvider = stateProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.injectorProvider = injectorProvider;
  }

  public static SettingsPresenterFactory create(Provider<TwilioAuth> authProvider,
      Provider<RalriVelService> stateProvider,
      Provider<GetMaintenanceInteractor> serviceProvider,
      Provider<LocalDataProvider> configProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    return new SettingsPresenterFactory(authProvider, stateProvider, serviceProvider, configProvider, injectorProvider);
  }

  /**
   * Passes the arguments to the constructor in the order given; unlike get, it does not call
   * RuntimeMembersInjector.
   */
  public static SettingsPresenter provideSettingsPresenter(TwilioAuth twilioAuthManager,
      RalriVelService ralriVelService,
      GetMaintenanceInteractor maintenanceInteractor, LocalDataProvider configProvider) {
    return new SettingsPresenter(twilioAuthManager, ralriVelService, maintenanceInteractor, configProvider);
  }

  @Override
  public SettingsPresenter get() {
    SettingsPresenter instance = provideSettingsPresenter(authProvider.get(), stateProvider.get(), serviceProvider.get(), configProvider.get());
    // Injection follows construction, so the presenter is complete when get returns it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}
