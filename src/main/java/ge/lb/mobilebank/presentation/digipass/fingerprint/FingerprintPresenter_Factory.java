/*
 * Builds a FingerprintPresenter from local data, two Strings and the navigation callbacks, then
 * sets its runtime provider through RuntimeMembersInjector. Each get reads all five providers and
 * constructs a fresh presenter. The static newInstance allows building one without any providers.
 */
package ge.lb.mobilebank.presentation.digipass.fingerprint;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks;

public final class FingerprintPresenter_Factory implements Factory<FingerprintPresenter> {
  private final Provider<LocalDataProvider> repositoryProvider;

  /**
   * titleProvider and keyProvider are both String providers, so only their position in the
   * constructor tells them apart. Swapping them compiles but passes each value into the other's
   * parameter.
   */
  private final Provider<String> titleProvider;

  private final Provider<String> keyProvider;

  private final Provider<RalriVelPresenterCallbacks> moduleProvider;

  private final Provider<RuntimeDataProvider> viewProvider;

  public FingerprintPresenter_Factory(Provider<LocalDataProvider> repositoryProvider,
      Provider<String> titleProvider, Provider<String> keyProvider,
      Provider<RalriVelPresenterCallbacks> moduleProvider,
      Provider<RuntimeDataProvider> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.titleProvider = titleProvider;
    this.keyProvider = keyProvider;
    this.moduleProvider = moduleProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FingerprintPresenter get() {
    FingerprintPresenter instance = newInstance(repositoryProvider.get(), titleProvider.get(), keyProvider.get(), moduleProvider.get());
    // This runs after construction, so the presenter's constructor does not yet see a runtime
    // provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, viewProvider.get());
    return instance;
  }

  public static FingerprintPresenter_Factory create(Provider<LocalDataProvider> repositoryProvider,
      Provider<String> titleProvider, Provider<String> keyProvider,
      Provider<RalriVelPresenterCallbacks> moduleProvider,
      Provider<RuntimeDataProvider> viewProvider) {
    return new FingerprintPresenter_Factory(repositoryProvider, titleProvider, keyProvider, moduleProvider, viewProvider);
  }

  /**
   * The navigator parameter receives the RalriVelPresenterCallbacks instance that moduleProvider
   * supplies.
   */
  public static FingerprintPresenter newInstance(LocalDataProvider repository, String title,
      String key, RalriVelPresenterCallbacks navigator) {
    return new FingerprintPresenter(repository, title, key, navigator);
  }
}
