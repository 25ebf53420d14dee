/*
 * Builds DirectDebitsPresenter instances for injection: each get() pulls a DirectDebitsUseCase
 * from its provider, constructs a new presenter with it, and only then passes the finished
 * presenter and a RuntimeDataProvider to RuntimeMembersInjector.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import app.billing.payments.DirectDebitsUseCase;
import app.feature.base.RuntimeMembersInjector;

public final class ReviewPresenterFactory implements Factory<DirectDebitsPresenter> {
  private final Provider<DirectDebitsUseCase> source;

  private final Provider<RuntimeDataProvider> injector;

  public ReviewPresenterFactory(Provider<DirectDebitsUseCase> source,
      Provider<RuntimeDataProvider> injector) {
    this.source = source;
    this.injector = injector;
  }

  public static ReviewPresenterFactory create(Provider<DirectDebitsUseCase> source,
      Provider<RuntimeDataProvider> injector) {
    return new ReviewPresenterFactory(source, injector);
  }

  /**
   * Constructs the presenter only; the RuntimeMembersInjector step that get() performs is not
   * applied to instances made here.
   */
  public static DirectDebitsPresenter provide(DirectDebitsUseCase source) {
    return new DirectDebitsPresenter(source);
  }

  @Override
  public DirectDebitsPresenter get() {
    // Construction must come first because injection takes the built instance; nothing is cached,
    // so every call returns a separate presenter.
    DirectDebitsPresenter instance = provide(source.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, injector.get());
    return instance;
  }
}
