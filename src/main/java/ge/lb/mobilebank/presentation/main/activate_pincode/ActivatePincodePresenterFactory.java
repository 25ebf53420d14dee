/*
 * Builds an ActivatePincodePresenter for Dagger. get() constructs it from a LocalDataProvider
 * through newInstance, then injects a RuntimeDataProvider into the finished instance through
 * RuntimeMembersInjector. The providers are stored at creation and resolved only inside get(), and
 * each call builds a new presenter.
 */
package ge.lb.mobilebank.presentation.main.activate_pincode;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivatePincodePresenterFactory implements Factory<ActivatePincodePresenter> {
  private final Provider<LocalDataProvider> appService;

  private final Provider<RuntimeDataProvider> pinHelper;

  public ActivatePincodePresenterFactory(Provider<LocalDataProvider> appService,
      Provider<RuntimeDataProvider> pinHelper) {
    this.appService = appService;
    this.pinHelper = pinHelper;
  }

  public static ActivatePincodePresenterFactory create(Provider<LocalDataProvider> appService,
      Provider<RuntimeDataProvider> pinHelper) {
    return new ActivatePincodePresenterFactory(appService, pinHelper);
  }

  public static ActivatePincodePresenter newInstance(LocalDataProvider appService) {
    return new ActivatePincodePresenter(appService);
  }

  @Override
  public ActivatePincodePresenter get() {
    ActivatePincodePresenter instance = newInstance(appService.get());
    // This must come after construction, since the presenter receives its RuntimeDataProvider only
    // here and not through its constructor.
    RuntimeMembersInjector.injectRuntimeProvider(instance, pinHelper.get());
    return instance;
  }
}
