/*
 * Builds CreateConsumerLoanPresenter from a loan request, a loan operation id and the loan request
 * rules. Each get() resolves the three providers and constructs a new presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.create;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

import javax.inject.Provider;

public final class CreateConsumerLoanStateFactory implements Factory<CreateConsumerLoanPresenter> {
  private final Provider<LoanRequestModel> loanRequestProvider;

  /**
   * This is a Provider<Long>, and CreateConsumerLoanIdFactory is a Factory<Long>, so it can serve
   * as this provider. No null check happens along that path.
   */
  private final Provider<Long> loanOperationIdProvider;

  private final Provider<LoanRequestConfigModel> loanRequestRulesProvider;

  public CreateConsumerLoanStateFactory(Provider<LoanRequestModel> loanRequestProvider,
      Provider<Long> loanOperationIdProvider,
      Provider<LoanRequestConfigModel> loanRequestRulesProvider) {
    this.loanRequestProvider = loanRequestProvider;
    this.loanOperationIdProvider = loanOperationIdProvider;
    this.loanRequestRulesProvider = loanRequestRulesProvider;
  }

  @Override
  public CreateConsumerLoanPresenter get() {
    // Providers are resolved in field order, and an exception from any of them aborts
    // construction.
    return create(loanRequestProvider.get(), loanOperationIdProvider.get(), loanRequestRulesProvider.get());
  }

  /**
   * The argument order must match the presenter constructor. The three parameter types are
   * distinct, so a swap fails to compile.
   */
  public static CreateConsumerLoanPresenter create(LoanRequestModel loanRequest,
      Long loanOperationId, LoanRequestConfigModel loanRequestRules) {
    return new CreateConsumerLoanPresenter(loanRequest, loanOperationId, loanRequestRules);
  }
}
