/*
 * Builds LoanProlongationPresenter from an UpdateLoanSkippingUseCase, then injects a
 * RuntimeDataProvider into it. get does both steps and returns a new presenter on each call.
 */
package ge.lb.mobilebank.presentation.loan_prolongation;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import app.loan.UpdateLoanSkippingUseCase;
import app.feature.base.RuntimeMembersInjector;

public final class LoanProlongationPresenterFactory implements Factory<LoanProlongationPresenter> {
  /**
   * Despite its name, yields the UpdateLoanSkippingUseCase, the presenter's only constructor
   * argument.
   */
  private final Provider<UpdateLoanSkippingUseCase> stateProvider;

  private final Provider<RuntimeDataProvider> injectorProvider;

  public LoanProlongationPresenterFactory(Provider<UpdateLoanSkippingUseCase> stateProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    this.stateProvider = stateProvider;
    this.injectorProvider = injectorProvider;
  }

  public static LoanProlongationPresenterFactory create(
      Provider<UpdateLoanSkippingUseCase> stateProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    return new LoanProlongationPresenterFactory(stateProvider, injectorProvider);
  }

  /**
   * Only constructs; a caller using this method directly gets a presenter without its runtime
   * provider set.
   */
  public static LoanProlongationPresenter provideLoanProlongationPresenter(
      UpdateLoanSkippingUseCase updateLoanSkippingUseCase) {
    return new LoanProlongationPresenter(updateLoanSkippingUseCase);
  }

  @Override
  public LoanProlongationPresenter get() {
    LoanProlongationPresenter instance = provideLoanProlongationPresenter(stateProvider.get());
    // Runs after construction, so the runtime provider is in place before the instance is
    // returned.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}
