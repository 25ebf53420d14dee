/*
 * Builds a TransactionFilterPresenter from a stored-accounts use case, runtime data and a filter
 * model. It then hands a second RuntimeDataProvider to the finished presenter through
 * RuntimeMembersInjector. Every get() resolves all four providers again and calls new, so each
 * call yields a separate presenter.
 */
package ge.lb.mobilebank.presentation.main.transaction_history.transactions_filter;

import app.runtime.RuntimeDataProvider;

import app.account.usecase.GetStoredAccountsUseCase;

import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transaction.TransactionFilterModel;

import javax.inject.Provider;

public final class TransactionsFilterPresenterFactory implements Factory<TransactionFilterPresenter> {
  private final Provider<GetStoredAccountsUseCase> storedAccountsUseCaseProvider;

  private final Provider<RuntimeDataProvider> runtimeDataProvider;

  private final Provider<TransactionFilterModel> filterModelProvider;

  /**
   * This is kept apart from runtimeDataProvider because it feeds only the injection after
   * construction, while the other goes into the constructor. The code does not require the two to
   * return the same object.
   */
  private final Provider<RuntimeDataProvider> memberRuntimeDataProvider;

  public TransactionsFilterPresenterFactory(Provider<GetStoredAccountsUseCase> storedAccountsUseCaseProvider,
                                            Provider<RuntimeDataProvider> runtimeDataProvider,
                                            Provider<TransactionFilterModel> filterModelProvider,
                                            Provider<RuntimeDataProvider> memberRuntimeDataProvider) {
    this.storedAccountsUseCaseProvider = storedAccountsUseCaseProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.filterModelProvider = filterModelProvider;
    this.memberRuntimeDataProvider = memberRuntimeDataProvider;
  }

  @Override
  public TransactionFilterPresenter get() {
    // Java evaluates these get() calls left to right: the use case first, then runtime data, then
    // the filter model. If one of them throws, the later ones are not asked and no presenter is
    // created.
    TransactionFilterPresenter instance = provideFilterPresenter(storedAccountsUseCaseProvider.get(),
        runtimeDataProvider.get(), filterModelProvider.get());
    // This runs only after the constructor has returned, so code inside the
    // TransactionFilterPresenter constructor cannot rely on what this call sets.
    RuntimeMembersInjector.injectRuntimeProvider(instance, memberRuntimeDataProvider.get());
    return instance;
  }

  public static TransactionsFilterPresenterFactory create(
      Provider<GetStoredAccountsUseCase> storedAccountsUseCaseProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider,
      Provider<TransactionFilterModel> filterModelProvider,
      Provider<RuntimeDataProvider> memberRuntimeDataProvider) {
    return new TransactionsFilterPresenterFactory(storedAccountsUseCaseProvider, runtimeDataProvider,
        filterModelProvider, memberRuntimeDataProvider);
  }

  public static TransactionFilterPresenter provideFilterPresenter(GetStoredAccountsUseCase storedAccountsUseCase,
                                                                  RuntimeDataProvider runtimeData,
                                                                  TransactionFilterModel filterModel) {
    return new TransactionFilterPresenter(storedAccountsUseCase, runtimeData, filterModel);
  }
}
