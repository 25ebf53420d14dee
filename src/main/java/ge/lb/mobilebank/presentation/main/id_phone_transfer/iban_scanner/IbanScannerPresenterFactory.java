package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import e.b.c_2;

import h.a.a;

/**
 * Builds an IbanScannerPresenter with its no-argument constructor, then injects the runtime
 * provider afterwards, so the presenter has no runtime data until get() finishes.
 */
public final class IbanScannerPresenterFactory implements c_2<IbanScannerPresenter> {
  private final a<RuntimeDataProvider> provider;

  public IbanScannerPresenterFactory(a<RuntimeDataProvider> provider) {
    this.provider = provider;
  }

  @Override
  public IbanScannerPresenter get() {
    IbanScannerPresenter instance = newInstance();
    // Runs after construction, so the presenter's constructor cannot rely on the runtime provider
    // being set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, provider.get());
    return instance;
  }

  public static IbanScannerPresenterFactory create(a<RuntimeDataProvider> provider) {
    return new IbanScannerPresenterFactory(provider);
  }

  public static IbanScannerPresenter newInstance() {
    return new IbanScannerPresenter();
  }
}
