/*
 * Builds ApproveConfirmPresenter instances for the secret-word approval screen. newPresenter takes
 * four screen values (operation id, approve type, view-mode flag and code-word action) plus ten
 * use cases and services, and passes them all to the presenter's constructor. get is not usable
 * and throws UnsupportedOperationException, so newPresenter is the only working path.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.interactor.registration.GetSmsCodeInteractor;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.user.interactor.ApproveOperationInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;
import app.repository.RalriVelService;

import ge.lb.mobilebank.data.models.business.identity.ApproveType;
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction;

public final class SecretWordApprovePresenterFactory implements Factory<ApproveConfirmPresenter> {
  @Override
  public ApproveConfirmPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }


  /**
   * Parameter order differs from the constructor's: the constructor takes getSmsCodeInteractor
   * fifth, validationStatusUseCase ninth, twilioApprovalUseCase eleventh and
   * approveValidationSignatureInteractor last. Any change to either signature needs the call below
   * reordered to match by position.
   */
  public static ApproveConfirmPresenter newPresenter(String operationId, ApproveType approveType, boolean isViewMode, CodeWordAction codeWordApproveType, TwilioApprovalUseCase twilioApprovalUseCase, ApproveOperationInteractor approveOperationInteractor, TwilioAuth twilioAuth, RalriVelService ralriVelRepository, ApproveValidationSignatureUseCase approveValidationSignatureInteractor, LocalDataProvider localDataProvider, GetSmsCodeInteractor getSmsCodeInteractor, ValidationSignatureInfoUseCase validationSignatureInfoInteractor, GetUserCredentialsInteractor getUserCredentialsInteractor, ValidationStatusUseCase validationStatusUseCase) {
    return new ApproveConfirmPresenter(operationId, approveType, isViewMode, codeWordApproveType, getSmsCodeInteractor, approveOperationInteractor, twilioAuth, ralriVelRepository, validationStatusUseCase, localDataProvider, twilioApprovalUseCase, validationSignatureInfoInteractor, getUserCredentialsInteractor, approveValidationSignatureInteractor);
  }
}
