/*
 * Creates a ConfirmationPresenter with its no-argument constructor, then sets its runtime provider
 * from the single provider held here.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.details;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class InjectorFactory implements Factory<ConfirmationPresenter> {
  /**
   * Supplies the RuntimeDataProvider that is set on each new presenter after construction.
   */
  private final Provider<RuntimeDataProvider> routerProvider;

  public InjectorFactory(Provider<RuntimeDataProvider> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static InjectorFactory create(Provider<RuntimeDataProvider> routerProvider) {
    return new InjectorFactory(routerProvider);
  }

  /**
   * Returns a presenter without its runtime provider set; only get() adds it.
   */
  public static ConfirmationPresenter provideInjector() {
    return new ConfirmationPresenter();
  }

  @Override
  public ConfirmationPresenter get() {
    ConfirmationPresenter instance = provideInjector();
    RuntimeMembersInjector.injectRuntimeProvider(instance, routerProvider.get());
    return instance;
  }
}
