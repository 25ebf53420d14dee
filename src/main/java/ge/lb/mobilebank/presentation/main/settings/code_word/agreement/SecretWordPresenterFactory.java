/*
 * Builds a SecretWordAgreementPresenter from twelve arguments. Four plain values come first, with
 * types matching those that the bundle factories in this package produce: the operation id, the
 * drop flag, the code-word action and the approve types. Eight interactors and use cases follow,
 * covering secret-word operations, consent, drop, signature info and approval, user credentials,
 * operation approval and SMS codes.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement;

import dagger.internal.Factory;

import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import f.a.a.e.a.secretword.ConsentSecretWordInteractor;
import f.a.a.e.a.secretword.DropSecretWordInteractor;
import f.a.a.e.a.secretword.SecretWordOperationInteractor;
import app.user.interactor.ApproveOperationInteractor;
import app.interactor.registration.GetSmsCodeInteractor;

import ge.lb.mobilebank.data.models.business.identity.ApproveType;
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction;

import java.util.ArrayList;

/**
 * Holds no providers, so callers must supply every argument to create.
 */
public final class SecretWordPresenterFactory implements Factory<SecretWordAgreementPresenter> {
  @Override
  public SecretWordAgreementPresenter get() {
    // Only the static create method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * A new presenter is built on each call. Binding is positional, so the eight interactor
   * arguments must follow the constructor's order exactly. No null checks are added here.
   */
  public static SecretWordAgreementPresenter create(String operationId, boolean isSecretWordDrop,
      CodeWordAction codeWordType, ArrayList<ApproveType> approveTypes,
      SecretWordOperationInteractor secretWordOperationUseCase,
      ConsentSecretWordInteractor consentSecretWordUseCase,
      DropSecretWordInteractor dropSecretWordUseCase,
      ValidationSignatureInfoUseCase validationSignatureInfoUseCase,
      GetUserCredentialsInteractor userInteractor,
      ApproveValidationSignatureUseCase approveValidationSignatureUseCase,
      ApproveOperationInteractor approveOperationInteractor,
      GetSmsCodeInteractor getSmsCodeInteractor) {
    return new SecretWordAgreementPresenter(operationId, isSecretWordDrop, codeWordType, approveTypes, secretWordOperationUseCase, consentSecretWordUseCase, dropSecretWordUseCase, validationSignatureInfoUseCase, userInteractor, approveValidationSignatureUseCase, approveOperationInteractor, getSmsCodeInteractor);
  }
}
