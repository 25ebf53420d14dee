/*
 * Dagger factory for CreditDetailsPresenter. On each get it resolves an IBAN and five
 * collaborators from providers: the cashback categories and details interactors, a
 * CreditByIbanFetcher, a CreateCardSessionUseCase and a GpayCardTokenFilter. It passes them
 * straight to the constructor. Unlike the cashback, deposit and loan presenter factories in this
 * document, it injects no members after construction, so newInstance and get yield equally
 * complete presenters.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details;

import dagger.internal.Factory;

import app.account.usecase.CreateCardSessionUseCase;
import app.account.usecase.GpayCardTokenFilter;
import app.cashback.interactor.CashbackCategoriesInteractor;
import app.cashback.interactor.CashbackDetailsInteractor;
import app.credit.CreditByIbanFetcher;

public final class CreditDetailsPresenterFactory implements Factory<CreditDetailsPresenter> {
  /**
   * Resolved once per get, so each presenter built receives the IBAN the provider yields at that
   * call.
   */
  private final javax.inject.Provider<String> ibanProvider;

  private final javax.inject.Provider<CashbackCategoriesInteractor> cashbackCategoriesInteractorProvider;

  private final javax.inject.Provider<CreditByIbanFetcher> creditByIbanFetcherProvider;

  private final javax.inject.Provider<CashbackDetailsInteractor> cashbackDetailsInteractorProvider;

  private final javax.inject.Provider<CreateCardSessionUseCase> createCardSessionUseCaseProvider;

  private final javax.inject.Provider<GpayCardTokenFilter> gpayCardTokenFilterProvider;

  public CreditDetailsPresenterFactory(javax.inject.Provider<String> ibanProvider,
      javax.inject.Provider<CashbackCategoriesInteractor> cashbackCategoriesInteractorProvider,
      javax.inject.Provider<CreditByIbanFetcher> creditByIbanFetcherProvider,
      javax.inject.Provider<CashbackDetailsInteractor> cashbackDetailsInteractorProvider,
      javax.inject.Provider<CreateCardSessionUseCase> createCardSessionUseCaseProvider,
      javax.inject.Provider<GpayCardTokenFilter> gpayCardTokenFilterProvider) {
    this.ibanProvider = ibanProvider;
    this.cashbackCategoriesInteractorProvider = cashbackCategoriesInteractorProvider;
    this.creditByIbanFetcherProvider = creditByIbanFetcherProvider;
    this.cashbackDetailsInteractorProvider = cashbackDetailsInteractorProvider;
    this.createCardSessionUseCaseProvider = createCardSessionUseCaseProvider;
    this.gpayCardTokenFilterProvider = gpayCardTokenFilterProvider;
  }

  @Override
  public CreditDetailsPresenter get() {
    // Providers are called in constructor-argument order. Whether each call returns a new or a
    // shared object depends on how that provider is bound, which this factory does not decide.
    return newInstance(ibanProvider.get(), cashbackCategoriesInteractorProvider.get(), creditByIbanFetcherProvider.get(), cashbackDetailsInteractorProvider.get(), createCardSessionUseCaseProvider.get(), gpayCardTokenFilterProvider.get());
  }

  /**
   * Performs no null checks of its own; the constructor receives exactly the six values the caller
   * passes.
   */
  public static CreditDetailsPresenter newInstance(String iban,
      CashbackCategoriesInteractor cashbackCategoriesInteractor,
      CreditByIbanFetcher creditByIbanFetcher,
      CashbackDetailsInteractor cashbackDetailsInteractor,
      CreateCardSessionUseCase createCardSessionUseCase,
      GpayCardTokenFilter gpayCardTokenFilter) {
    return new CreditDetailsPresenter(iban, cashbackCategoriesInteractor, creditByIbanFetcher, cashbackDetailsInteractor, createCardSessionUseCase, gpayCardTokenFilter);
  }
}
