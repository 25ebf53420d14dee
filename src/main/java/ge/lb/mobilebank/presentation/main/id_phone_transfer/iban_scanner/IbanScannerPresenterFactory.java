/*
 * Supplies IbanScannerPresenter to Dagger in two steps. A bare presenter is built through
 * newInstance, then RuntimeMembersInjector attaches the RuntimeDataProvider held by this factory.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IbanScannerPresenterFactory implements Factory<IbanScannerPresenter> {
  private final Provider<RuntimeDataProvider> provider;

  public IbanScannerPresenterFactory(Provider<RuntimeDataProvider> provider) {
    this.provider = provider;
  }

  @Override
  public IbanScannerPresenter get() {
    IbanScannerPresenter instance = newInstance();
    // The provider is asked for a value on every get(), so each presenter receives whatever the
    // provider returns at that moment.
    RuntimeMembersInjector.injectRuntimeProvider(instance, provider.get());
    return instance;
  }

  public static IbanScannerPresenterFactory create(Provider<RuntimeDataProvider> provider) {
    return new IbanScannerPresenterFactory(provider);
  }

  public static IbanScannerPresenter newInstance() {
    return new IbanScannerPresenter();
  }
}
