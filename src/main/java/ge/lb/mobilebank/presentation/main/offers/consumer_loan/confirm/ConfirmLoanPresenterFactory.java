/*
 * Builds ConfirmLoanPresenter from twelve dependencies, each held as a Provider. On every get(),
 * each provider is asked for a value in a fixed order, and the results go to the presenter
 * constructor in that same order. The presenter receives the loan request, security-check,
 * loan-submission and signature-validation use cases, the TwilioAuth client, RalriVelService, user
 * credentials, and runtime and local data sources.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.loan.LbSecurityCheckUseCase;
import app.loan.SubmitConsumerLoanUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

import javax.inject.Provider;

public final class ConfirmLoanPresenterFactory implements Factory<ConfirmLoanPresenter> {
  /**
   * Each field is resolved lazily in get(). Whether two presenters share an instance depends on
   * how the matching provider is scoped, not on this factory.
   */
  private final Provider<TwilioAuth> twilioSdkProvider;

  private final Provider<RalriVelService> ralriVelServiceProvider;

  private final Provider<RuntimeDataProvider> runtimeDataProvider;

  private final Provider<LocalDataProvider> localContextProvider;

  /**
   * Any Factory<LoanRequestModel> can serve here, since Dagger's Factory extends Provider.
   * ConfirmLoanRequestFactory, which reads the request from the screen's Bundle, is one such type.
   */
  private final Provider<LoanRequestModel> loanRequestModelProvider;

  private final Provider<LbSecurityCheckUseCase> securityCheckProvider;

  private final Provider<SubmitConsumerLoanUseCase> consumerLoanProvider;

  private final Provider<TwilioApprovalUseCase> twilioApprovalUseCaseProvider;

  private final Provider<ValidationStatusUseCase> validationStatusUseCaseProvider;

  private final Provider<ValidationSignatureInfoUseCase> validationSignatureInfoUseCaseProvider;

  private final Provider<GetUserCredentialsInteractor> getUserCredentialsUseCaseProvider;

  private final Provider<ApproveValidationSignatureUseCase> approveValidationSignatureUseCaseProvider;

  public ConfirmLoanPresenterFactory(Provider<TwilioAuth> twilioSdkProvider,
      Provider<RalriVelService> ralriVelServiceProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider,
      Provider<LocalDataProvider> localContextProvider,
      Provider<LoanRequestModel> loanRequestModelProvider,
      Provider<LbSecurityCheckUseCase> securityCheckProvider,
      Provider<SubmitConsumerLoanUseCase> consumerLoanProvider,
      Provider<TwilioApprovalUseCase> twilioApprovalUseCaseProvider,
      Provider<ValidationStatusUseCase> validationStatusUseCaseProvider,
      Provider<ValidationSignatureInfoUseCase> validationSignatureInfoUseCaseProvider,
      Provider<GetUserCredentialsInteractor> getUserCredentialsUseCaseProvider,
      Provider<ApproveValidationSignatureUseCase> approveValidationSignatureUseCaseProvider) {
    this.twilioSdkProvider = twilioSdkProvider;
    this.ralriVelServiceProvider = ralriVelServiceProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.localContextProvider = localContextProvider;
    this.loanRequestModelProvider = loanRequestModelProvider;
    this.securityCheckProvider = securityCheckProvider;
    this.consumerLoanProvider = consumerLoanProvider;
    this.twilioApprovalUseCaseProvider = twilioApprovalUseCaseProvider;
    this.validationStatusUseCaseProvider = validationStatusUseCaseProvider;
    this.validationSignatureInfoUseCaseProvider = validationSignatureInfoUseCaseProvider;
    this.getUserCredentialsUseCaseProvider = getUserCredentialsUseCaseProvider;
    this.approveValidationSignatureUseCaseProvider = approveValidationSignatureUseCaseProvider;
  }

  /**
   * Every call resolves all twelve providers again and builds a new presenter. If any provider
   * throws, nothing is constructed.
   */
  @Override
  public ConfirmLoanPresenter get() {
    return create(twilioSdkProvider.get(), ralriVelServiceProvider.get(), runtimeDataProvider.get(), localContextProvider.get(), loanRequestModelProvider.get(), securityCheckProvider.get(), consumerLoanProvider.get(), twilioApprovalUseCaseProvider.get(), validationStatusUseCaseProvider.get(), validationSignatureInfoUseCaseProvider.get(), getUserCredentialsUseCaseProvider.get(), approveValidationSignatureUseCaseProvider.get());
  }

  /**
   * The argument order must match ConfirmLoanPresenter's constructor. All twelve parameter types
   * are distinct, so a swapped pair does not compile. The static form lets a component build the
   * presenter from values it has already resolved.
   */
  public static ConfirmLoanPresenter create(TwilioAuth twilioSdk,
      RalriVelService ralriVelService, RuntimeDataProvider runtimeDataProvider,
      LocalDataProvider localContext, LoanRequestModel loanRequestModel,
      LbSecurityCheckUseCase securityCheck, SubmitConsumerLoanUseCase consumerLoan,
      TwilioApprovalUseCase twilioApprovalUseCase,
      ValidationStatusUseCase validationStatusUseCase,
      ValidationSignatureInfoUseCase validationSignatureInfoUseCase,
      GetUserCredentialsInteractor getUserCredentialsUseCase,
      ApproveValidationSignatureUseCase approveValidationSignatureUseCase) {
    return new ConfirmLoanPresenter(twilioSdk, ralriVelService, runtimeDataProvider, localContext, loanRequestModel, securityCheck, consumerLoan, twilioApprovalUseCase, validationStatusUseCase, validationSignatureInfoUseCase, getUserCredentialsUseCase, approveValidationSignatureUseCase);
  }
}
