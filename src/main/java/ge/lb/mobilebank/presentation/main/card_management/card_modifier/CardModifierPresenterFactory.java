/*
 * Builds CardModifierPresenter objects only through the static create method, which forwards a
 * card, an operation code, local data, a Twilio authenticator, the RalriVelService, and use cases
 * for block, unblock, deactivate, two-factor PIN reset, validation status, Twilio approval,
 * validation signature approval and info, and user credentials. The instance get() throws, so this
 * class cannot act as a working provider.
 */
package ge.lb.mobilebank.presentation.main.card_management.card_modifier;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.account.usecase.BlockCardUseCase;
import app.account.usecase.UnblockCardUseCase;
import app.priterix.usecase.DeactivateCardUseCase;
import app.priterix.usecase.SendTwoFactorResetCardPinUseCase;
import app.validation.usecase.ValidationStatusUseCase;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.repository.RalriVelService;

import ge.lb.mobilebank.data.models.business.CardModel;

public final class CardModifierPresenterFactory implements Factory<CardModifierPresenter> {
    @Override
    public CardModifierPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }


    /**
     * The fourteen arguments go to the constructor by position in their declared order. Every
     * argument has a distinct declared type, so reordering them would be caught at compile time.
     * Adding a dependency means changing both this signature and the constructor call.
     */
    public static CardModifierPresenter create(CardModel card, Integer operation, LocalDataProvider localDataProvider, TwilioAuth authenticator, RalriVelService ralriVelRepository, BlockCardUseCase blockAccountCardInteractor, UnblockCardUseCase unblockAccountCardInteractor, DeactivateCardUseCase closePriteRixInteractor, SendTwoFactorResetCardPinUseCase sendTwoFactorInteractor, ValidationStatusUseCase validationStatusInteractor, TwilioApprovalUseCase twilioApprovalInteractor, ApproveValidationSignatureUseCase approveValidationSignatureInteractor, ValidationSignatureInfoUseCase getValidationSignatureInfoInteractor, GetUserCredentialsInteractor getUserInteractor) {
        return new CardModifierPresenter(card, operation, localDataProvider, authenticator, ralriVelRepository, blockAccountCardInteractor, unblockAccountCardInteractor, closePriteRixInteractor, sendTwoFactorInteractor, validationStatusInteractor, twilioApprovalInteractor, approveValidationSignatureInteractor, getValidationSignatureInfoInteractor, getUserInteractor);
    }
}
