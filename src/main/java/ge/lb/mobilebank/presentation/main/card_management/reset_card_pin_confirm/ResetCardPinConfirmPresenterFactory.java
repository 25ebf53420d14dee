/*
 * Builds ResetCardPinConfirmPresenter objects only through the static create method, which
 * forwards the card, a Twilio authenticator, local data, the RalriVelService, and use cases for
 * validation status, two-factor PIN reset, the PIN reset itself, Twilio approval, validation
 * signature approval and info, and user credentials. The instance get() throws.
 */
package ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.priterix.usecase.ResetCardPinUseCase;
import app.priterix.usecase.SendTwoFactorResetCardPinUseCase;
import app.validation.usecase.ValidationStatusUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.repository.RalriVelService;

import ge.lb.mobilebank.data.models.business.CardModel;

public final class ResetCardPinConfirmPresenterFactory implements Factory<ResetCardPinConfirmPresenter> {
    @Override
    public ResetCardPinConfirmPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }


    /**
     * The parameter named LocalDataProvider shares its type's name, and in the constructor call
     * below that name resolves to the variable, not the class. The argument order differs from the
     * card-modifier presenter, with authenticator before local data. All eleven types are
     * distinct, so a wrong order fails to compile.
     */
    public static ResetCardPinConfirmPresenter create(CardModel card, TwilioAuth authenticator, LocalDataProvider LocalDataProvider, RalriVelService ralriVelRepository, ValidationStatusUseCase validationStatusInteractor, SendTwoFactorResetCardPinUseCase sendTwoFactorResetCardPinInteractor, ResetCardPinUseCase resetCardPinInteractor, TwilioApprovalUseCase twilioApprovalInteractor, ApproveValidationSignatureUseCase approveValidationSignatureInteractor, ValidationSignatureInfoUseCase getValidationSignatureInfoInteractor, GetUserCredentialsInteractor getUserInteractor) {
        return new ResetCardPinConfirmPresenter(card, authenticator, LocalDataProvider, ralriVelRepository, validationStatusInteractor, sendTwoFactorResetCardPinInteractor, resetCardPinInteractor, twilioApprovalInteractor, approveValidationSignatureInteractor, getValidationSignatureInfoInteractor, getUserInteractor);
    }
}
