/*
 * Dagger factory for LoanHistoryPresenter. Each get resolves the loan id and the loan-history and
 * loan-by-id use cases, builds the presenter with them, and then injects a RuntimeDataProvider as
 * a member. The two steps must run in that order because injection targets the finished instance.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.loan.LoanByIdUseCase;
import app.loan.LoanHistoryUseCase;
import app.feature.base.RuntimeMembersInjector;

public final class LoanHistoryPresenterFactory implements Factory<LoanHistoryPresenter> {
  /**
   * The loan id is a String here, unlike the long deposit id used elsewhere in this document.
   */
  private final javax.inject.Provider<String> loanIdProvider;

  private final javax.inject.Provider<LoanHistoryUseCase> loanHistoryUseCaseProvider;

  private final javax.inject.Provider<LoanByIdUseCase> loanByIdUseCaseProvider;

  private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;

  public LoanHistoryPresenterFactory(javax.inject.Provider<String> loanIdProvider,
      javax.inject.Provider<LoanHistoryUseCase> loanHistoryUseCaseProvider,
      javax.inject.Provider<LoanByIdUseCase> loanByIdUseCaseProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    this.loanIdProvider = loanIdProvider;
    this.loanHistoryUseCaseProvider = loanHistoryUseCaseProvider;
    this.loanByIdUseCaseProvider = loanByIdUseCaseProvider;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  @Override
  public LoanHistoryPresenter get() {
    // The use cases are passed history first, then by-id, matching newInstance's parameter order;
    // each provider is called once per get.
    LoanHistoryPresenter instance = newInstance(loanIdProvider.get(), loanHistoryUseCaseProvider.get(), loanByIdUseCaseProvider.get());
    // Sets the runtime provider on the new presenter; a presenter obtained through newInstance
    // alone does not get this step.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    return instance;
  }

  /**
   * Stores the four providers without calling any, so building the factory does no work on its
   * dependencies.
   */
  public static LoanHistoryPresenterFactory create(
      javax.inject.Provider<String> loanIdProvider,
      javax.inject.Provider<LoanHistoryUseCase> loanHistoryUseCaseProvider,
      javax.inject.Provider<LoanByIdUseCase> loanByIdUseCaseProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
    return new LoanHistoryPresenterFactory(loanIdProvider, loanHistoryUseCaseProvider, loanByIdUseCaseProvider, runtimeDataProvider);
  }

  public static LoanHistoryPresenter newInstance(String loanId,
      LoanHistoryUseCase loanHistoryUseCase, LoanByIdUseCase loanByIdUseCase) {
    return new LoanHistoryPresenter(loanId, loanHistoryUseCase, loanByIdUseCase);
  }
}
