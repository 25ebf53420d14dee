/*
 * Builds an ActivateFingerprintPresenter for Dagger in two steps. get() pulls a LocalDataProvider,
 * a GetSessionInteractor and an InitializeBiometricEasyLoginInteractor from their providers and
 * passes them to the constructor through newInstance. It then hands a RuntimeDataProvider to
 * RuntimeMembersInjector for the finished instance. create and the constructor only store the four
 * providers, so nothing is resolved until get() runs, and each call returns a new presenter.
 */
package ge.lb.mobilebank.presentation.main.activate_fingerprint;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.GetSessionInteractor;
import app.user.interactor.InitializeBiometricEasyLoginInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateFingerprintPresenterFactory implements Factory<ActivateFingerprintPresenter> {
  /**
   * Supplies the LocalDataProvider that becomes the presenter's first constructor argument.
   */
  private final Provider<LocalDataProvider> appService;

  private final Provider<GetSessionInteractor> settingsProvider;

  private final Provider<InitializeBiometricEasyLoginInteractor> accountProvider;

  /**
   * Supplies the RuntimeDataProvider, which is not a constructor argument; get() sets it on the
   * instance after construction.
   */
  private final Provider<RuntimeDataProvider> fingerprintHelper;

  public ActivateFingerprintPresenterFactory(Provider<LocalDataProvider> appService,
      Provider<GetSessionInteractor> settingsProvider,
      Provider<InitializeBiometricEasyLoginInteractor> accountProvider,
      Provider<RuntimeDataProvider> fingerprintHelper) {
    this.appService = appService;
    this.settingsProvider = settingsProvider;
    this.accountProvider = accountProvider;
    this.fingerprintHelper = fingerprintHelper;
  }

  public static ActivateFingerprintPresenterFactory create(
      Provider<LocalDataProvider> appService,
      Provider<GetSessionInteractor> settingsProvider,
      Provider<InitializeBiometricEasyLoginInteractor> accountProvider,
      Provider<RuntimeDataProvider> fingerprintHelper) {
    return new ActivateFingerprintPresenterFactory(appService, settingsProvider, accountProvider, fingerprintHelper);
  }

  public static ActivateFingerprintPresenter newInstance(LocalDataProvider appService,
      GetSessionInteractor settingsProvider, InitializeBiometricEasyLoginInteractor accountProvider) {
    return new ActivateFingerprintPresenter(appService, settingsProvider, accountProvider);
  }

  @Override
  public ActivateFingerprintPresenter get() {
    ActivateFingerprintPresenter instance = newInstance(appService.get(), settingsProvider.get(), accountProvider.get());
    // This step has to follow newInstance, because the runtime provider goes into an existing
    // presenter and cannot be used by its constructor.
    RuntimeMembersInjector.injectRuntimeProvider(instance, fingerprintHelper.get());
    return instance;
  }
}
