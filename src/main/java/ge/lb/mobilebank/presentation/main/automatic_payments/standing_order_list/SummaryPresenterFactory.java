/*
 * Builds StandingOrdersPresenter instances: each get() takes a StandingOrdersUseCase from its
 * provider, constructs a new presenter, and afterwards passes it and the RuntimeDataProvider to
 * RuntimeMembersInjector.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import transfer.usecase.StandingOrdersUseCase;
import app.feature.base.RuntimeMembersInjector;

public final class SummaryPresenterFactory implements Factory<StandingOrdersPresenter> {
  private final Provider<StandingOrdersUseCase> source;

  private final Provider<RuntimeDataProvider> injector;

  public SummaryPresenterFactory(Provider<StandingOrdersUseCase> source,
      Provider<RuntimeDataProvider> injector) {
    this.source = source;
    this.injector = injector;
  }

  public static SummaryPresenterFactory create(Provider<StandingOrdersUseCase> source,
      Provider<RuntimeDataProvider> injector) {
    return new SummaryPresenterFactory(source, injector);
  }

  /**
   * Builds the presenter only; the runtime provider injection that get() performs is not applied
   * to instances made here.
   */
  public static StandingOrdersPresenter provide(StandingOrdersUseCase source) {
    return new StandingOrdersPresenter(source);
  }

  @Override
  public StandingOrdersPresenter get() {
    StandingOrdersPresenter instance = provide(source.get());
    // Must follow construction because it takes the new instance; nothing is cached, so each call
    // yields a separate presenter.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injector.get());
    return instance;
  }
}
