/*
 * Builds a RevenueServiceSMSPresenter from five providers: an operation id, a phone number string,
 * the loan config model, an OTP check use case and an OTP resend use case. get pulls a fresh value
 * from each provider every time, so each call builds a new presenter. newInstance takes ready
 * values for callers that already hold them.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms;

import dagger.internal.Factory;

import app.loan.LoanOtpCheckUseCase;
import app.loan.LoanRequestResendOtpUseCase;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

import javax.inject.Provider;

public final class RsSmsRequestFactory implements Factory<RevenueServiceSMSPresenter> {
  private final Provider<Long> operationId;

  private final Provider<String> phoneNumber;

  private final Provider<LoanRequestConfigModel> configModel;

  private final Provider<LoanOtpCheckUseCase> interactor;

  private final Provider<LoanRequestResendOtpUseCase> resendOtpInteractor;

  public RsSmsRequestFactory(Provider<Long> operationId, Provider<String> phoneNumber,
      Provider<LoanRequestConfigModel> configModel, Provider<LoanOtpCheckUseCase> interactor,
      Provider<LoanRequestResendOtpUseCase> resendOtpInteractor) {
    this.operationId = operationId;
    this.phoneNumber = phoneNumber;
    this.configModel = configModel;
    this.interactor = interactor;
    this.resendOtpInteractor = resendOtpInteractor;
  }

  @Override
  public RevenueServiceSMSPresenter get() {
    // Providers are called left to right, and if one throws, the later ones are not called. The
    // Long from operationId is unboxed to long, so a null there throws NullPointerException.
    return newInstance(operationId.get(), phoneNumber.get(), configModel.get(), interactor.get(), resendOtpInteractor.get());
  }

  public static RevenueServiceSMSPresenter newInstance(long operationId, String phoneNumber,
      LoanRequestConfigModel configModel, LoanOtpCheckUseCase interactor,
      LoanRequestResendOtpUseCase resendOtpInteractor) {
    return new RevenueServiceSMSPresenter(operationId, phoneNumber, configModel, interactor, resendOtpInteractor);
  }
}
