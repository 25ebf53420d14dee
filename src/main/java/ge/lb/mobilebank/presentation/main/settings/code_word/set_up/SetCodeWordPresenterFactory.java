/*
 * Builds SetUpPresenter instances for the code-word set-up screen. newPresenter forwards the local
 * data provider, the CodeWordAction and eight interactors and use cases to the presenter's
 * constructor, in the same positions it receives them. get has no dependencies to draw on and
 * throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.set_up;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import f.a.a.e.a.secretword.HasSecretWordInteractor;
import app.interactor.registration.GetSmsCodeInteractor;
import f.a.a.e.a.secretword.ValidateSecretWordInteractor;
import f.a.a.e.a.secretword.ViewSecretWordInteractor;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.user.interactor.ApproveOperationInteractor;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;

import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction;

public final class SetCodeWordPresenterFactory implements Factory<SetUpPresenter> {
  @Override
  public SetUpPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }


  /**
   * Go by the parameter types, not the names: saveSecretWordInteractor is a
   * ViewSecretWordInteractor, validationStatusUseCase is an ApproveValidationSignatureUseCase and
   * viewSecretWordInteractor is a GetSmsCodeInteractor.
   */
  public static SetUpPresenter newPresenter(LocalDataProvider localDataProvider, CodeWordAction codeWordParams, ValidateSecretWordInteractor validateSecretWordInteractor, ViewSecretWordInteractor saveSecretWordInteractor, HasSecretWordInteractor hasSecretWordInteractor, ValidationSignatureInfoUseCase validationSignatureInfoInteractor, GetUserCredentialsInteractor getUserCredentialsInteractor, ApproveValidationSignatureUseCase validationStatusUseCase, ApproveOperationInteractor approveOperationInteractor, GetSmsCodeInteractor viewSecretWordInteractor) {
    return new SetUpPresenter(localDataProvider, codeWordParams, validateSecretWordInteractor, saveSecretWordInteractor, hasSecretWordInteractor, validationSignatureInfoInteractor, getUserCredentialsInteractor, validationStatusUseCase, approveOperationInteractor, viewSecretWordInteractor);
  }
}
