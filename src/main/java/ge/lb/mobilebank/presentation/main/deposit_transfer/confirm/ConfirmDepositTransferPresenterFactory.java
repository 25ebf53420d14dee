/*
 * Builds DepositTopUpConfirmPresenter objects through the static create method. It passes the
 * thirteen collaborators to the constructor in one call: the confirm parameter model, a String, a
 * TwilioAuth client, the runtime and local data providers, RalriVelService, and use cases for
 * Twilio approval, validation status, sending two-factor codes, confirming the deposit top-up,
 * validation signature info and signature approval, plus the user credentials interactor. The
 * instance get() path throws.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.deposit.usecases.ConfirmDepositTopUp;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import transfer.usecase.SendTwoFactorCodeUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel;

public final class ConfirmDepositTransferPresenterFactory
  implements Factory<DepositTopUpConfirmPresenter>
{
  @Override
  public DepositTopUpConfirmPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static DepositTopUpConfirmPresenter create(DepositTopUpConfirmParameterModel paramDepositTopUpConfirmParameterModel, String paramString, TwilioAuth paramTwilioAuth, RuntimeDataProvider paramRuntimeDataProvider, LocalDataProvider paramLocalDataProvider, RalriVelService paramRalriVelService, TwilioApprovalUseCase paramTwilioApprovalUseCase, ValidationStatusUseCase paramValidationStatusUseCase, SendTwoFactorCodeUseCase paramSendTwoFactorCodeUseCase, ConfirmDepositTopUp paramConfirmDepositTopUp, ValidationSignatureInfoUseCase paramValidationSignatureInfoUseCase, GetUserCredentialsInteractor paramGetUserCredentialsInteractor, ApproveValidationSignatureUseCase paramApproveValidationSignatureUseCase)
  {
    // Every value is forwarded in order without any check. The String is the only argument whose
    // type does not tell it apart, so it must stay second to line up with the constructor
    // parameter.
    return new DepositTopUpConfirmPresenter(paramDepositTopUpConfirmParameterModel, paramString, paramTwilioAuth, paramRuntimeDataProvider, paramLocalDataProvider, paramRalriVelService, paramTwilioApprovalUseCase, paramValidationStatusUseCase, paramSendTwoFactorCodeUseCase, paramConfirmDepositTopUp, paramValidationSignatureInfoUseCase, paramGetUserCredentialsInteractor, paramApproveValidationSignatureUseCase);
  }
}
