/*
 * Constructs the credit-card confirmation presenter from twelve dependencies:
 * NewCreditCardConfirmUseCase, ValidationStatusUseCase, ValidationSignatureInfoUseCase,
 * ApproveValidationSignatureUseCase, TwilioApprovalUseCase, a runtime data provider, a TwilioAuth
 * client, a RalriVelService, a credentials interactor, the register request, the branch model and
 * the refinance flag. The last three match the types produced by ConfirmRegisterRequestFactory,
 * ConfirmSelectBrancheModelFactory and ConfirmFlagFactory in this package.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import com.twilio.auth.TwilioAuth;

import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.credit.NewCreditCardConfirmUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel;

public final class ConfirmPresenterFactory implements Factory<CreditCardConfirmPresenter> {
  @Override
  public CreditCardConfirmPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Arguments are forwarded positionally in declaration order, so this list must follow the
   * CreditCardConfirmPresenter constructor exactly. isRefinance is the only primitive and cannot
   * be null.
   */
  public static CreditCardConfirmPresenter newInstance(NewCreditCardConfirmUseCase cardConfirmUseCase,
      RuntimeDataProvider runtimeDataProvider, TwilioAuth twilioAuth,
      ValidationStatusUseCase validationStatusUseCase, RalriVelService ralriVelService,
      TwilioApprovalUseCase twilioApprovalUseCase,
      ValidationSignatureInfoUseCase validationSignatureInfoUseCase,
      GetUserCredentialsInteractor credentialsInteractor,
      ApproveValidationSignatureUseCase approveSignatureUseCase, NewCreditCardRegisterRequest registerRequest,
      NewCreditCardSelectBrancheModel branche, boolean isRefinance) {
    return new CreditCardConfirmPresenter(cardConfirmUseCase, runtimeDataProvider, twilioAuth, validationStatusUseCase, ralriVelService, twilioApprovalUseCase, validationSignatureInfoUseCase, credentialsInteractor, approveSignatureUseCase, registerRequest, branche, isRefinance);
  }
}
