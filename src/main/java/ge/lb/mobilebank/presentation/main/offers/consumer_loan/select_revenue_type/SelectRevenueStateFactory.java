/*
 * Builds a SelectRevenueTypePresenter from a LoanRequestModel and a startedFromCreate boolean. It
 * pulls both from their providers on every get, so each call yields a new presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

import javax.inject.Provider;

public final class SelectRevenueStateFactory implements Factory<SelectRevenueTypePresenter> {
  private final Provider<LoanRequestModel> loanRequestProvider;

  private final Provider<Boolean> startedProvider;

  public SelectRevenueStateFactory(Provider<LoanRequestModel> loanRequestProvider,
      Provider<Boolean> startedProvider) {
    this.loanRequestProvider = loanRequestProvider;
    this.startedProvider = startedProvider;
  }

  @Override
  public SelectRevenueTypePresenter get() {
    // The loan request provider is called before the flag provider. The Boolean is unboxed for
    // newInstance, so a null flag throws NullPointerException.
    return newInstance(loanRequestProvider.get(), startedProvider.get());
  }

  public static SelectRevenueTypePresenter newInstance(LoanRequestModel loanRequest,
      boolean startedFromCreate) {
    return new SelectRevenueTypePresenter(loanRequest, startedFromCreate);
  }
}
