/*
 * Builds ContactPersonPresenter from a loan request, a liabilities use case and runtime data. All
 * three come from providers that are resolved on each get().
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.loan.LoanRequestLiabilitiesUseCase;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

import javax.inject.Provider;

/**
 * The class name ends in StateFactory, but the type it produces is ContactPersonPresenter.
 */
public final class ContactPersonStateFactory implements Factory<ContactPersonPresenter> {
  private final Provider<LoanRequestModel> loanRequestProvider;

  private final Provider<LoanRequestLiabilitiesUseCase> liabilitiesUseCaseProvider;

  private final Provider<RuntimeDataProvider> runtimeContextProvider;

  public ContactPersonStateFactory(Provider<LoanRequestModel> loanRequestProvider,
      Provider<LoanRequestLiabilitiesUseCase> liabilitiesUseCaseProvider,
      Provider<RuntimeDataProvider> runtimeContextProvider) {
    this.loanRequestProvider = loanRequestProvider;
    this.liabilitiesUseCaseProvider = liabilitiesUseCaseProvider;
    this.runtimeContextProvider = runtimeContextProvider;
  }

  @Override
  public ContactPersonPresenter get() {
    // The providers are resolved in declaration order, and a new presenter is built on every call.
    // An exception from any provider means no presenter is created.
    return create(loanRequestProvider.get(), liabilitiesUseCaseProvider.get(), runtimeContextProvider.get());
  }

  /**
   * The argument order follows the presenter constructor. The three parameter types are distinct,
   * so a mix-up fails to compile.
   */
  public static ContactPersonPresenter create(LoanRequestModel loanRequest,
      LoanRequestLiabilitiesUseCase liabilitiesUseCase, RuntimeDataProvider runtimeContext) {
    return new ContactPersonPresenter(loanRequest, liabilitiesUseCase, runtimeContext);
  }
}
