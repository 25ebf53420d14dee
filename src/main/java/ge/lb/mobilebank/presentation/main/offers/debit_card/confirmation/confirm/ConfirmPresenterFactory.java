/*
 * Builds a ConfirmPresenter from seven dependencies. These are the registration response, the card
 * data, a credentials interactor, two validation-signature use cases, DebitCardRegistration and
 * ConfirmDebitCard. get() takes one value from each provider and passes them in field order to the
 * static create, which calls the ConfirmPresenter constructor. Here create builds the presenter,
 * not the factory, so a ConfirmPresenterFactory has to be made with its constructor. No member
 * injection follows construction.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm;

import dagger.internal.Factory;

import f.a.a.e.a.debitcard.ConfirmDebitCard;
import f.a.a.e.a.debitcard.DebitCardRegistration;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;

import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

import javax.inject.Provider;

public final class ConfirmPresenterFactory implements Factory<ConfirmPresenter> {
  /**
   * The response and card-data providers have the types that RegistrationResponseFactory and
   * ConfirmModelFactory produce, and both of those read from a Bundle.
   */
  private final Provider<DebitCardRegistrationResponse> responseProvider;

  private final Provider<DebitCardData> cardDataProvider;

  private final Provider<GetUserCredentialsInteractor> credentialsProvider;

  private final Provider<ApproveValidationSignatureUseCase> approveSignatureProvider;

  private final Provider<ValidationSignatureInfoUseCase> signatureInfoProvider;

  private final Provider<DebitCardRegistration> registrationProvider;

  private final Provider<ConfirmDebitCard> confirmDebitCardProvider;

  public ConfirmPresenterFactory(Provider<DebitCardRegistrationResponse> responseProvider,
      Provider<DebitCardData> cardDataProvider,
      Provider<GetUserCredentialsInteractor> credentialsProvider,
      Provider<ApproveValidationSignatureUseCase> approveSignatureProvider,
      Provider<ValidationSignatureInfoUseCase> signatureInfoProvider,
      Provider<DebitCardRegistration> registrationProvider,
      Provider<ConfirmDebitCard> confirmDebitCardProvider) {
    this.responseProvider = responseProvider;
    this.cardDataProvider = cardDataProvider;
    this.credentialsProvider = credentialsProvider;
    this.approveSignatureProvider = approveSignatureProvider;
    this.signatureInfoProvider = signatureInfoProvider;
    this.registrationProvider = registrationProvider;
    this.confirmDebitCardProvider = confirmDebitCardProvider;
  }

  /**
   * All seven parameters have distinct types, so a caller that swaps two arguments gets a compile
   * error rather than a mixed-up presenter.
   */
  public static ConfirmPresenter create(
      DebitCardRegistrationResponse response, DebitCardData cardData,
      GetUserCredentialsInteractor getUserCredentials,
      ApproveValidationSignatureUseCase approveValidationSignature,
      ValidationSignatureInfoUseCase validationSignatureInfo,
      DebitCardRegistration debitCardRegistration, ConfirmDebitCard confirmDebitCard) {
    return new ConfirmPresenter(response, cardData, getUserCredentials, approveValidationSignature,
        validationSignatureInfo, debitCardRegistration, confirmDebitCard);
  }

  @Override
  public ConfirmPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order; each call
    // yields a new presenter.
    return create(responseProvider.get(), cardDataProvider.get(), credentialsProvider.get(),
        approveSignatureProvider.get(), signatureInfoProvider.get(), registrationProvider.get(),
        confirmDebitCardProvider.get());
  }
}
