/*
 * Builds an InvestmentDetailsPresenter from an injected investment id and GetInvestmentUseCase,
 * then sets its RuntimeDataProvider member before returning it, so get() runs construction and
 * member injection in that order.
 */
package ge.lb.mobilebank.presentation.main.accounts.bundles;

import app.runtime.RuntimeDataProvider;
import app.investment.GetInvestmentUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountServiceFactory implements Factory<InvestmentDetailsPresenter> {
  private final Provider<Long> idProvider;

  private final Provider<GetInvestmentUseCase> requestProvider;

  private final Provider<RuntimeDataProvider> injector;

  public AccountServiceFactory(Provider<Long> idProvider,
      Provider<GetInvestmentUseCase> requestProvider,
      Provider<RuntimeDataProvider> injector) {
    this.idProvider = idProvider;
    this.requestProvider = requestProvider;
    this.injector = injector;
  }

  public static AccountServiceFactory create(Provider<Long> idProvider,
      Provider<GetInvestmentUseCase> requestProvider,
      Provider<RuntimeDataProvider> injector) {
    return new AccountServiceFactory(idProvider, requestProvider, injector);
  }

  /**
   * Only calls the constructor, so a presenter made here lacks the runtime provider that get()
   * adds afterwards.
   */
  public static InvestmentDetailsPresenter provide(long id, GetInvestmentUseCase request) {
    return new InvestmentDetailsPresenter(id, request);
  }

  @Override
  public InvestmentDetailsPresenter get() {
    // The Long from idProvider is unboxed to long here, so a null id would throw a
    // NullPointerException before any presenter exists.
    InvestmentDetailsPresenter instance = provide(idProvider.get(), requestProvider.get());
    // The presenter is returned only after this injection, so callers of get() never receive one
    // without its runtime provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injector.get());
    return instance;
  }
}
