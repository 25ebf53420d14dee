package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import e.b.c_2;

import h.a.a;

/**
 * Builds an IbanChooserPresenter with its no-argument constructor, then fills in the runtime
 * provider afterwards, so the presenter has no runtime data until get() finishes.
 */
public final class IbanChooserPresenterFactory implements c_2<IbanChooserPresenter> {
  private final a<RuntimeDataProvider> provider;

  public IbanChooserPresenterFactory(a<RuntimeDataProvider> provider) {
    this.provider = provider;
  }

  @Override
  public IbanChooserPresenter get() {
    IbanChooserPresenter instance = newInstance();
    // Runs after construction, so the presenter's constructor cannot rely on the runtime provider
    // being set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, provider.get());
    return instance;
  }

  public static IbanChooserPresenterFactory create(a<RuntimeDataProvider> provider) {
    return new IbanChooserPresenterFactory(provider);
  }

  public static IbanChooserPresenter newInstance() {
    return new IbanChooserPresenter();
  }
}
