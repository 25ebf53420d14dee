/*
 * Builds a PiggyBankDepositDetailsPresenter from an injected deposit id, an
 * AccumulationServiceUseCase, a GetDepositById and a GetAllAccountsUseCase, then injects its
 * RuntimeDataProvider member. The static create and provide methods let callers build the factory
 * or the bare presenter directly, while get() pulls each dependency from its Provider, constructs
 * the presenter and only then sets the runtime provider.
 */
package ge.lb.mobilebank.presentation.main.payments.bundles;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAllAccountsUseCase;
import app.deposit.usecases.AccumulationServiceUseCase;
import app.deposit.usecases.GetDepositById;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentServiceFactory implements Factory<PiggyBankDepositDetailsPresenter> {
  private final Provider<Long> idProvider;

  private final Provider<AccumulationServiceUseCase> requestProvider;

  private final Provider<GetDepositById> statusProvider;

  private final Provider<GetAllAccountsUseCase> userProvider;

  private final Provider<RuntimeDataProvider> injector;

  public PaymentServiceFactory(Provider<Long> idProvider,
      Provider<AccumulationServiceUseCase> requestProvider,
      Provider<GetDepositById> statusProvider,
      Provider<GetAllAccountsUseCase> userProvider,
      Provider<RuntimeDataProvider> injector) {
    this.idProvider = idProvider;
    this.requestProvider = requestProvider;
    this.statusProvider = statusProvider;
    this.userProvider = userProvider;
    this.injector = injector;
  }

  public static PaymentServiceFactory create(Provider<Long> idProvider,
      Provider<AccumulationServiceUseCase> requestProvider,
      Provider<GetDepositById> statusProvider,
      Provider<GetAllAccountsUseCase> userProvider,
      Provider<RuntimeDataProvider> injector) {
    return new PaymentServiceFactory(idProvider, requestProvider, statusProvider, userProvider, injector);
  }

  /**
   * Runs the constructor alone, with arguments in the order id, accumulation use case, deposit
   * lookup, accounts use case; a presenter made here does not get the runtime provider that get()
   * injects.
   */
  public static PiggyBankDepositDetailsPresenter provide(long id,
      AccumulationServiceUseCase request, GetDepositById status, GetAllAccountsUseCase user) {
    return new PiggyBankDepositDetailsPresenter(id, request, status, user);
  }

  @Override
  public PiggyBankDepositDetailsPresenter get() {
    // Java evaluates these arguments left to right, so the Providers are called in the order id,
    // accumulation use case, deposit lookup, accounts use case; a null Long id throws a
    // NullPointerException on unboxing.
    PiggyBankDepositDetailsPresenter instance = provide(idProvider.get(), requestProvider.get(), statusProvider.get(), userProvider.get());
    // Injection comes after construction and before the return, so the presenter leaves get() with
    // its runtime provider set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injector.get());
    return instance;
  }
}
