/*
 * Builds SendRemittanceConfirmPresenter in one static create call from three Strings, the send
 * model, the account, and a set of use cases, an auth object and data providers. The abstract
 * class holds no state and declares nothing but this method.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.remittance.usecase.ConfirmSendRemittance;
import app.remittance.usecase.SendTwoFactorCode;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel;

public abstract class ConfirmPresenterFactory implements Factory<SendRemittanceConfirmPresenter> {
  public static SendRemittanceConfirmPresenter create(String paymentId, String twoFactorType, String sendCodeValidationId, SendTwoFactorCode sendModelIntInteractor, ConfirmSendRemittance confirmSendRemittanceModel, TwilioApprovalUseCase twilioApprovalUseCase, ValidationStatusUseCase validationStatusUseCase, SendRemittanceModel sendRemittanceModel, AccountModel account, TwilioAuth twilioAuth, RuntimeDataProvider runtimeDataProvider, LocalDataProvider localDataProvider, RalriVelService ralriVelService, ValidationSignatureInfoUseCase validationSignatureInfoUseCase, GetUserCredentialsInteractor getUserCredentialsInteractor, ApproveValidationSignatureUseCase approveValidationSignatureUseCase) {
    // All sixteen arguments are passed positionally in the same order as the parameter list.
    // paymentId, twoFactorType and sendCodeValidationId share the String type, so swapping any two
    // still compiles but hands the presenter mismatched values. No argument is checked for null
    // here.
    return new SendRemittanceConfirmPresenter(paymentId, twoFactorType, sendCodeValidationId, sendModelIntInteractor, confirmSendRemittanceModel, twilioApprovalUseCase, validationStatusUseCase, sendRemittanceModel, account, twilioAuth, runtimeDataProvider, localDataProvider, ralriVelService, validationSignatureInfoUseCase, getUserCredentialsInteractor, approveValidationSignatureUseCase);
  }
}
