package ge.lb.mobilebank.presentation.loan_prolongation;

import e.b.c_2;

import h.a.a;

import app.runtime.RuntimeDataProvider;
import app.loan.UpdateLoanSkippingUseCase;
import app.feature.base.RuntimeMembersInjector;

/**
 * Builds LoanProlongationPresenter from the skipping use case, then sets its runtime provider by
 * member injection.
 */
public final class LoanProlongationPresenterFactory implements c_2<LoanProlongationPresenter> {
  private final a<UpdateLoanSkippingUseCase> stateProvider;

  private final a<RuntimeDataProvider> injectorProvider;

  public LoanProlongationPresenterFactory(a<UpdateLoanSkippingUseCase> stateProvider,
      a<RuntimeDataProvider> injectorProvider) {
    this.stateProvider = stateProvider;
    this.injectorProvider = injectorProvider;
  }

  public static LoanProlongationPresenterFactory create(
      a<UpdateLoanSkippingUseCase> stateProvider,
      a<RuntimeDataProvider> injectorProvider) {
    return new LoanProlongationPresenterFactory(stateProvider, injectorProvider);
  }

  public static LoanProlongationPresenter provideLoanProlongationPresenter(
      UpdateLoanSkippingUseCase updateLoanSkippingUseCase) {
    return new LoanProlongationPresenter(updateLoanSkippingUseCase);
  }

  @Override
  public LoanProlongationPresenter get() {
    // A new presenter is made on every get(); nothing is cached here.
    LoanProlongationPresenter instance = provideLoanProlongationPresenter(stateProvider.get());
    // The runtime provider is injected only after the constructor has returned.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}
