/*
 * Creates an InvestmentStatementsPresenter from an injected id and an InvestmentStatementsUseCase,
 * then injects its RuntimeDataProvider member, so get() pairs constructor injection with member
 * injection in that order.
 */
package ge.lb.mobilebank.presentation.main.accounts.states;

import app.runtime.RuntimeDataProvider;
import app.investment.InvestmentStatementsUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStateServiceFactory implements Factory<InvestmentStatementsPresenter> {
  private final Provider<Long> idProvider;

  private final Provider<InvestmentStatementsUseCase> requestProvider;

  private final Provider<RuntimeDataProvider> injector;

  public AccountStateServiceFactory(Provider<Long> idProvider,
      Provider<InvestmentStatementsUseCase> requestProvider,
      Provider<RuntimeDataProvider> injector) {
    this.idProvider = idProvider;
    this.requestProvider = requestProvider;
    this.injector = injector;
  }

  public static AccountStateServiceFactory create(Provider<Long> idProvider,
      Provider<InvestmentStatementsUseCase> requestProvider,
      Provider<RuntimeDataProvider> injector) {
    return new AccountStateServiceFactory(idProvider, requestProvider, injector);
  }

  /**
   * Runs the constructor alone; a presenter obtained this way does not get the runtime provider
   * that get() sets afterwards.
   */
  public static InvestmentStatementsPresenter provide(long id,
      InvestmentStatementsUseCase request) {
    return new InvestmentStatementsPresenter(id, request);
  }

  @Override
  public InvestmentStatementsPresenter get() {
    // Java evaluates the arguments left to right, so the id Provider is called before the use case
    // Provider; unboxing the Long throws a NullPointerException if the id is null.
    InvestmentStatementsPresenter instance = provide(idProvider.get(), requestProvider.get());
    // Injection happens after construction and before the return, so the presenter leaves get()
    // with its runtime provider already set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injector.get());
    return instance;
  }
}
