/*
 * Builds IbanChooserPresenter instances for Dagger. Each get() call makes a new presenter with the
 * no-argument constructor, then gives it the RuntimeDataProvider taken from the provider passed at
 * construction.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IbanChooserPresenterFactory implements Factory<IbanChooserPresenter> {
  private final Provider<RuntimeDataProvider> provider;

  public IbanChooserPresenterFactory(Provider<RuntimeDataProvider> provider) {
    this.provider = provider;
  }

  @Override
  public IbanChooserPresenter get() {
    IbanChooserPresenter instance = newInstance();
    // The runtime provider is set only after construction, so it is not available while the
    // presenter's constructor runs.
    RuntimeMembersInjector.injectRuntimeProvider(instance, provider.get());
    return instance;
  }

  public static IbanChooserPresenterFactory create(Provider<RuntimeDataProvider> provider) {
    return new IbanChooserPresenterFactory(provider);
  }

  public static IbanChooserPresenter newInstance() {
    return new IbanChooserPresenter();
  }
}
