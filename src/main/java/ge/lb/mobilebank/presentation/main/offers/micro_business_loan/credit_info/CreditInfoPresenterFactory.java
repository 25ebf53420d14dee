/*
 * Builds a CreditInfoPresenter from an agreement use case, a loan check use case and a
 * LoanRequestConfigModel, pulling all three from their providers in that order on each get call. A
 * new presenter is constructed every time. The config model is of the same type that
 * CreditInfoRequestConfigFactory reads out of a Bundle.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info;

import app.loan.CiAgreementUseCase;

import app.loan.MicroBusinessLoanCheckUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

import javax.inject.Provider;

public final class CreditInfoPresenterFactory implements Factory<CreditInfoPresenter> {
  private final Provider<CiAgreementUseCase> htmlInteractorProvider;

  private final Provider<MicroBusinessLoanCheckUseCase> checkInteractorProvider;

  private final Provider<LoanRequestConfigModel> requestConfigProvider;

  public CreditInfoPresenterFactory(Provider<CiAgreementUseCase> htmlInteractorProvider,
      Provider<MicroBusinessLoanCheckUseCase> checkInteractorProvider,
      Provider<LoanRequestConfigModel> requestConfigProvider) {
    this.htmlInteractorProvider = htmlInteractorProvider;
    this.checkInteractorProvider = checkInteractorProvider;
    this.requestConfigProvider = requestConfigProvider;
  }

  @Override
  public CreditInfoPresenter get() {
    return create(
        htmlInteractorProvider.get(),
        checkInteractorProvider.get(),
        requestConfigProvider.get());
  }

  public static CreditInfoPresenter create(CiAgreementUseCase htmlInteractor,
      MicroBusinessLoanCheckUseCase checkInteractor, LoanRequestConfigModel requestConfig) {
    // Argument order follows the presenter constructor: agreement use case, then check use case,
    // then config. None of them is null-checked here.
    return new CreditInfoPresenter(htmlInteractor, checkInteractor, requestConfig);
  }
}
